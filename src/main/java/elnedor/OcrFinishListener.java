/*
 * Click listener that sets RESULT_OK with no data intent on the photo activity and finishes it.
 */
package elnedor;

import android.app.Activity;
import android.view.View;

import com.dtf.face.ocr.ui.OcrTakePhotoActivity;

/**
 * 完成事件监听
 *
 */
public class OcrFinishListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;

    public OcrFinishListener(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK, null);
        activity.finish();
    }
}
