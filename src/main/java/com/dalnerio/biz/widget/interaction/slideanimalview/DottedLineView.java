/*
 * Draws a white dashed stroke that previews the swipe gesture, either as a downward-bowing curve
 * or as a straight segment. The owner passes shape type, horizontal placement, edge offset and
 * span width through setSlideConfig, which rebuilds the path from the width captured in onLayout.
 * onDraw then strokes whatever path is current. The vertical position comes separately from
 * setPathPosY and must be set before the config call to reach the path.
 */
package com.dalnerio.biz.widget.interaction.slideanimalview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DottedLineView extends View {

    private Paint paint;
    private Path path;
    /**
     * Starts as the curved shape (23) until setSlideConfig replaces it.
     */
    private int slideType = 23;
    private int pathPosY;
    private int viewWidth;
    private int viewHeight;
    private int centerX;
    private int startX;
    private int endX;
    private int midX;
    private int slidePosition;
    private int slideOffset;

    public DottedLineView(Context context) {
        super(context);
        initPaint();
    }

    public DottedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 15 px drawn and 15 px gap, repeated, with the pattern shifted by 1 px.
        DashPathEffect effects = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        paint.setPathEffect(effects);
        paint.setStrokeWidth(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Default span of one third of the width; setSlideConfig overwrites it with the caller's
        // value.
        centerX = viewWidth / 3;
    }

    /**
     * Relies on viewWidth from onLayout, so before layout the endpoints are computed from a zero
     * width. An unknown slidePosition keeps the previous startX and endX. Example: width 900,
     * centerX 300 and center placement give startX 300, endX 600 and midX 450.
     */
    public void setPath() {
        switch (slidePosition) {
            case SlideAnimalView.SLIDE_POSITION_LEFT:
                startX = slideOffset;
                endX = viewWidth / 2;
                break;
            case SlideAnimalView.SLIDE_POSITION_CENTER:
                startX = (viewWidth - centerX) / 2;
                endX = startX + centerX;
                break;
            case SlideAnimalView.SLIDE_POSITION_RIGHT:
                startX = viewWidth / 2;
                endX = viewWidth - slideOffset;
                break;
        }
        midX = startX + (endX - startX) / 2;
        if (path != null) {
            path.reset();
            // 23: curved path, 22: straight line
            if (slideType == 23) {
                path.moveTo(startX, pathPosY);
                // The control point sits 70 px below the line at the midpoint, so the curve dips
                // between the two ends.
                path.quadTo(midX, pathPosY + 70, endX, pathPosY);
            } else if (slideType == 22) {
                path.moveTo(startX, pathPosY);
                path.lineTo(endX, pathPosY);
            }
        }
    }

    /**
     * Only stored; the path uses it on the next setPath.
     */
    public void setPathPosY(int posy) {
        this.pathPosY = posy;
    }

    public void setSlideConfig(int slideType, int slidePosition, int offset, int centerX) {
        this.slideType = slideType;
        this.slidePosition = slidePosition;
        this.slideOffset = offset;
        this.centerX = centerX;
        setPath();
    }
}
