// Stand-in for the face/OCR SDK's OCR guide page: the members its listeners call; OCR is not rebuilt,
// so the page only closes when told to end.
package com.dtf.face.ocr.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dtf.face.ui.overlay.CommAlertOverlay;

public class OcrGuideBaseActivity extends Activity {

    /** time of the last handled click */
    public long d;

    /** the page's message queue (1001 upload finished, 1002 upload failed) */
    public Handler e = new Handler(Looper.getMainLooper());

    public static void b(OcrGuideBaseActivity activity) {
    }

    public void a(String zcode) {
        finish();
    }

    public void a(boolean showAlert, CommAlertOverlay.CommAlertOverlayListener listener) {
    }

    public void i() {
        finish();
    }

    public void j() {
    }
}
