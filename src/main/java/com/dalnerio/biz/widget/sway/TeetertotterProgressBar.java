/*
 * Draws two filled circles in translucent black, one touching the left edge and one touching the
 * right, both vertically centred. The radius comes from the radius attribute when attributes are
 * given, otherwise 24dp. The constructors read it before setting the fill style, and onDraw uses
 * it to place both centres.
 */
package com.dalnerio.biz.widget.sway;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalnerio.R;
import com.dalnerio.utils.DalneRioDisplayUtil;

public class TeetertotterProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private final int defaultRadius = DalneRioDisplayUtil.dp2px(24);
    private float radius = defaultRadius;

    public TeetertotterProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public TeetertotterProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaint();
    }

    public TeetertotterProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }


    /**
     * Keeps the 24dp default when no attributes are given, as with the single-argument
     * constructor. The typed array is recycled after its one read.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }
        final TypedArray ta = context
                .obtainStyledAttributes(attrs, R.styleable.TeetertotterProgressBar);
        radius = ta.getDimension(R.styleable.TeetertotterProgressBar_radius, defaultRadius);
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#4D000000"));
        // A centre x equal to the radius makes the left circle touch the left edge; the second
        // circle mirrors it at width minus radius.
        canvas.drawCircle(radius, getHeight() / 2f, radius, paint);
        canvas.drawCircle(getWidth() - radius, getHeight() / 2f, radius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.FILL);
    }

}
