/*
 * Shows a looping hint in which a finger image travels along a three-point path across the slide
 * area, drawn by a DottedLineView, and turns touches into click callbacks. The constructor sizes
 * the area and normalises the slide type, then initView inflates the layout and wires the touch
 * listener, path, tip position and container size in that order. onTouch keeps the down point in
 * touchPositions and reports a tap as c.onClick(this, 0) or a slide as c.onClick(this, 2), the
 * latter posted on the main thread. The animator runs from creation; start and stop pause and
 * resume it behind the running flag, driven by window visibility, and release tears it all down.
 */
package com.calrizo.biz.widget.interaction.slideanimalview;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrizo.R;
import com.calrizo.biz.utils.h;
import com.calrizo.biz.utils.z_2;
import com.calrizo.biz.widget.interaction.BaseInteractionView;
import com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview.SlideBean;
import com.calrizo.utils.CalrizoDisplayUtil;

import java.util.HashMap;

/**
 * 滑动跳转交互
 */
public class SlideAnimalView extends BaseInteractionView implements View.OnTouchListener {

    /**
     * 滑动类型：22（默认）或 23
     */
    private int slideType = 23;
    private FrameLayout slideContainer;
    private ImageView fingerView;
    private DottedLineView curveView;
    private TextView tipsView;
    private String tipsText;
    private int tipsOffsetY;
    private ValueAnimator bezierAnimator;
    /**
     * Guards start and stop so each acts only when the state changes; the animator already runs
     * from creation while this is still false.
     */
    private boolean running;
    /**
     * Set by the latest MOVE (a rightward drag over 20 px) or by a tap outside rootView; read and
     * reset on UP.
     */
    private boolean moved;
    /**
     * Holds "downX" and "downY" of the current gesture, written on DOWN and cleared after a slide
     * UP.
     */
    HashMap<String, Float> touchPositions = new HashMap<>();
    private View rootView;
    private View clickView;
    /**
     * Bound to the main looper so the slide callback posted from onTouch runs on the UI thread;
     * release removes pending callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * View that receives the touch listener; when null this view listens itself.
     */
    private View touchTargetView;

    private SlideBean slideBean;

    /**
     * 滑动控件区域的宽度
     */
    private int slideWidth;
    /**
     * 起点坐标
     */
    private int startX;
    private int startY;
    /**
     * 中点坐标
     */
    private int midX;
    private int midY;
    /**
     * 终点坐标
     */
    private int endX;
    private int endY;
    /**
     * 曲线的偏移
     */
    private int curveOffset;

    /**
     * Order matters: slideBean must be stored before setCoordinate reads its padding, and
     * setSlideType must run before initView so curveOffset is set when setPathAnimalSet builds the
     * path. tips is a string resource id resolved here into tipsText.
     */
    public SlideAnimalView(Context context, int width, int slideType, int tips, int tipsOffsetY, View touchTargetView, boolean interactionTips, SlideBean slideBean) {
        super(context, interactionTips);
        this.slideBean = slideBean;
        setCoordinate(width);
        setSlideType(slideType);
        tipsText = getContext().getString(tips);
        setInteractionTips(tips);
        this.tipsOffsetY = tipsOffsetY;
        this.touchTargetView = touchTargetView;
        initView();
    }

