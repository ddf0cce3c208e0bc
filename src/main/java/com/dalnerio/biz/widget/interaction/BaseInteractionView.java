/*
 * Provides the shared base for interaction overlay views: a subclass inflates its layout into
 * rootView, after which the tip and jump-tip helpers can find and fill their TextViews, and a
 * registered InteractionListener receives gesture callbacks. The bottomMargin value and the empty
 * hooks for sensitivity, action bar and small style let each subclass adjust itself while callers
 * work only with this type.
 */
package com.dalnerio.biz.widget.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnerio.R;

public class BaseInteractionView extends FrameLayout {


    /**
     * Stays null until a subclass inflates its layout, and every text helper below returns early
     * while it is null.
     */
    protected View rootView;
    protected TextView interactionTips;
    protected InteractionListener listener;
    protected int bottomMargin = 0;


    public BaseInteractionView(@NonNull Context context) {
        super(context);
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

    /**
     * Drops the listener so no later gesture reaches it; subclasses override this to free their
     * own resources and call up first.
     */
    public void release() {
        listener = null;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Does nothing here; a subclass that detects motion overrides it to take a sensitivity value.
     */
    public void setConfigRaft(double raft) {}

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void setInteractionTips(int id) {
        if (rootView == null) {
            return;
        }
        interactionTips = rootView.findViewById(R.id.dalnerio_widget_tv_interaction_tips);
        if (interactionTips != null) {
            interactionTips.setText(id);
            interactionTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tips view must sit in a LinearLayout, since its params are cast to that type; with
     * hasShadow true any existing shadow is left as it is.
     */
    public void setInteractionTipsStyle(float size, int color, boolean hasShadow, int margin, int textStyle) {
        if (rootView == null) {
            return;
        }
        TextView tips = rootView.findViewById(R.id.dalnerio_widget_tv_interaction_tips);
        if (tips != null) {
            tips.setTextSize(size);
            tips.setTextColor(color);
            tips.setTypeface(null, textStyle);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tips.getLayoutParams();
            layoutParams.topMargin = margin;
            if (!hasShadow) {
                tips.setShadowLayer(0, 0, 0, 0);
            }
        }
    }

    public void setJumpTips(String tips) {
        if (rootView == null) {
            return;
        }
        // A null or empty string leaves the jump-tip view exactly as it was, including its
        // visibility.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        TextView tv = rootView.findViewById(R.id.dalnerio_widget_tv_jump_tips);
        if (tv != null) {
            tv.setText(tips);
            tv.setVisibility(View.VISIBLE);
        }
    }

    public void setShowActionBarUi(boolean showActionBarUi) {}

    public void setSmallUiStyle() {}

    public interface InteractionListener {

        /**
         * Receives the view that saw the gesture and a code for the kind of gesture.
         */
        void onClick(ViewGroup viewGroup, int gestureType);

    }
}
