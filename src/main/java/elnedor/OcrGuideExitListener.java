/*
 * Click listener that calls the guide activity's a with true and an alert listener. Confirm on
 * that alert calls the activity's i; cancel does nothing.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ui.overlay.CommAlertOverlay;

/**
 * 结束事件的监听
 *
 */
public class OcrGuideExitListener implements View.OnClickListener {

    public final OcrGuideBaseActivity activity;

    public OcrGuideExitListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.a(true, new CommAlertOverlay.CommAlertOverlayListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                OcrGuideExitListener.this.activity.i();
            }
        });
    }
}
