/*
 * Shows a guide overlay in which a finger image moves repeatedly along a curved or straight path,
 * with a dashed line and tip text, and turns touches into listener callbacks. The constructors fix
 * size, shape type, vertical line position and horizontal placement, then initViews inflates the
 * layout. onLayout pushes the same geometry to the DottedLineView and positions the tip. start and
 * stop, driven by window visibility, run an ObjectAnimator that feeds setPathPoint from the path
 * built by getPathAnimalSet. onTouch reports a tap as code 0, or as a simulated click on
 * clickView, and a completed slide as code 2.
 */
package com.dalnerio.biz.widget.interaction.slideanimalview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnerio.R;
import com.dalnerio.biz.utils.ClickUtil;
import com.dalnerio.biz.widget.interaction.BaseInteractionView;
import com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview.PathEvaluator;
import com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview.PathPoint;
import com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview.PathSet;
import com.dalnerio.utils.DalneRioDisplayUtil;

import java.util.HashMap;

public class SlideAnimalView extends BaseInteractionView implements View.OnTouchListener {
    /**
     * Placement codes also read by DottedLineView.setPath, so both views compute the same
     * endpoints.
     */
    public static final int SLIDE_POSITION_CENTER = 0;
    public static final int SLIDE_POSITION_LEFT = 1;
    public static final int SLIDE_POSITION_RIGHT = 2;
    private ObjectAnimator curveAnimator;
    private FrameLayout maskView;
    private DottedLineView curveView;
    private TextView tipsView;
    private View rootView;
    private ImageView fingerView;
    private int slidePosition = SLIDE_POSITION_CENTER;
    /**
     * Gap from the side edge for the left and right placements; it is also passed to the dotted
     * line.
     */
    private int offsetPx = DalneRioDisplayUtil.dp2px(20);

    private int viewWidth;
    private int viewHeight;
    private int centerX;
    private int centerY;
    private int endX;
    private int endY;
    private int startX;
    private int startY;
    private int midX;
    /**
     * Posts the slide callback onto the main thread; release removes its pending posts and drops
     * it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int slideType = 23;
    /**
     * Holds the ACTION_DOWN coordinates under "downX" and "downY" for the move and up handling of
     * the same gesture.
     */
    HashMap<String, Float> touchDown = new HashMap<>();
    /**
     * Set by each ACTION_MOVE and by a tap outside the root bounds; read and reset on ACTION_UP.
     */
    private boolean slideDone;
    /**
     * Subtracted from every animation point, so the finger image sits 20 px left of the dotted
     * line; curveOffsetY is 0, so there is no vertical shift.
     */
    private int curveOffsetX = 20;
    private int curveOffsetY = 0;
    private boolean animating;
    private int tipsOffsetY;
    private String tipsText;
    private View clickView;

    /**
     * centerY ends up as curveOffsetY even though initSize filled it first, because the assignment
     * comes later. A centerX of 0 or less falls back to a third of the width.
     */
    public SlideAnimalView(Context context, int width, int height, int slideType, int tipsTextId, int curveOffsetY, int slidePostion, int centerX) {
        super(context);
        initSize(width, height);
        setSlideType(slideType);
        tipsText = getContext().getString(tipsTextId);
        this.centerY = curveOffsetY;
        this.slidePosition = slidePostion;
        if (centerX <= 0) {
            this.centerX = width / 3;
        } else {
            this.centerX = centerX;
        }
        initViews();
    }

