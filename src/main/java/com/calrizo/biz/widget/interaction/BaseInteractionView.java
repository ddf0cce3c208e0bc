/*
 * Base FrameLayout for interaction widgets that show a tips label and report a user action through
 * InteractionListener. A subclass inflates its layout and sets rootView. The tips and style
 * setters then look up their TextViews by id inside rootView, and they quietly do nothing while
 * rootView is still null. Several methods are empty hooks that subclasses override to change
 * margins, thresholds, animation or sizing.
 */
package com.calrizo.biz.widget.interaction;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrizo.R;

public class BaseInteractionView extends FrameLayout {

    protected TextView tipsView;
    protected InteractionListener listener = null;
    protected int bottomMargin = 0;
    protected View rootView;
    /**
     * Set only by the flag constructor. When true, setInteractionTips forces the tips view
     * visible; otherwise its visibility stays as the layout declares it.
     */
    protected boolean tipsVisible;
    /**
     * Stored before the rootView check, so getTipsString returns the text even when no layout has
     * been inflated yet.
     */
    private String tipsText;
    public BaseInteractionView(@NonNull Context context, boolean flag) {
        super(context);
        this.tipsVisible=flag;
    }

    public BaseInteractionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseInteractionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public String getTipsString() {
        return tipsText;
    }

    /**
     * Here only the listener is dropped; subclasses extend this to free sensors, handlers and
     * animations.
     */
    public void release() {
        this.listener = null;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Besides setting the text, this caches the found view in tipsView, which subclasses later
     * restyle.
     */
    public void setInteractionTips(int resId) {
        tipsText = getContext().getString(resId);
        if (rootView == null) {
            return;
        }
        tipsView = rootView.findViewById(R.id.calrizo_widget_tv_interaction_tips);
        if (tipsView != null) {
            tipsView.setText(resId);
            if (tipsVisible) {
                tipsView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Null or empty tips leave the jump tips view exactly as it was.
     */
    public void setJumpTips(String tips) {
        if (rootView == null) {
            return;
        }
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        TextView jumpTips = rootView.findViewById(R.id.calrizo_widget_tv_jump_tips);
        if (jumpTips != null) {
            jumpTips.setText(tips);
            jumpTips.setVisibility(View.VISIBLE);
        }
    }

    public void stopAnimation() {
    }

    /**
     * bold is passed as the Typeface style int. The cast needs the tips view's parent to be a
     * LinearLayout. A true isAddShadow keeps whatever shadow the layout defines; false clears it.
     */
    public void setInteractionTipsStyle(float textSize, int textColor, boolean isAddShadow, int topMargin, int bold) {
        if (rootView == null) {
            return;
        }
        TextView tv = rootView.findViewById(R.id.calrizo_widget_tv_interaction_tips);
        if (tv != null) {
            tv.setTextSize(textSize);
            tv.setTextColor(textColor);
            tv.setTypeface(null, bold);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.topMargin = topMargin;
            if (!isAddShadow) {
                tv.setShadowLayer(0.0F, 0.0F, 0.0F, Color.TRANSPARENT);
            }
        }
    }

    public void setShowActionBarUi(boolean isShowActionBar) {
    }

    public void setConfigRaft(double configRaft) {
    }

    public void setSmallUiStyle() {

    }

    /**
     * from tells where the action came from; ShakeView always passes 1.
     */
    public interface InteractionListener {
        void onClick(ViewGroup viewGroup, int from);
    }
}
