/*
 * Alert listener whose confirm passes the maximum-identity-count error code to the guide
 * activity's a; cancel does nothing.
 */
package elnedor;

import com.dtf.face.ToygerConst;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ui.overlay.CommAlertOverlay;

/**
 *   确认后以识别次数超限的错误码结束
 *
 */
public class OcrAlertConfirmListener implements CommAlertOverlay.CommAlertOverlayListener {

    public final OcrGuideBaseActivity activity;

    public OcrAlertConfirmListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.activity.a(ToygerConst.ZcodeConstants.ZCODE_OCR_IDENTITY_MAX_COUNT);
    }
}
