/*
 * Receives the captured photo, stores it in the activity's b and calls a with true. It then crops
 * the photo to the mask view's frame rectangle, given as fractions of the view size, scales it
 * with 800 and stores the result in c.
 */
package elnedor;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.dtf.face.camera.ICameraTakePicture;
import com.dtf.face.ocr.R;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.dtf.face.ocr.ui.widget.RectMaskView;
import com.dtf.face.utils.MiscUtil;

/**
 * 拍照图片回调函数
 *
 */
public class OcrTakePictureCallback implements ICameraTakePicture {
    public final OcrTakePhotoActivity activity;


    public OcrTakePictureCallback(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTakenPicture(Bitmap picture) {
        // 照片拍摄完成后回调，按取景框比例裁剪并缩放
        this.activity.b = picture;
        this.activity.a(true);
        RectMaskView maskView = (RectMaskView) this.activity.findViewById(R.id.ocr_take_photo_rect_mask);
        int viewWidth = maskView.getWidth();
        int viewHeight = maskView.getHeight();
        int rectLeft = (int) maskView.getRectLeft();
        int rectTop = (int) maskView.getRectTop();
        int rectWidth = (int) maskView.getRectWidth();
        int rectHeight = (int) maskView.getRectHeigth();
        RectF cropRect = new RectF();
        // The rectangle is in fractions of the mask view: a 1080x1920 view with a rect at 90,600
        // of size 900x570 gives left 0.083, top 0.3125, right 0.917, bottom 0.609.
        cropRect.left = (float) rectLeft / (float) viewWidth;
        cropRect.top = (float) rectTop / (float) viewHeight;
        cropRect.right = cropRect.left + (float) rectWidth / (float) viewWidth;
        cropRect.bottom = cropRect.top + (float) rectHeight / (float) viewHeight;
        this.activity.c = MiscUtil.scaleBitmap(MiscUtil.cropBitmap(this.activity.b, cropRect), 800);
    }
}
