/*
 * Shows the slide hint for a splash screen: an inflated slide view that moves in a repeating
 * vertical loop, plus a text prompt that starts hidden. Upward swipes, and taps when enabled, on a
 * registered area become an interaction callback. registerSlideArea records the touch-down point
 * and compares it at touch-up; fireInteraction notifies the listener and stops the animation.
 * startAnim repeats by posting a restart 500 ms after each run ends on a main-thread handler, and
 * release cancels the animator and drops the handler, which ends the loop.
 */
package com.calrizo.biz.widget;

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

import com.calrizo.R;
import com.calrizo.biz.widget.interaction.BaseInteractionView;
import com.calrizo.utils.CalrizoDisplayUtil;
import com.calrizo.utils.CalrizoLogUtil;

import java.util.HashMap;

/**
 * 开屏上滑交互视图
 */
public class SplashArcView extends FrameLayout {

    protected BaseInteractionView.InteractionListener interactionListener;
    private View slideView;
    private ImageView slideImage;
    private TextView slideText;
    /**
     * Length of one full move out and back, in milliseconds.
     */
    private long animDuration = 800;
    /**
     * Set through setAnimTransDistancePx before startAnim; the default 0 produces no visible
     * motion.
     */
    private long animTransDistancePx;
    private ObjectAnimator animator;
    private Handler handler = new Handler(Looper.getMainLooper());

    //记录滑动的坐标位置
    HashMap<String, Float> touchPositions = new HashMap<>();
    /**
     * Compared with downY - upY, and screen y shrinks upward, so only upward movement counts. For
     * example, down at 300 and up at 270 gives 30 ≥ 20, which fires.
     */
    private float slideThreshold = 20f; //向上移动至少20个像素视为上滑

    public SplashArcView(Context context) {
        super(context);
        initView();
    }

    /**
     * 设置滑动图标及文字图片为可点击区域
     *
     * @param viewGroup 需要可点击的区域
     * @param isClick   是否同时可点击
     */
    public void registerSlideArea(ViewGroup viewGroup, boolean isClick) {
        if (viewGroup == null) return;
        // Marking the group clickable keeps the touch stream coming through ACTION_UP even though
        // the listener returns false on ACTION_DOWN.
        viewGroup.setClickable(true);
        viewGroup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //记录手指按下的x，y位置
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float touchDownX = event.getX();
                    float touchDownY = event.getY();
                    touchPositions.put("downX", touchDownX);
                    touchPositions.put("downY", touchDownY);
                }
                //放下获取x，y判断是否有滑动并且根据移动距离判断是否为上滑动作
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float touchDownX = touchPositions.get("downX");
                    float touchDownY = touchPositions.get("downY");
                    //获取放下屏幕的x，y位置，如果down和up的x，y坐标位置一致则为点击动作
                    float touchUpX = event.getX();
                    float touchUpY = event.getY();
                    // A swipe fires with no horizontal limit; only the vertical distance is
                    // checked.
                    if (touchDownY - touchUpY >= slideThreshold) {
                        fireInteraction();
                    }
                    // A tap counts only if the up point equals the down point exactly. Equal y
                    // values give a distance of 0, below the threshold, so one ACTION_UP fires at
                    // most once.
                    if (isClick && (touchDownX == touchUpX) && (touchDownY == touchUpY)) {
                        fireInteraction();
                    }
                }

                // Returns false so the view's own touch handling also runs.
                return false;
            }
        });
    }

    /**
     * 释放资源
     */
    public void release() {
        CalrizoLogUtil.iD("splash arc view release");
        cancelAnim();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 设置位移动画距离
     *
     * @param transDistancePx 单位为px
     */
    public void setAnimTransDistancePx(long transDistancePx) {
        this.animTransDistancePx = transDistancePx;
    }

    /**
     * 设置交互监听
     *
     * @param interactionListener 交互监听
     */
    public void setInteractionListener(BaseInteractionView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * 不需要滑动的时候，需要隐藏滑动区域
     *
     * @param visibility 滑动图标及提示文字的可见性
     */
    public void setSlideActionVisibility(int visibility) {
        if (this.slideImage != null) this.slideImage.setVisibility(visibility);
        if (this.slideText != null) this.slideText.setVisibility(visibility);
    }

    /**
     * 启动循环的上下位移动画
     */
    public void startAnim() {
        if (animator != null) {
            release();
        }
        if (slideView == null) return;
        // The animator then runs 0 → distance → 0 linearly over 800 ms, so the view moves by the
        // set distance and comes back.
        slideView.setTranslationY(animTransDistancePx);
        animator = ObjectAnimator.ofFloat(slideView, View.TRANSLATION_Y, 0f, animTransDistancePx, 0f);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The handler is null after release, so no further restart is scheduled.
                if (handler == null) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // cancel() also ends the animation, but cancelAnim has nulled the animator
                        // by then, so a pending restart is skipped; the running check avoids a
                        // double start.
                        if (animator != null && !animator.isRunning()) {
                            animator.start();
                        }
                    }
                }, 500);
            }
        });
        animator.start();
    }

    private void fireInteraction() {
        if (interactionListener != null) {
            // Passes this view and the fixed code 2 to the listener, then stops the hint
            // animation.
            interactionListener.onClick(this, 2);
        }
        cancelAnim();
    }

    private void cancelAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        slideView = inflater.inflate(R.layout.calrizo_widget_splash_arc_view, this, false);
        slideImage = slideView.findViewById(R.id.calrizo_splash_arc_slide_image);
        addView(slideView);

        /**添加提示文字**/
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_HORIZONTAL; //设置文字与父视图居中
        // Centred horizontally and placed 104 dp below the top of this view; it stays hidden until
        // setSlideActionVisibility shows it.
        textParams.topMargin = CalrizoDisplayUtil.dp2px(104);

        slideText = new TextView(getContext());
        slideText.setTextColor(Color.WHITE);
        slideText.setTextSize(14);
        slideText.setLayoutParams(textParams);
        slideText.setText("向上滑动");
        slideText.setVisibility(GONE);
        addView(slideText);
    }

}
