/*
 * Click listener for the flash button. It calls the activity's static a with the negation of f,
 * then passes f to a.enableTakePhotoFlash and sets the open or closed flash icon from f. The icon
 * is updated only when its view is found.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.ocr.R;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;

/**
 * 切换闪光灯监听
 *
 */
public class OcrFlashToggleListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;

    public OcrFlashToggleListener(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OcrTakePhotoActivity.a(activity, !activity.f);
        activity.a.enableTakePhotoFlash(activity.f);
        ImageView flashIcon = (ImageView) activity.findViewById(R.id.ocr_close_shark_img);
        if (flashIcon != null) {
            flashIcon.setImageResource(activity.f ? R.mipmap.dtf_ocr_open_shark : R.mipmap.dtf_ocr_close_shark);
        }
    }
}
