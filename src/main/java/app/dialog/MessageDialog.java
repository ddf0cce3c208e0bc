package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyratia.tanjuhui.R;
import com.cyratia.utilsbox.utils.Utils;

/**
 * 标题、内容、取消和确定按钮的提示框
 */
public class MessageDialog {

    public Dialog dialog;
    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    private ConfirmAction confirmAction;
    private CancelAction cancelAction;

    public MessageDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.confirm_dialog);
        titleView = dialog.findViewById(R.id.titleTv);
        messageView = dialog.findViewById(R.id.messageTv);
        cancelView = dialog.findViewById(R.id.cancelBtn);
        confirmView = dialog.findViewById(R.id.confirmBtn);
        cancelView.setOnClickListener(view -> {
            dialog.dismiss();
            if (cancelAction != null) {
                cancelAction.onCancel(null);
            }
        });
        confirmView.setOnClickListener(view -> {
            dialog.dismiss();
            if (confirmAction != null) {
                confirmAction.onConfirm(null);
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    public void setPositiveText(String text) {
        confirmView.setText(text);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnConfirm(ConfirmAction action) {
        confirmAction = action;
    }

    public void setOnConfirmListener(ConfirmAction action) {
        confirmAction = action;
    }

    public void setConfirmAction(ConfirmAction action) {
        confirmAction = action;
    }

    public void setPositiveCallback(ConfirmAction action) {
        confirmAction = action;
    }

    public void setOnCancelListener(CancelAction action) {
        cancelAction = action;
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.width = (int) (Utils.Companion.getScreenWidth(dialog.getContext()) * 0.8);
        dialog.getWindow().setAttributes(windowParams);
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface ConfirmAction {
        void onConfirm(Object result);
    }

    public interface CancelAction {
        void onCancel(Object result);
    }
}
