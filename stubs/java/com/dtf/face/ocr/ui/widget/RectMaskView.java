// Stand-in for the face/OCR SDK's viewfinder mask: the frame is the whole view.
package com.dtf.face.ocr.ui.widget;

import android.content.Context;
import android.view.View;

public class RectMaskView extends View {

    public RectMaskView(Context context) {
        super(context);
    }

    public float getRectLeft() {
        return 0;
    }

    public float getRectTop() {
        return 0;
    }

    public float getRectWidth() {
        return getWidth();
    }

    public float getRectHeigth() {
        return getHeight();
    }
}
