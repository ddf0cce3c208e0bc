/*
 * Implements a scratch-off layer: a copy of a bitmap, darkened by a translucent black overlay, is
 * drawn over the view and erased by touch strokes. init must run first, because it scales the
 * source to the given size, builds the erasing paint and prepares the mask bitmap that onDraw and
 * onTouchEvent use. Each move draws transparent strokes into the mask for every pointer, and each
 * lift measures how much of the mask is fully transparent and reports success, failure or a tap
 * through ErasureListener. release recycles the bitmaps and detaches the view.
 */
package com.dalnerio.biz.widget.givepolish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalnerio.utils.DalneRioViewUtil;

import java.util.HashMap;

public class ErasureView extends View {

    private Bitmap sourceBitmap;//原始图片
    private Bitmap erasureBitmap;
    private Paint erasePaint;
    private Canvas maskCanvas;
    private ErasureListener erasureListener;
    /**
     * prepareMask resets both flags; eraseNotified limits eraseSuccess to one call per prepared
     * mask.
     */
    private Boolean erasable = true;
    private boolean eraseNotified = false;
    private int width;
    private int height;
    private int downX;
    private int downY;
    /**
     * Holds the last position and time of each pointer that was down at the previous move, keyed
     * by pointer id.
     */
    private HashMap<Integer, PointBean> pointMap = new HashMap<>();

    public ErasureView(Context context) {
        super(context);
    }

    public ErasureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One pointer sample: its position in view pixels and the wall-clock time it was taken.
     */
    public class PointBean {
        public int x;
        public int y;
        public long mCurTime;

        public PointBean(int x, int y, long mCurTime) {
            this.x = x;
            this.y = y;
            this.mCurTime = mCurTime;
        }
    }

    private boolean shouldInterceptParent() {
        return true;
    }

    /**
     * Counts pixels whose packed ARGB value is 0, meaning fully transparent, and reports success
     * once their share reaches 8 percent; for example, a 1000 by 500 mask needs at least 40000
     * such pixels. Failure is reported on every lift below the threshold, success only on the
     * first lift at or above it.
     */
    private void getArea() {
        int w = erasureBitmap.getWidth();
        int h = erasureBitmap.getHeight();
        int total = w * h;
        int[] data = new int[total];
        erasureBitmap.getPixels(data, 0, w, 0, 0, w, h);
        int trans_num = 0;
        for (int i = 0; i < total; i++) {
            if (data[i] == 0) {
                trans_num++;
            }
        }
        if (trans_num / (double) total * 100 >= 8.0) {
            if (erasureListener != null && !eraseNotified) {
                eraseNotified = true;
                erasureListener.eraseSuccess();
            }
        } else {
            if (erasureListener != null) {
                erasureListener.eraseFailed();
            }
        }
    }

    public void prepareMask() {
        erasureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        maskCanvas = new Canvas(erasureBitmap);
        maskCanvas.drawColor(0);
        maskCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        Paint paint = new Paint();
        // #33000000 is black at alpha 0x33, about 20 percent. Drawn over the whole area, it gives
        // every pixel a non-zero alpha, so before any erasing getArea counts no transparent
        // pixels.
        paint.setColor(Color.parseColor("#33000000"));
        maskCanvas.drawRect(0, 0, width, height, paint);
        maskCanvas.save();
        erasable = true;
        eraseNotified = false;
    }

    /**
     * DST_OUT removes the destination wherever the paint draws, so strokes clear the mask to
     * transparency whatever the red color is. The 100 px width with round caps and joins makes
     * each segment a thick, rounded swipe.
     */
    public void initPaint() {
        erasePaint = new Paint();
        erasePaint.setColor(Color.RED);
        erasePaint.setStrokeWidth(100);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL);
        erasePaint.setMaskFilter(blurMaskFilter);
        erasePaint.setStyle(Paint.Style.FILL);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void init(Bitmap sourceBitmap, int width, int height) {
        this.width = width;
        this.height = height;
        // The source is scaled to exactly width by height so it lines up pixel for pixel with the
        // mask that prepareMask creates.
        this.sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, width, height, true);
        initPaint();
        prepareMask();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (erasable && erasureBitmap != null) {
            canvas.drawBitmap(erasureBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (erasable) {
            int pointerCount = event.getPointerCount();
            HashMap<Integer, PointBean> temp_points = new HashMap<>();
            long curTime = System.currentTimeMillis();
            PointBean mPointBean;
            // Touches are consumed without effect before init and after release, because
            // maskCanvas is null in both cases; this also keeps the nulled pointMap from being
            // read.
            if (maskCanvas != null) {
                // getAction() is compared directly, so the pointer-down and pointer-up actions of
                // extra fingers match none of these cases.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (shouldInterceptParent()) {
                            // Stops parent views from intercepting the gesture while the user
                            // erases.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // The down position is used only for the tap test on lift and is not added
                        // to pointMap.
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        for (int i = 0; i < pointerCount; i++) {
                            int id = event.getPointerId(i);
                            int x = (int) event.getX(i);
                            int y = (int) event.getY(i);
                            temp_points.put(id, new PointBean(x, y, curTime));
                            if (pointMap.containsKey(id)) {
                                mPointBean = pointMap.get(id);
                                // A segment joins a pointer's previous and current positions only
                                // when the two samples are less than 150 ms apart, so a new
                                // gesture is not linked to where an old one ended. For example, a
                                // move 2000 ms after the last sample draws nothing and only
                                // records the point.
                                if (curTime - mPointBean.mCurTime < 150) {
                                    maskCanvas.drawLine(mPointBean.x, mPointBean.y, x, y, erasePaint);
                                }
                            }
                        }
                        // Replacing the whole map drops pointers that are no longer down.
                        pointMap = temp_points;
                        break;
                    case MotionEvent.ACTION_UP:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        getArea();
                        // A lift within 10 px of the down point on both axes also counts as a tap,
                        // reported after the area check.
                        if (erasureListener != null && Math.abs(downX - event.getX()) < 10 && Math.abs(downY - event.getY()) < 10) {
                            erasureListener.canvasClicked();
                        }
                        break;
                }
            }
            postInvalidate();
        }
        // Always consuming the event keeps later move and up events coming to this view.
        return true;
    }

    /**
     * Afterwards onDraw draws nothing and touches have no effect, because erasureBitmap and
     * maskCanvas are null.
     */
    public void release() {
        DalneRioViewUtil.removeSelfFromParent(this);
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (erasureBitmap != null) {
            erasureBitmap.recycle();
            erasureBitmap = null;
        }
        if (pointMap != null) {
            pointMap.clear();
            pointMap = null;
        }
        erasePaint = null;
        maskCanvas = null;
    }

    public void setErasureListener(ErasureListener listener) {
        erasureListener = listener;
    }

    public interface ErasureListener {
        void eraseSuccess();
        void eraseFailed();
        void canvasClicked();
    }
}
