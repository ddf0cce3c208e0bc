// Stand-in for the face/OCR SDK's photo page: the members its listeners call; no camera here.
package com.dtf.face.ocr.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dtf.face.camera.ICameraInterface;

public class OcrTakePhotoActivity extends Activity {

    /** the camera view */
    public CameraView a;

    /** the photo taken, and its cropped copy */
    public Bitmap b;
    public Bitmap c;

    /** flash on */
    public boolean f;

    public static void a(OcrTakePhotoActivity activity, boolean flashOn) {
        activity.f = flashOn;
    }

    public static void b(OcrTakePhotoActivity activity) {
    }

    public void a(boolean taken) {
    }

    public interface CameraView {
        void enableTakePhotoFlash(boolean on);

        ICameraInterface getCameraInterface();
    }
}
