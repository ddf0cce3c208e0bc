/*
 * Click listener for the shutter button. It disables the button first, then asks the camera
 * interface of the activity's a to take a photo, with an OcrTakePictureCallback receiving the
 * result. The photo is taken only when both a and its camera interface are non-null.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.camera.ICameraInterface;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;

/**
 * 拍照事件监听
 *
 */
public class OcrTakePhotoClickListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;
    public final ImageView imageView;

    public OcrTakePhotoClickListener(OcrTakePhotoActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        imageView.setEnabled(false);
        if (activity.a != null) {
            ICameraInterface cameraInterface = activity.a.getCameraInterface();
            if (cameraInterface != null) {
                cameraInterface.takePhoto(new OcrTakePictureCallback(activity));
            }
        }
    }
}
