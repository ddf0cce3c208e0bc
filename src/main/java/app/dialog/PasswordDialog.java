/*
 * Shows a payment-password prompt in a plain Dialog built from the pay_password_dialog binding,
 * and hands the entered password to an OnPasswordCompleteListener. The binding routes layout
 * clicks to onClick, which only acts on cancel_btn. The password view's completion listener calls
 * onPasswordComplete. Both paths go through hideAndDismiss, so the soft keyboard is hidden
 * together with the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cyratia.tanjuhui.R;
import com.cyratia.tanjuhui.databinding.PayPasswordDialogBinding;
import com.cyratia.utilsbox.utils.Utils;

public class PasswordDialog implements View.OnClickListener {

    public PayPasswordDialogBinding binding;

    public Dialog dialog;
    public Activity activity;
    public OnPasswordCompleteListener callback;

    public PasswordDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        binding = DataBindingUtil.inflate(LayoutInflater.from(dialog.getContext()), R.layout.pay_password_dialog, null, false);
        // Click bindings in the layout call this object's onClick.
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());

        // Outside taps do not close the dialog. Back still can, because cancelable is left at the
        // Dialog default.
        dialog.setCanceledOnTouchOutside(false);

        binding.passwordEt.setOnCompleteListener(this::onPasswordComplete);
    }

    /**
     * 密码输入完成
     */
    private void onPasswordComplete(String password) {
        // The keyboard and dialog are closed before callback runs. With no callback set, the
        // password is dropped.
        hideAndDismiss();
        if (callback != null) {
            hideAndDismiss();
            callback.onComplete(password);
        }
    }

    public void hideAndDismiss() {
        KeyboardUtils.hideSoftInputByToggle(activity);
        dialog.dismiss();
    }

    public void setTitle(String title) {
        binding.titleTv.setText(title);
    }

    public void setCallback(OnPasswordCompleteListener callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (Utils.Companion.getScreenWidth(dialog.getContext()) * 0.9);
        dialog.getWindow().setAttributes(layoutParams);

        // The keyboard opens on the first input field only after the window is shown and its focus
        // flags are cleared.
        KeyboardUtils.showSoftInput(binding.passwordEt.getFirstEdit());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            hideAndDismiss();
        }
    }

    public interface OnPasswordCompleteListener {
        void onComplete(String password);
    }

}
