/*
 * Hosts a scratch-to-reveal widget: an inflated layout with an ErasureView placed in a canvas
 * container, plus a finger image that traces a guiding path. The path animation starts or stops
 * with the window's visibility. When erasing succeeds, the owner's ErasureClickListener is called
 * with this view. One second later on the main thread, the guide layer is removed and the eraser
 * is released.
 */
package com.calrizo.biz.widget.givepolish;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

import com.calrizo.R;
import com.calrizo.utils.CalrizoViewUtil;

public class GivePolishView extends LinearLayout {
    private AnimatorSet animatorSet;
    private ObjectAnimator translationXAnimator;
    private ObjectAnimator translationYAnimator;

    private ImageView fingerImage;
    private RelativeLayout animalLayer;
    private FrameLayout canvasContainer;
    private ErasureView erasureView;
    private ErasureClickListener clickListener;

    public GivePolishView(Context context) {
        super(context);
        initViews();
    }

    public GivePolishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflates the layout straight into this LinearLayout and caches the container, the guide
     * layer and the finger image.
     */
    private void initViews() {
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.calrizo_widget_give_polish, this, true);
        canvasContainer = view.findViewById(R.id.calrizo_fl_canvas);
        animalLayer = view.findViewById(R.id.calrizo_rl_animal);
        fingerImage = view.findViewById(R.id.calrizo_iv_finger);

    }

    /**
     * Any running set is cancelled first, so repeated visibility changes never leave two sets
     * animating the finger.
     */
    private void startAnimation() {
        stopAnimation();
        if (animalLayer != null) {
            animalLayer.setVisibility(View.VISIBLE);
        }
        // The six X and six Y keyframes are paired by index, so the finger moves along a zigzag of
        // five segments. Over 3500 ms each segment takes about 700 ms, and the path loops forever.
        translationXAnimator =
                ObjectAnimator.ofFloat(fingerImage, "translationX", 235.f, 50.f, 250.f, 25.f, 270.f, 115.f);
        translationYAnimator =
                ObjectAnimator.ofFloat(fingerImage, "translationY", 5.f, 55.f, 40.f, 115.f, 70.f, 140.f);

        translationXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translationYAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        translationXAnimator.setDuration(3500);
        translationYAnimator.setDuration(3500);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationXAnimator, translationYAnimator);
        animatorSet.start();
    }

    private void stopAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public interface ErasureClickListener {
        void onClick(ViewGroup erasureView);
    }

    /**
     * Stores the listener even when the container is missing. The ErasureView is created and added
     * only when the container exists, filling it in both directions.
     */
    public void initErasureCanvas(Bitmap bitmap, int width, int height, ErasureClickListener clickListener) {
        this.clickListener = clickListener;
        if (canvasContainer == null) {
            return;
        }
        erasureView = new ErasureView(getContext());
        erasureView.init(bitmap, width, height);
        erasureView.setErasureListener(new ErasureView.ErasureListener() {
            @Override
            public void eraseSuccess() {
                if (GivePolishView.this.clickListener != null) {
                    GivePolishView.this.clickListener.onClick(GivePolishView.this);
                }
                // The one-second delay leaves the cleared canvas on screen briefly before the
                // guide layer and the eraser are torn down. The erasureView check stops a double
                // release if release ran first.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideAnimal();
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
        canvasContainer.addView(erasureView, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Stops the finger path, then removes the guide layer and drops its reference. A later
     * startAnimation then skips making the layer visible.
     */
    private void hideAnimal() {
        stopAnimation();
        if (animalLayer != null) {
            animalLayer.setVisibility(GONE);
            CalrizoViewUtil.removeSelfFromParent(animalLayer);
            animalLayer = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Only GONE stops the animation. VISIBLE and INVISIBLE both restart it.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == GONE) {
            stopAnimation();
        } else {
            startAnimation();
        }
    }

    /**
     * Stops the animation, releases the eraser, and detaches this view. A delayed eraseSuccess
     * task that runs later finds erasureView null and skips releasing it again.
     */
    public void release() {
        stopAnimation();
        if (erasureView != null) {
            erasureView.release();
            erasureView = null;
        }
        CalrizoViewUtil.removeSelfFromParent(this);
    }
}
