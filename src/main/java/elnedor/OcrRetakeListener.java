/*
 * Click listener that disables the given ImageView before forwarding to the photo activity's
 * static b. A disabled view gets no further clicks.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.ocr.ui.OcrTakePhotoActivity;

/**
 * 点击后禁用按钮并交给页面处理
 *
 */
public class OcrRetakeListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;
    public final ImageView imageView;

    public OcrRetakeListener(OcrTakePhotoActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        imageView.setEnabled(false);
        OcrTakePhotoActivity.b(activity);
    }
}
