package app.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.cyratia.tanjuhui.R;

/**
 * 实名认证成功提示：确认后关闭并回调
 */
public class ConfirmDialog {

    public Dialog dialog;
    public ConfirmListener listener;

    public ConfirmDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_attestation_success);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setOnConfirm(ConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
