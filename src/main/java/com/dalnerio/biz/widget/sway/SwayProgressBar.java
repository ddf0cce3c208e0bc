/*
 * Draws a curved progress indicator on a circle of radius 40dp about the view's centre: a grey
 * 106-degree arc centred on the top, an arrow bitmap at each end of that arc, and a white arc that
 * grows from the top towards the left or right end. onSizeChanged builds the circle bounds and the
 * fixed track path. onDraw then paints the track, the arrows and the progress arc in that order,
 * so the white arc lies over the grey one. The setters only store their values, which the next
 * draw reads.
 */
package com.dalnerio.biz.widget.sway;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalnerio.R;
import com.dalnerio.utils.DalneRioDisplayUtil;

public class SwayProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path trackPath = new Path();

    private final float radius = DalneRioDisplayUtil.dp2px(40);
    private float currentProgress;
    /**
     * Full track span in degrees. Each side of the top gets half, 53 degrees, which is where the
     * arrows sit and how far full progress reaches.
     */
    private final float sweepAngle = 106;
    /**
     * Divisor for the percent; progress is not clamped against it.
     */
    private float maxProgress = 24;

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /**
     * Picks the side the progress arc grows towards and whose arrow is filled; LEFT unless set.
     */
    private int orientation = LEFT;

    private final Path progressPath = new Path();
    private RectF oval;
    private Bitmap leftArrowBg, leftArrowFill, rightArrowBg, rightArrowFill;

    public SwayProgressBar(Context context) {
        super(context);
        init();
    }

    public SwayProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwayProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets a 5dp round-capped stroke shared by both arcs and decodes the four arrow bitmaps once
     * per view.
     */
    private void init() {
        paint.setStrokeWidth(DalneRioDisplayUtil.dp2px(5));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        leftArrowBg = BitmapFactory.decodeResource(getResources(), R.drawable.dalnerio_sway_left_arrow_bg, options);
        rightArrowBg = BitmapFactory.decodeResource(getResources(), R.drawable.dalnerio_sway_right_arrow_bg, options);
        leftArrowFill = BitmapFactory.decodeResource(getResources(), R.drawable.dalnerio_sway_left_arrow_fill, options);
        rightArrowFill = BitmapFactory.decodeResource(getResources(), R.drawable.dalnerio_sway_right_arrow_fill, options);
    }

    private float getCurrentPercent() {
        return currentProgress / maxProgress;
    }

    /**
     * Returns the signed sweep for addArc, which is half of the 106-degree span times the percent.
     * With max 24 and progress 12 the percent is 0.5, so the sweep is 26.5 degrees, negated for
     * LEFT so the arc runs anticlockwise from the top.
     */
    private float getCurrentProgressPath() {
        float sweep = getCurrentPercent() * sweepAngle / 2;
        return orientation == RIGHT ? sweep : -sweep;
    }

    /**
     * Returns the cached bounds, a square of side 2*radius centred in the view, and builds them
     * here only if onSizeChanged has not yet set them.
     */
    private RectF getOval() {
        if (oval != null) {
            return oval;
        }
        return oval = new RectF(
                (getWidth() / 2f - radius),
                (getHeight() / 2f - radius),
                (getWidth() / 2f + radius),
                (getHeight() / 2f + radius));
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#6F7170"));
        canvas.drawPath(trackPath, paint);

        // The sine and cosine of 53 degrees place each arrow at one end of the track on the same
        // circle.
        final float leftArrowX = (float) (getWidth() / 2f - radius * Math.sin(Math.toRadians(53)));
        final float leftArrowY = (float) (getHeight() / 2f - radius * Math.cos(Math.toRadians(53)));
        final int leftBgWidth = leftArrowBg.getWidth();
        final int leftBgHeight = leftArrowBg.getHeight();

        final float rightArrowX = (float) (getWidth() / 2f + radius * Math.sin(Math.toRadians(53)));
        final float rightArrowY = (float) (getHeight() / 2f - radius * Math.cos(Math.toRadians(53)));


        // The fill bitmap replaces the plain one only at exactly 100 percent, on the orientation
        // side; any other percent draws both plain arrows.
        if (getCurrentPercent() == 1 && orientation == LEFT) {
            canvas.drawBitmap(leftArrowFill, leftArrowX - leftBgWidth / 2f, leftArrowY - leftBgHeight / 2f, paint);
            canvas.drawBitmap(rightArrowBg, rightArrowX - leftBgWidth / 2f, rightArrowY - leftBgHeight / 2f, paint);
        } else if (getCurrentPercent() == 1 && orientation == RIGHT) {
            canvas.drawBitmap(leftArrowBg, leftArrowX - leftBgWidth / 2f, leftArrowY - leftBgHeight / 2f, paint);
            canvas.drawBitmap(rightArrowFill, rightArrowX - leftBgWidth / 2f, rightArrowY - leftBgHeight / 2f, paint);
        } else {
            canvas.drawBitmap(leftArrowBg, leftArrowX - leftBgWidth / 2f, leftArrowY - leftBgHeight / 2f, paint);
            canvas.drawBitmap(rightArrowBg, rightArrowX - leftBgWidth / 2f, rightArrowY - leftBgHeight / 2f, paint);
        }
        progressPath.reset();
        // 270 degrees is the top of the oval, since Android angles start at three o'clock and
        // increase clockwise.
        progressPath.addArc(getOval(), 270, getCurrentProgressPath());
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPath(progressPath, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        trackPath.reset();
        oval = new RectF((getWidth() / 2f - radius),
                (getHeight() / 2f - radius),
                (getWidth() / 2f + radius),
                (getHeight() / 2f + radius));
        // Starts 53 degrees before the top and sweeps 106, covering 217 to 323 degrees.
        trackPath.addArc(oval, 270 - 53, 106);
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
