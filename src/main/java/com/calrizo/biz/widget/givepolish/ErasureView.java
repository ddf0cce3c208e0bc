/*
 * Draws a scratch-off layer that the user wipes away with one or more fingers, and reports through
 * a listener when enough of it has been cleared. init scales the source bitmap to the given size,
 * builds a clearing paint, and then draws the source plus a dark tint into an offscreen mask. Each
 * move gesture cuts transparent strokes into the mask, and onDraw shows the mask. When a finger
 * lifts, the share of fully transparent pixels is measured: success is reported once per mask,
 * failure is reported each time the share is below the limit, and a short tap is reported as a
 * click.
 */
package com.calrizo.biz.widget.givepolish;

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

import com.calrizo.utils.CalrizoViewUtil;

import java.util.HashMap;

/**
 * 橡皮擦
 */
public class ErasureView extends View {
    private Bitmap sourceBitmap;//底层位图
    private Bitmap maskBitmap;//遮盖位图
    private Paint paint;
    private Canvas canvas;
    /**
     * Width and height are the mask size given to init, in pixels. They are used for both the
     * scaled source and the mask.
     */
    private int width;
    private int height;
    private ErasureListener listener;
    //多点触摸时,保存每个手指上一次的坐标
    private HashMap<Integer, PointBean> lastPoints = new HashMap<>();

    private int downX;
    private int downY;
    private Boolean active = true;
    /**
     * Makes sure eraseSuccess fires at most once for each mask. initMaskBitmap resets it to false.
     */
    private boolean eraseNotified = false;

    public interface ErasureListener {
        void eraseSuccess();

        void eraseFailed();

        void canvasClicked();
    }

    public ErasureView(Context context) {
        super(context);
    }

    public ErasureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isInterceptAllowed() {
        return true;
    }

    public class PointBean {
        public int x;
        public int y;
        public long mCurTime;

        public PointBean(int x, int y, long curTime) {
            this.x = x;
            this.y = y;
            this.mCurTime = curTime;
        }
    }

    /**
     * Counts pixels that are exactly 0, meaning fully transparent with all colour channels zero,
     * and compares their share to 8%. For a 200×100 mask, that means 1600 of the 20000 pixels must
     * be cleared.
     */
    private void getArea() {
        int iXCount = maskBitmap.getWidth();
        int iYCount = maskBitmap.getHeight();
        int[] pixelData = new int[iXCount * iYCount];
        //读取全部像素信息到pixelData
        maskBitmap.getPixels(pixelData, 0, maskBitmap.getWidth(), 0, 0,
                maskBitmap.getWidth(), maskBitmap.getHeight());
        int iAlphaAreaCount = 0;
        for (int iPixel : pixelData) {
            if (iPixel == 0) {
                iAlphaAreaCount++;
            }
        }
        int iTotalArea = iXCount * iYCount;
        double fPercent = (double) iAlphaAreaCount / iTotalArea * 100;
        // When the listener is null, the else branch runs but does nothing. When success has
        // already been reported, a further success-level result does nothing.
        if (fPercent >= 8 && listener != null) {
            if (!eraseNotified) {
                eraseNotified = true;
                listener.eraseSuccess();
            }
        } else {
            if (listener != null) {
                listener.eraseFailed();
            }
        }
    }

    /**
     * Needs width, height and sourceBitmap to be set first, which is why init must be called
     * before it. The mask is ARGB_4444, so transparent areas have an alpha channel to be cut into.
     */
    public void initMaskBitmap() {
        //创建 maskBitmap
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        canvas = new Canvas(maskBitmap);
        //清除位图为全透明
        canvas.drawColor(0);
        //先绘制sourceBitmap
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        Paint p = new Paint();
        p.setColor(Color.parseColor("#33000000"));
        // A translucent black overlay covers the whole mask so that the area looks covered until
        // it is scratched.
        canvas.drawRect(0, 0, width, height, p);
        canvas.save();

        active = true;
        eraseNotified = false;
    }

    /**
     * The DST_OUT transfer mode makes each stroke remove alpha from the mask instead of painting
     * red, which turns the wiped pixels transparent. Strokes are 100 px wide and have round ends
     * and joins.
     */
    public void initPaint() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(100);
        //设置绘制效果
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blurMaskFilter);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        //设置遮罩
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        paint.setXfermode(porterDuffXfermode);
    }

    /**
     * Scales the given bitmap to width × height, then builds the paint and the mask in that order.
     */
    public void init(Bitmap bitmap, int width, int height) {
        this.width = width;
        this.height = height;
        sourceBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        initPaint();
        initMaskBitmap();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!active) {
            return;
        }
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return true;
        }
        int pointCount = event.getPointerCount();//当前多点触摸的个数
        HashMap<Integer, PointBean> points = new HashMap<>();
        long curTime = System.currentTimeMillis();
        if (canvas != null) {
            // The raw action value is compared with no masking. Only plain DOWN, UP and MOVE codes
            // match these cases.
            int iAction = event.getAction();
            switch (iAction) {
                case MotionEvent.ACTION_DOWN:
                    if (isInterceptAllowed()) {
                        // Stops the parent from taking over the gesture, so that a scroll
                        // container does not steal the strokes. The block is released again on UP.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    getArea();
                    // A release within 10 px of the press point on both axes counts as a tap. This
                    // check runs after the area has been measured.
                    if (listener != null && Math.abs(downX - event.getX()) < 10 && Math.abs(downY - event.getY()) < 10) {
                        listener.canvasClicked();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < pointCount; i++) {
                        //获取多点的ID 和 位置
                        int fingerId = event.getPointerId(i);
                        int endX = (int) event.getX(i);
                        int endY = (int) event.getY(i);
                        points.put(fingerId, new PointBean(endX, endY, curTime));
                        if (lastPoints.containsKey(fingerId)) {
                            PointBean bean = lastPoints.get(fingerId);
                            // A line is drawn only if this finger's previous sample is less than
                            // 150 ms old. This keeps a finger that returns after a pause from
                            // joining two distant points.
                            if (curTime - bean.mCurTime < 150) {
                                //绘制线条，bean为上个位置
                                canvas.drawLine(bean.x, bean.y, endX, endY, paint);
                            }
                        }
                    }
                    lastPoints = points;
                    break;
            }
        }
        postInvalidate();
        return true;
    }

    /**
     * Detaches the view from its parent, recycles both bitmaps, and drops the paint, the canvas
     * and the point map. After this call, touches no longer draw, because canvas is null.
     */
    public void release() {
        CalrizoViewUtil.removeSelfFromParent(this);
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        if (lastPoints != null) {
            lastPoints.clear();
            lastPoints = null;
        }
        paint = null;
        canvas = null;
    }

    public void setErasureListener(ErasureListener erasureListener) {
        this.listener = erasureListener;
    }
}
