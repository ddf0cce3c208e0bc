/*
 * Listener for the user cancelling on the network error overlay. It logs an info event, then
 * passes a code to the guide activity's a: the rate-limit code when errorCode equals it, otherwise
 * the generic OCR network error code. A null errorCode takes the second branch.
 */
package elnedor;

import com.dtf.face.ToygerConst;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ocr.ui.overlay.OcrIdentityNetErrorOverlay;

/**
 *  网络错误页，用户取消时的监听
 *
 */
public class OcrNetErrorListener implements OcrIdentityNetErrorOverlay.c_2 {
    public final OcrGuideBaseActivity activity;
    public final String errorCode;

    public OcrNetErrorListener(OcrGuideBaseActivity activity, String errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    public void a() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ocrNetError", "status", "user cancel on net error");
        this.activity.a(ToygerConst.ZcodeConstants.ZCODE_NET_OVER_RATE_LIMIT.equals(this.errorCode) ? ToygerConst.ZcodeConstants.ZCODE_NET_OVER_RATE_LIMIT : ToygerConst.ZcodeConstants.ZCODE_OCR_NET_ERROR);
    }
}
