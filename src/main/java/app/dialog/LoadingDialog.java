package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnimationUtils;

import com.cyratia.tanjuhui.R;

/**
 * 加载中转圈框
 */
public class LoadingDialog {

    public Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
            dialog.findViewById(R.id.progress).startAnimation(
                    AnimationUtils.loadAnimation(dialog.getContext(), R.anim.anim_loading));
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
