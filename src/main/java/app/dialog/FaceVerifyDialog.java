package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import com.cyratia.tanjuhui.R;
import com.cyratia.utilsbox.utils.Utils;

/**
 * 实人认证提示框：确定后开始人脸认证
 */
public class FaceVerifyDialog {

    public Dialog dialog;
    public TipDialog.ConfirmListener listener;

    public FaceVerifyDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_r_p);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setListener(TipDialog.ConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.width = (int) (Utils.Companion.getScreenWidth(dialog.getContext()) * 0.9);
        dialog.getWindow().setAttributes(windowParams);
    }
}
