/*
 * Listener for the identity error overlay; its a callback is empty.
 */
package elnedor;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ocr.ui.overlay.OcrIdentityErrorOverlay;

/**
 *  身份识别错误页的回调，不做处理
 *
 */
public class OcrIdentityErrorListener implements OcrIdentityErrorOverlay.c_2 {

    public final OcrGuideBaseActivity activity;

    public OcrIdentityErrorListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    public void a() {
    }
}