    private void setCoordinate(int width) {
        if (slideBean != null) {
            // Horizontal padding widens the area, e.g. width 300 with left and right padding 20
            // gives slideWidth 340.
            this.slideWidth = width + slideBean.getPaddingLeft() + slideBean.getPaddingRight();
        } else {
            this.slideWidth = width;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // shouldInterceptTouch returns true, so every gesture begins by stopping ancestors from
        // taking it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && shouldInterceptTouch()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true for every event, consuming the whole gesture on the view setSlideTouchListener
     * chose; coordinates are relative to that view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();
                touchPositions.put("downX", x);
                touchPositions.put("downY", y);
                if (shouldInterceptTouch()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float downX = touchPositions.get("downX");
                float downY = touchPositions.get("downY");
                float moveX = event.getX();
                float moveY = event.getY();
                // After setSlideType the type is 22 or 23, so this reduces to a rightward drag
                // over 20 px. Each MOVE overwrites moved: down at x 100 then a move to 130 sets
                // it, a later move back to 110 clears it.
                if ((slideType == 23 || slideType == 22) && (moveX - downX > 20)) {
                    moved = true;
                } else {
                    // A vertical drag of more than 80 px either way hands the gesture back to the
                    // parent so it can scroll.
                    checkDragDirection(downY, moveY);
                    moved = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                float downX = touchPositions.get("downX");
                float downY = touchPositions.get("downY");
                //容差10
                if (Math.abs(downX - event.getX()) <= 10 && Math.abs(downY - event.getY()) <= 10) {
                    // 确保在滑动view内部
                    if (rootView != null && event.getX() >= 0 && event.getX() <= rootView.getWidth()
                            && event.getY() >= 0 && event.getY() <= rootView.getHeight()) {
                        // 设置了点击view时，模拟点击该view
                        if (clickView != null) {
                            // Passes the down and up points, truncated to int, together with
                            // clickView.
                            z_2.a(
                                    (int) downX,
                                    (int) downY,
                                    (int) event.getX(),
                                    (int) event.getY(),
                                    clickView,
                                    true
                            );
                        } else {
                            // 否则直接回调点击事件
                            if (c != null) {
                                // Code 0 marks a plain tap; code 2 below marks a slide.
                                c.onClick(this, 0);
                            }
                        }
                        // A tap inside the view ends here, so no slide callback is posted for it.
                        return true;
                    }
                    moved = true; // 不在滑动view内部的轻触按滑动处理
                }
                if (moved && c != null) {
                    // Posted rather than called directly; c is checked again inside because it may
                    // be cleared before the message runs.
                    handler.post(() -> {
                        if (c == null) {
                            return;
                        }
                        c.onClick(this, 2);
                    });
                }
                moved = false;
                touchPositions.clear();
                break;
        }
        return true;
    }

    /**
     * Fixed at true, so dispatchTouchEvent and ACTION_DOWN always block parent interception.
     */
    private boolean shouldInterceptTouch() {
        return true;
    }

    private void checkDragDirection(float downY, float moveY) {
        if (downY - moveY > 80) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (moveY - downY > 80) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE stops the hint; VISIBLE and INVISIBLE restart it when the slide area has a
        // positive width.
        if (visibility == View.GONE) {
            stop();
        } else {
            if (slideWidth > 0) {
                start();
            }
        }
    }

    /**
     * Pauses, cancels and drops the animator, so later start calls find no animator to resume;
     * pending posted click callbacks go with the handler.
     */
    @Override
    public void release() {
        stopBesselCurveAnimator();
        if (bezierAnimator != null) {
            bezierAnimator.cancel();
            bezierAnimator = null;
        }
        animatorUpdateListener = null;
        if (touchPositions != null) {
            touchPositions.clear();
            touchPositions = null;
        }
        if (curveView != null) {
            curveView.release();
            curveView = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    /**
     * Builds the path from slideBean only; without it the coordinates keep their current values,
     * zero at first. With slideWidth 340, left and right padding 20, top 40 and type 23: start
     * (20, 40), end (320, 40), mid (170, 110).
     */
    public void setPathAnimalSet() {
        if (slideBean != null) {
            startX = slideBean.getPaddingLeft();
            startY = slideBean.getPaddingTop();
            endX = slideWidth - slideBean.getPaddingRight();
            endY = slideBean.getPaddingTop();
            midX = (endX - startX) / 2 + startX;
            midY = curveOffset + slideBean.getPaddingTop();
        }
        if (curveView != null) {
            curveView.setSlideConfig(slideType, startX, startY, midX, midY, endX, endY);
        }

        // Created once; later calls only refresh the points and the curve view, and the evaluator
        // reads the point fields on every frame.
        if (bezierAnimator == null) {
            bezierAnimator = new ValueAnimator();
            bezierAnimator.setDuration(1500);
            // A single placeholder value; the evaluator ignores startValue and endValue and builds
            // its points from the fields.
            bezierAnimator.setObjectValues(new PointF(0, 0));
            bezierAnimator.setRepeatCount(ValueAnimator.INFINITE);
            bezierAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // animatorUpdateListener is a field initializer, so it is already set when the
            // constructor reaches initView even though it is declared last.
            bezierAnimator.addUpdateListener(animatorUpdateListener);
            bezierAnimator.setEvaluator(new TypeEvaluator() {
                @Override
                public Object evaluate(float fraction, Object startValue, Object endValue) {
                    if (slideBean == null) {
                        return h.a(fraction,
                                new PointF(startX, startY),
                                new PointF(midX, midY),
                                new PointF(endX, endY)
                        );
                    }
                    // The drift moves every point left by the X drift and down by the Y drift,
                    // offsetting the finger image from the drawn curve.
                    return h.a(fraction,
                            new PointF(startX - slideBean.getFingerXDrift(), slideBean.getFingerYDrift() + startY),
                            new PointF(midX - slideBean.getFingerXDrift(), slideBean.getFingerYDrift() + midY),
                            new PointF(endX - slideBean.getFingerXDrift(), slideBean.getFingerYDrift() + endY)
                    );
                }
            });
            // Starts at once; start() later only resumes, so running stays false until start is
            // called directly or by a visibility change.
            bezierAnimator.start();
        }
    }

    public void setSlideTouchListener(View event) {
        if (event != null) {
            event.setOnTouchListener(this);
        } else {
            setOnTouchListener(this);
        }
    }

    public void setSlideType(int slideType) {
        // Any value other than 22 or 23 becomes 22; curveOffset is recomputed to match, but the
        // path changes only when setPathAnimalSet runs again.
        this.slideType = (slideType != 23 && slideType != 22) ? 22 : slideType;

        updateCurveOffset();
    }

    /**
     * A non-zero tipsOffsetY is kept; zero gets a default of 30 dp for type 23 or 18 dp for type
     * 22, plus slideBean's top padding, stored back so later calls reuse it.
     */
    public void setTextLocation() {
        if (tipsView != null) {
            if (slideType == 23) {
                if (tipsOffsetY == 0) {
                    tipsOffsetY = CalrizoDisplayUtil.dp2px(30) + (slideBean != null ? slideBean.getPaddingTop() : 0);
                }
            } else if (slideType == 22) {
                if (tipsOffsetY == 0) {
                    tipsOffsetY = CalrizoDisplayUtil.dp2px(18) + (slideBean != null ? slideBean.getPaddingTop() : 0);
                }
            }
            tipsView.setY(tipsOffsetY);
        }
    }

    public void setTipsColor(String color) {
        if (tipsView != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // callers must pass a valid colour such as "#FFFFFF".
            tipsView.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Shows the finger and resumes the animator; a repeated call while running returns early.
     */
    public void start() {
        if (running) {
            return;
        }
        if (fingerView != null) {
            fingerView.setVisibility(VISIBLE);
        }
        startBesselCurveAnimator();
        running = true;
    }

    /**
     * Any exception from resume is swallowed, so start still sets running.
     */
    public void startBesselCurveAnimator() {
        try {
            if (bezierAnimator != null) {
                bezierAnimator.resume();
            }
        } catch (Exception ignored) {
        }
    }

    public void stop() {
        if (!running) {
            return;
        }
        stopBesselCurveAnimator();
        running = false;
    }

    /**
     * Exceptions from pause are printed and ignored, so stop still clears running.
     */
    public void stopBesselCurveAnimator() {
        try {
            if (bezierAnimator != null) {
                bezierAnimator.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the views from initView; the container takes slideWidth and, with slideBean, a height
     * of top plus bottom padding.
     */
    private void updateLayoutParams() {
        ViewGroup.LayoutParams params = slideContainer.getLayoutParams();
        params.width = slideWidth;
        if (slideBean != null) {
            params.height = slideBean.getPaddingTop() + slideBean.getPaddingBottom();
        } else {
            // Without slideBean the height follows the tip's offset plus the tip's current height.
            params.height = tipsOffsetY + tipsView.getHeight();
        }
        slideContainer.setLayoutParams(params);

        View maskView = rootView.findViewById(R.id.calrizo_fl_slide_view_mask);
        ViewGroup.LayoutParams maskParams = maskView.getLayoutParams();
        if (slideBean != null && slideBean.isShowMask()) {
            // The mask is inset by maskPadding on each side, e.g. 340 wide with padding 10 gives
            // 320; when showMask is false it keeps its layout state.
            maskParams.width = params.width - slideBean.getMaskPadding() * 2;
            maskParams.height = params.height;
            maskView.setLayoutParams(maskParams);
            maskView.setVisibility(VISIBLE);
        }
    }

    /**
     * Type 23 drops the midpoint 70 px below the end points, bending the path; type 22 keeps all
     * three at one height, giving a straight line.
     */
    private void updateCurveOffset() {
        if (slideType == 23) {
            curveOffset = 70;
        } else {
            curveOffset = 0;
        }
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, so the tap bounds check in onTouch
        // uses this view's own size.
        rootView = inflater.inflate(R.layout.calrizo_widget_slide_animal_view, this, true);
        slideContainer = (FrameLayout) rootView.findViewById(R.id.calrizo_fl_slide_container);
        fingerView = (ImageView) rootView.findViewById(R.id.calrizo_iv_finger);
        if (slideBean != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fingerView.getLayoutParams();
            layoutParams.width = slideBean.getFingerSizeWidth();
            layoutParams.height = slideBean.getFingerSizeHeight();
            fingerView.setLayoutParams(layoutParams);
        }

        curveView = (DottedLineView) rootView.findViewById(R.id.calrizo_iv_curve_view);
        tipsView = (TextView) rootView.findViewById(R.id.calrizo_tv_tip);
        // The fallback text is used when the resource resolves to an empty string.
        tipsView.setText(TextUtils.isEmpty(tipsText) ? "滑动了解更多" : tipsText);

        // Tip visibility follows the inherited flag e.
        if (e) {
            tipsView.setVisibility(VISIBLE);
        } else {
            tipsView.setVisibility(GONE);
        }

        // Listener first, then the path (needs curveView), the tip position (sets tipsOffsetY) and
        // finally the layout params, which read that offset when slideBean is null.
        setSlideTouchListener(touchTargetView);
        setPathAnimalSet();
        setTextLocation();
        updateLayoutParams();
    }

    /**
     * Moves the finger image to each animated point; the value is whatever the evaluator returns,
     * cast to PointF.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (fingerView != null) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // 手指提示图标跟随曲线移动
                fingerView.setX(pointF.x);
                fingerView.setY(pointF.y);
            }
        }
    };

}
