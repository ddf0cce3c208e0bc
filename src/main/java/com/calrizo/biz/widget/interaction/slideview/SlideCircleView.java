/*
 * Shows a slide-up gesture hint: it inflates a layout with an icon, bobs the icon up and down with
 * a repeating translate animation, and watches touches on a trigger view. An upward swipe of at
 * least slideDistance, or a tap without movement when enabled, reports a click to the listener and
 * stops the animation. touchMap carries the down coordinates from ACTION_DOWN to ACTION_UP.
 * release cancels the animation and drops the icon, and it also runs when the view is detached.
 */
package com.calrizo.biz.widget.interaction.slideview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.calrizo.R;

import java.util.HashMap;

public class SlideCircleView extends SlideView {
    public static int SLIDE_CIRCLE_STYLE = 1;
    private ImageView slideIcon;
    private TranslateAnimation slideAnimation;
    /**
     * Keys "downX" and "downY" hold the last ACTION_DOWN position, read back on ACTION_UP.
     */
    private HashMap<String, Float> touchMap = new HashMap<>();

    public SlideCircleView(Context context) {
        super(context, false, false);
    }

    @Override
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated layout is added as a child of this view.
        rootView = inflater.inflate(R.layout.calrizo_widget_slide_circle_view, this, true);
        slideIcon = rootView.findViewById(R.id.calrizo_widget_iv_slide);
        setInteractionTips(R.string.calrizo_interaction_slide_up);
    }

    @Override
    public void registerSlideArea(View triggerView, final boolean isTriggerClick) {
        if (triggerView == null) {
            return;
        }
        // Making the view clickable lets it consume ACTION_DOWN even though the listener returns
        // false, so the ACTION_UP that follows is still delivered.
        triggerView.setClickable(true);
        triggerView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float downX = event.getX();
                    float downY = event.getY();
                    touchMap.put("downX", downX);
                    touchMap.put("downY", downY);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float downX = touchMap.get("downX");
                    float downY = touchMap.get("downY");
                    float upX = event.getX();
                    float upY = event.getY();

                    // Y grows downward, so an upward swipe makes downY - upY positive: down at 500
                    // and up at 350 gives 150, which triggers when slideDistance is 100.
                    if (downY - upY >= slideDistance) {    //滑动距离
                        triggerClick();
                    }

                    // Exact float equality, so a tap that drifts by even a fraction of a pixel
                    // does not count.
                    if (isTriggerClick && downX == upX && downY == upY) {
                        //未移动的点击同样触发
                        triggerClick();
                    }
                }
                // Returning false leaves the event to the trigger view's own handling as well.
                return false;
            }
        });
    }

    private void triggerClick() {
        if (listener != null) {
            listener.onClick(this, 2);
        }
        stopAnimation();
    }

    @Override
    public void startSlideAnimation() {
        // The animation is built once and reused on later starts.
        if (slideAnimation == null) {
            // Type 0 is Animation.ABSOLUTE, so the icon moves from 15px below its place to 15px
            // above it, with no horizontal motion.
            slideAnimation = new TranslateAnimation(0, 0f, 0, 0f, 0, 15f, 0, -15f);
            slideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            slideAnimation.setDuration(1000);
            // Repeats forever, reversing direction every 1000ms, until stopAnimation or release.
            slideAnimation.setRepeatCount(Animation.INFINITE);
            slideAnimation.setRepeatMode(Animation.REVERSE);
        }

        // Needs slideIcon, so it must be called after initViews and before release.
        slideIcon.startAnimation(slideAnimation);
    }

    @Override
    public void stopAnimation() {
        if (slideAnimation != null) {
            slideAnimation.cancel();
        }

        if (slideIcon != null) {
            // clearAnimation detaches the animation from the icon as well as cancelling it.
            slideIcon.clearAnimation();
        }
    }

    @Override
    public void release() {
        super.release();
        if (slideAnimation != null) {
            slideAnimation.cancel();
            slideAnimation = null;
        }

        if (slideIcon != null) {
            slideIcon.clearAnimation();
            slideIcon = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window releases the animation and the icon reference.
        release();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void setShowActionBarUi(boolean isShowActionBar) {
        if (isShowActionBar) {
            // A larger bottom margin, 150 instead of 32, is used when the action bar is shown.
            this.bottomMargin = 150;
        } else {
            this.bottomMargin = 32;
        }
    }
}
