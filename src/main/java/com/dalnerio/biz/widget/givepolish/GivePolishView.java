/*
 * Hosts a scratch card with a guide overlay: a finger image loops along a fixed path over a hint
 * layout until the user has scratched enough. initErasureCanvas adds an ErasureView to the canvas
 * container. When that view reports success, the caller's listener receives this view, and one
 * second later the hint is removed and the eraser released. The finger animation follows window
 * visibility, and release cancels it, frees the eraser and detaches this view.
 */
package com.dalnerio.biz.widget.givepolish;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dalnerio.R;
import com.dalnerio.utils.DalneRioViewUtil;

public class GivePolishView extends LinearLayout {
    private RelativeLayout animalLayout;
    private FrameLayout canvasContainer;
    private ErasureView erasureView;
    private ImageView fingerImage;
    private ObjectAnimator translationXAnimator;
    private ObjectAnimator translationYAnimator;
    private AnimatorSet animatorSet;
    private ErasureClickListener clickListener;
    private int width;
    private int height;
    public interface ErasureClickListener {
        void onClick(ViewGroup root);
    }

    public GivePolishView(Context context) {
        super(context);
        initViews();
    }

    public GivePolishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void cancelAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public void initErasureCanvas(Bitmap bitmap, int width, int height, ErasureClickListener listener) {
        this.width = width;
        this.height = height;
        clickListener = listener;
        // Without the inflated container no eraser is added, though the size and listener are
        // already stored.
        if(canvasContainer == null) {
            return;
        }
        erasureView = new ErasureView(getContext());
        erasureView.init(bitmap, width, height);
        erasureView.setErasureListener(new ErasureView.ErasureListener() {
            @Override
            public void eraseSuccess() {
                if (clickListener != null) {
                    clickListener.onClick(GivePolishView.this);
                }
                //隐藏动画
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeAnimal();
                        if (erasureView != null) {
                            erasureView.release();
                            erasureView = null;
                        }
                    }
                }, 1000);
            }

            @Override
            public void eraseFailed() {

            }

            @Override
            public void canvasClicked() {

            }
        });
        canvasContainer.addView(erasureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE cancels; VISIBLE and INVISIBLE both restart the animation, and startAnimations
        // cancels any running set first.
        if (visibility == GONE) {
            cancelAnimations();
        } else {
            startAnimations();
        }
    }

    public void release() {
        cancelAnimations();
        if (erasureView != null) {
            erasureView.release();
            erasureView = null;
        }
        DalneRioViewUtil.removeSelfFromParent(this);
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to this view, then looks up the three children used later.
        View view = inflater.inflate(R.layout.dalnerio_widget_give_polish, this, true);
        canvasContainer = view.findViewById(R.id.dalnerio_fl_canvas);
        animalLayout = view.findViewById(R.id.dalnerio_rl_animal);
        fingerImage = view.findViewById(R.id.dalnerio_iv_finger);
    }

    private void startAnimations() {
        cancelAnimations();
        // The hint is shown again on every start until removeAnimal nulls animalLayout.
        if (animalLayout != null) {
            animalLayout.setVisibility(VISIBLE);
        }
        // Six x values and six y values, in pixels, are stepped through over the same 3500 ms, so
        // both axes reach each of their points at the same moment. The loop repeats until the set
        // is cancelled.
        translationXAnimator = ObjectAnimator.ofFloat(fingerImage, "translationX", 235, 50, 250, 25, 270, 115);
        translationYAnimator = ObjectAnimator.ofFloat(fingerImage, "translationY", 5, 55, 40, 115, 70, 140);
        translationXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationXAnimator.setDuration(3500);
        translationYAnimator.setDuration(3500);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationXAnimator, translationYAnimator);
        animatorSet.start();
    }

    private void removeAnimal() {
        // The finger animation is cancelled before its hint layout is hidden and removed from its
        // parent.
        cancelAnimations();
        if (animalLayout != null) {
            animalLayout.setVisibility(GONE);
            DalneRioViewUtil.removeSelfFromParent(animalLayout);
            animalLayout = null;
        }
    }
}
