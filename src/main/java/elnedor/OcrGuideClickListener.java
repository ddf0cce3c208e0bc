/*
 * Click listener that ignores clicks within 2000 ms of the last accepted one.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;

/**
 * 点击事件的监听，2 秒内的重复点击被忽略
 *
 */
public class OcrGuideClickListener implements View.OnClickListener {

    public final OcrGuideBaseActivity activity;

    public OcrGuideClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // d holds the time of the last accepted click. With d at 10000, a click at 11500 is
        // ignored, and one at 12001 is accepted, updates d and calls j.
        if(now - this.activity.d > 2000L) {
            this.activity.d = System.currentTimeMillis();
            this.activity.j();
        }

    }
}