    private void initSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (centerX == 0) {
            centerX = width / 3;
        }
        if (centerY == 0) {
            centerY = height / 2;
        }
    }

    /**
     * Same as the constructor above but without centerX; initSize has already set it to width / 3
     * because the field starts at 0.
     */
    public SlideAnimalView(Context context, int width, int height, int slideType, int tipsTextId, int curveOffsetY, int slidePostion) {
        super(context);
        initSize(width, height);
        setSlideType(slideType);
        tipsText = getContext().getString(tipsTextId);
        this.centerY = curveOffsetY;
        this.slidePosition = slidePostion;
        initViews();
    }

    public SlideAnimalView(Context context, int width, int height, int slideType, int tipsTextId, int curveOffsetY) {
        super(context);
        // Type 23 defaults to the center placement and any other type to the right one. Here
        // centerY is set before initSize, so a curveOffsetY of 0 becomes height / 2.
        int x = slideType == 23 ? 0 : 2;
        setSlideType(slideType);
        tipsText = getContext().getString(tipsTextId);
        this.centerY = curveOffsetY;
        this.slidePosition = x;
        initSize(width, height);
        initViews();
    }

    private boolean shouldInterceptTouch() {
        return true;
    }

    /**
     * These constructors leave viewWidth and viewHeight at 0, so the mask gets zero size and
     * onWindowVisibilityChanged never starts the animation on its own.
     */
    public SlideAnimalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SlideAnimalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.dalnerio_widget_slide_animal_view, this, true);
        maskView = rootView.findViewById(R.id.dalnerio_fl_slide_mask);
        fingerView = rootView.findViewById(R.id.dalnerio_iv_finger);
        curveView = rootView.findViewById(R.id.dalnerio_iv_curve_view);
        // centerY must already be set by the constructor, since the dotted line receives it only
        // here.
        curveView.setPathPosY(centerY);
        tipsView = rootView.findViewById(R.id.dalnerio_tv_tip);
        // Falls back to a built-in default text when no tip string was loaded.
        tipsView.setText(TextUtils.isEmpty(tipsText) ? "滑动了解更多" : tipsText);
        this.setOnTouchListener(this);
        applyMaskSize();
    }

    private void applyMaskSize() {
        ViewGroup.LayoutParams maskParams = maskView.getLayoutParams();
        maskParams.width = viewWidth;
        maskParams.height = viewHeight;
        maskView.setLayoutParams(maskParams);
    }

    @Override
    public void release() {
        // Pending slide callbacks are removed along with the handler, so none fires after release.
        stopBesselCurveAnimator();
        if (touchDown != null) {
            touchDown.clear();
            touchDown = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (View.GONE == visibility) {
            stop();
        } else {
            // Starts only once a constructor has supplied a size; VISIBLE and INVISIBLE both reach
            // this branch.
            if (viewWidth > 0 && viewHeight > 0) {
                start();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //按下是请求父元素不要拦截自己
            if (shouldInterceptTouch()) {
                // Keeps a scrolling parent from taking the gesture; checkSlideDistance and
                // ACTION_UP hand control back to it.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setSlideType(int type) {
        // Any value other than 23 or 22 is mapped to 22, so slideType only ever holds these two
        // codes.
        slideType = type != 23 && type != 22 ? 22 : type;
    }

    /**
     * Recomputes startX, endX and midX with the same formulas as DottedLineView.setPath, so the
     * finger follows the drawn line. Example: width 900, centerX 300 and center placement give
     * startX 300 and endX 600. The curve then runs from (280, centerY) via (430, centerY + 70) to
     * (580, centerY).
     */
    public PathSet getPathAnimalSet() {
        PathSet pathSet = new PathSet();
        switch (slidePosition) {
            case SLIDE_POSITION_LEFT:
                startX = offsetPx;
                endX = viewWidth / 2;
                break;
            case SLIDE_POSITION_CENTER:
                startX = (viewWidth - centerX) / 2;
                endX = startX + centerX;
                break;
            case SLIDE_POSITION_RIGHT:
                startX = viewWidth / 2;
                endX = viewWidth - offsetPx;
                break;
        }
        midX = startX + (endX - startX) / 2;
        if (slideType == 23) {
            startY = centerY;
            endY = centerY;
            pathSet.moveTo(startX - curveOffsetX, startY - curveOffsetY);
            pathSet.twoBesselCurveTo(midX - curveOffsetX, startY + 70 - curveOffsetY, endX - curveOffsetX, endY - curveOffsetY);
        } else if (slideType == 22) {
            pathSet.moveTo(startX - curveOffsetX, centerY - curveOffsetY);
            pathSet.oneBesselCurveTo(endX - curveOffsetX, centerY - curveOffsetY);
        }
        return pathSet;
    }

    public void start() {
        // The flag makes repeated start calls harmless; the first call also shows the finger.
        if (animating) {
            return;
        }
        if (fingerView != null) {
            fingerView.setVisibility(VISIBLE);
        }
        startBesselCurveAnimator();
        animating = true;
    }

    public void stop() {
        if (!animating) {
            return;
        }
        stopBesselCurveAnimator();
        animating = false;
    }

    public void startBesselCurveAnimator() {
        try {
            PathSet pathAnimalSet = getPathAnimalSet();
            if (curveAnimator == null) {
                // The property name "pathPoint" makes the animator call setPathPoint by
                // reflection, so that method must keep its name and parameter type. Each 1500 ms
                // pass runs with ease-in-out timing and repeats without end.
                curveAnimator = ObjectAnimator.ofObject(this, "pathPoint", new PathEvaluator(), pathAnimalSet.getPathSet().toArray());
                curveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                curveAnimator.setRepeatCount(ValueAnimator.INFINITE);
                curveAnimator.setDuration(1500);
                curveAnimator.start();
            } else {
                // Reached only while an animator still exists. stopBesselCurveAnimator discards it
                // after pausing, so a stop followed by a start builds a fresh animator from the
                // current geometry.
                curveAnimator.resume();
            }
        } catch (Exception e) {
            // Failures are only printed, and the finger stays still.
            e.printStackTrace();
        }
    }

    public void stopBesselCurveAnimator() {
        try {
            if (curveAnimator != null) {
                curveAnimator.pause();
            }
            curveAnimator = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the finger by translation, so the path points act as offsets from its laid-out
     * position.
     */
    public void setPathPoint(PathPoint point) {
        if (fingerView != null) {
            fingerView.setTranslationX(point.getEndX());
            fingerView.setTranslationY(point.getEndY());
        }
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    public void setMaskColor(String color) {
        if (maskView != null) {
            // Color.parseColor throws IllegalArgumentException for an unknown format, and nothing
            // here catches it.
            maskView.setBackgroundColor(Color.parseColor(color));
        }
    }

    public void setTipsColor(String color) {
        if (tipsView != null) {
            tipsView.setTextColor(Color.parseColor(color));
        }
    }

    public void setTipsPositionY(int posY) {
        // Read only in setTextLocation, so a new value shows after the next layout; 0 means the
        // shape's default.
        tipsOffsetY = posY;
    }

    public void setTextLocation() {
        if (tipsView != null) {
            // Centers the tip over the midpoint of startX and endX as last set by
            // getPathAnimalSet; until that runs, both are 0.
            float x = startX + (endX - startX) / 2 - tipsView.getWidth() / 2;
            tipsView.setX(x);
            if (slideType == 23) {
                if (tipsOffsetY == 0) {
                    // Default drop below the line in dp: 30 for the curve and 18 for the straight
                    // line. Once filled in, the default is kept.
                    tipsOffsetY = 30;
                }
            } else if (slideType == 22) {
                if (tipsOffsetY == 0) {
                    tipsOffsetY = 18;
                }
            }
            tipsView.setY(centerY + DalneRioDisplayUtil.dp2px(tipsOffsetY));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (null != curveView) {
            // Runs after super.onLayout, so the dotted line already has its own width when
            // setSlideConfig rebuilds its path and replaces its centerX with this view's span.
            curveView.setSlideConfig(slideType, slidePosition, offsetPx, this.centerX);
        }
        setTextLocation();
    }

    private void checkSlideDistance(float downY, float y) {
        // A vertical move of more than 80 px either way from the down point lets the parent
        // intercept again, so a vertical scroll can still proceed.
        float dy = downY - y;
        if (dy > 80) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        float upDy = y - downY;
        if (upDy > 80) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float downX = event.getX();
                float downY = event.getY();
                touchDown.put("downX", downX);
                touchDown.put("downY", downY);
                if (shouldInterceptTouch()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = event.getX();
                float offsetY = event.getY();
                float fDownX = touchDown.get("downX");
                float touchDownY = touchDown.get("downY");
                // Only a rightward move of more than 20 px from the down point marks the slide as
                // done; leftward or shorter moves go to the vertical check instead. Each move
                // overwrites slideDone, so only the last one counts: moving 30 px right and then
                // back to 5 px leaves it false.
                boolean slideOver = slideType == 22
                        || slideType == 23;
                float percent = 20;
                if (slideOver && (offsetX - fDownX) > percent) {
                    slideDone = true;
                } else {
                    checkSlideDistance(touchDownY, offsetY);
                    slideDone = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                //抬起时,允许父元素拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                float pDownX = touchDown.get("downX");
                float pDownY = touchDown.get("downY");
                // A tap is an up within 10 px of the down point on both axes. Inside the root
                // bounds it becomes a click and returns early; outside, it counts as a completed
                // slide.
                if (Math.abs(pDownX - event.getX()) <= 10
                        && Math.abs(pDownY - event.getY()) <= 10) {
                    //判断是否在视图区域内，如果是，则点击回调，结束方法
                    if (rootView != null
                            && event.getX() >= 0
                            && event.getX() <= rootView.getWidth()
                            && event.getY() >= 0
                            && event.getY() <= rootView.getHeight()) {
                        if (clickView != null) {
                            // Forwards the tap coordinates to clickView as a simulated click
                            // instead of reporting code 0.
                            ClickUtil.simulateClick((int) pDownX, (int) pDownY, (int) event.getX(), (int) event.getY(), clickView, true);
                        } else {
                            if (listener != null) {
                                listener.onClick(this, 0);
                            }
                        }
                        return true;
                    }
                    slideDone = true;
                }
                if (slideDone && listener != null) {
                    // The slide callback (code 2) is posted rather than called directly, and
                    // listener is checked again when it runs.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onClick(SlideAnimalView.this, 2);
                            }
                        }
                    });
                }
                // Reset so the next gesture starts with no slide recorded and no stored down
                // point.
                slideDone = false;
                touchDown.clear();
                break;
        }
        // Consuming every event keeps the move and up events of the gesture arriving here.
        return true;
    }
}
