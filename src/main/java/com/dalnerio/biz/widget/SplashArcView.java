/*
 * Shows an upward-slide hint, an inflated image view plus a text label, that bobs vertically in a
 * loop. It also turns touches on another ViewGroup into a click report of type 2.
 * registerSlideArea records each touch-down on that container, and on touch-up fires when the
 * finger rose at least swipeThreshold px or, if canClick, ended exactly where it began. Firing
 * notifies interactionListener and stops the loop. startAnim runs 0 → distance → 0 over 800 ms,
 * then restarts it 500 ms after each end through the main Handler.
 */
package com.dalnerio.biz.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnerio.R;
import com.dalnerio.biz.widget.interaction.BaseInteractionView;
import com.dalnerio.utils.DalneRioDisplayUtil;
import com.dalnerio.utils.DalneRioLogUtil;

import java.util.HashMap;

/**
 * 开屏 上滑交互方式
 */
public class SplashArcView extends FrameLayout {

    private final int type = 1;
    private View slideView;
    private ImageView slideImage;
    private TextView slideTipsText;
    private long animDuration = 800; // 动画时长
    /**
     * Must be set before startAnim. At the default 0 the hint does not move.
     */
    private long animTransDistancePx; // 动画位移距离 px
    private ObjectAnimator translateAnimator; // 位移属性动画
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    protected BaseInteractionView.InteractionListener interactionListener;
    /**
     * Compared against raw MotionEvent coordinates, so it is in pixels, not dp.
     */
    private float swipeThreshold = 20; // 滑动起效距离（上滑大于这个距离时起效）

    // 记录触摸事件的坐标
    HashMap<String, Float> touchPositions = new HashMap();

    public SplashArcView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so the view can be added explicitly with its own layout
        // params.
        slideView = inflater.inflate(R.layout.dalnerio_widget_splash_arc_view, this, false);
        slideImage = slideView.findViewById(R.id.dalnerio_splash_arc_slide_image);
        addView(slideView);

        LayoutParams tipsTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsTextParams.gravity = Gravity.CENTER_HORIZONTAL;
        // The label sits 104dp from the top and starts GONE until setSlideActionVisibility shows
        // it.
        tipsTextParams.topMargin = DalneRioDisplayUtil.dp2px(104);
        slideTipsText = new TextView(getContext());
        slideTipsText.setTextColor(Color.WHITE);
        slideTipsText.setTextSize(14f);
        slideTipsText.setLayoutParams(tipsTextParams);
        slideTipsText.setText("向上滑动");
        slideTipsText.setVisibility(View.GONE);
        addView(slideTipsText);
    }

    public void registerSlideArea(final ViewGroup interactionAdView, final boolean canClick) {
        if (interactionAdView == null) {
            return;
        }

        // Making the container clickable lets it receive the whole gesture through ACTION_UP.
        // Returning false from onTouch leaves its own click handling running.
        interactionAdView.setClickable(true);
        interactionAdView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX();
                    float y = event.getY();
                    touchPositions.put("downX", x);
                    touchPositions.put("downY", y);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float downX = touchPositions.get("downX");
                    float downY = touchPositions.get("downY");
                    // Upward travel is down minus up: down at 500 and up at 470 gives 30, which
                    // reaches 20 and fires.
                    float upX = event.getX();
                    float upY = event.getY();
                    // 向上滑
                    if ((downY - upY) >= swipeThreshold) {
                        fireSlideComplete();
                    }
                    // 点击
                    if (canClick) {
                        // A tap needs identical coordinates, so it never fires together with the
                        // swipe check, because a zero rise is below the threshold. At most one
                        // report is sent per gesture.
                        if (downX == upX && downY == upY) {
                            fireSlideComplete();
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * cancelAnimator nulls translateAnimator, so the restart posted by onAnimationEnd finds null
     * and does nothing.
     */
    private void fireSlideComplete() {
        if (interactionListener != null) {
            interactionListener.onClick(SplashArcView.this, 2);
        }
        cancelAnimator();
    }

    public void setAnimTransDistancePx(long animTransDistancePx) {
        this.animTransDistancePx = animTransDistancePx;
    }

    public void setInteractionListener(BaseInteractionView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setSlideActionVisibility(int visibility) {
        if (slideImage != null) {
            slideImage.setVisibility(visibility);
        }
        if (slideTipsText != null) {
            slideTipsText.setVisibility(visibility);
        }
    }

    private void cancelAnimator() {
        if (translateAnimator != null) {
            translateAnimator.cancel();
            translateAnimator = null;
        }
    }

    public void startAnim() {
        // Restarting clears the old animator and any pending delayed restart before a new one is
        // built.
        if (translateAnimator != null) {
            cancelAnimator();
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (slideView == null) {
            return;
        }
        slideView.setTranslationY(animTransDistancePx);
        // Linear keyframes over 800 ms: with a distance of 60 px the view reaches 60 at 400 ms and
        // returns to 0 at 800 ms.
        translateAnimator = ObjectAnimator.ofFloat(slideView, View.TRANSLATION_Y, 0f, animTransDistancePx, 0f);
        translateAnimator.setDuration(animDuration);
        translateAnimator.setInterpolator(new LinearInterpolator());
        translateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each full cycle lasts about 1300 ms: 800 ms of motion followed by a 500 ms
                // pause.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (translateAnimator != null && !translateAnimator.isRunning()) {
                            translateAnimator.start();
                        }
                    }
                }, 500);
            }
        });
        translateAnimator.start();
    }

    public void release() {
        DalneRioLogUtil.iD("splash arc view release");
        // Cancelling triggers onAnimationEnd, which posts a restart. Clearing the handler right
        // after drops it, so this order matters.
        cancelAnimator();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }
}
