/*
 * Wraps an Android Dialog that shows a fixed tip layout with confirm and cancel buttons, with no
 * background dimming and the window raised by 40dp. The constructor builds the window and wires
 * both buttons, setListener supplies the confirm callback, and show() must be called afterwards
 * because it sets the focus flags, transparent background and width only once the window is
 * displayed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.cyratia.tanjuhui.R;
import com.cyratia.utilsbox.utils.Utils;

public class TipDialog {

    /**
     * Fields are public, so callers can change button text or the dialog directly after
     * construction.
     */
    public Dialog dialog;
    public TextView confirmView;
    public TextView cancelView;
    public ConfirmListener listener;

    public TipDialog(Context context) {
        dialog = new Dialog((Context)context);
        // The attributes are edited before the content is set: dimAmount 0 leaves the screen
        // behind undimmed, and the negative y offsets the window 40dp upward.
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.dimAmount = 0; // 设置阴影范围
        windowParams.x = 0; // x 坐标
        windowParams.y = -SizeUtils.dp2px(40f); // y 坐标
        dialog.onWindowAttributesChanged(windowParams);
        dialog.setContentView(R.layout.dialog_my_tip_layout);
        // Touches outside the window do not close it.
        dialog.setCanceledOnTouchOutside(false);

        confirmView = dialog.findViewById(R.id.confirm);
        cancelView = dialog.findViewById(R.id.cancel);
        cancelView.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Confirm always dismisses first, then calls the listener only if one was set, so with no
        // listener it acts like cancel.
        confirmView.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
        // Clearing both flags lets the window take focus and an input method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        // Width is 90% of screen width, e.g. a 1080px screen gives (int) 972.0 = 972px.
        windowParams.width = (int) (Utils.Companion.getScreenWidth(dialog.getContext()) * 0.9);
        dialog.getWindow().setAttributes(windowParams);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
