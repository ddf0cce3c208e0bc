/*
 * Click listener that forwards every click to the guide activity's static b.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;

/**
 * 点击事件转交给页面处理
 *
 */
public class OcrGuideActionListener implements View.OnClickListener {

    public final OcrGuideBaseActivity activity;

    public OcrGuideActionListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OcrGuideBaseActivity.b(this.activity);
    }
}
