/*
 * Wraps a plain Dialog built from dialog_input, which holds a title, a text field, and cancel,
 * confirm and close views. These views are exposed as public fields for callers to adjust. Callers
 * set the title, hint, confirm text and an OnConfirmListener, then call show(), which clears the
 * field and shows the dialog at 90% of the screen width. Confirm dismisses the dialog and passes
 * the typed text to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratia.tanjuhui.R;
import com.cyratia.utilsbox.utils.Utils;

public class InputDialog {

    public Dialog dialog;
    public TextView titleView, cancelButton, confirmButton;
    public View closeButton;
    public EditText inputEdit;
    public OnConfirmListener confirmListener;

    public InputDialog(Context mContext) {
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_input);

        titleView =  dialog.findViewById(R.id.title);
        inputEdit = dialog.findViewById(R.id.content);
        cancelButton = dialog.findViewById(R.id.cancel_btn);
        confirmButton = dialog.findViewById(R.id.sure_btn);
        closeButton = dialog.findViewById(R.id.close);

        // The close view clears the input instead of closing the dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEdit.setText("");
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm always dismisses. The text, possibly empty, goes to the listener only when one
        // is set; otherwise it is discarded.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    dialog.dismiss();
                    confirmListener.onConfirm(inputEdit.getText().toString());
                }
            }
        });
    }

    public void setInputHint(String hint) {
        inputEdit.setHint(hint);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void show() {
        // Clearing the field first means a reused dialog never shows the previous entry.
        inputEdit.setText("");
        dialog.show();
        // Window attributes are set after show() so they apply to the created window. Clearing the
        // focus flags keeps the soft keyboard available to the text field.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // For example, a 1080 px screen gives a 972 px wide dialog.
        layoutParams.width = (int) (Utils.Companion.getScreenWidth(dialog.getContext()) * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
    }


    public interface InputDialogTag {}

    public interface OnConfirmListener {
        void onConfirm(String result);
    }

}
