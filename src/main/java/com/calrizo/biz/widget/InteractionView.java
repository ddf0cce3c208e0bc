/*
 * Builds one interaction widget (shake, slide or sway) for an interstitial ad and places it in a
 * caller-supplied container. The constructor stores the container, type, template, slide width and
 * click listener, and sets defaults for the tips. The optional setters only store values; render()
 * then reads them to create the widget, style it, route its clicks to the InteractClickListener
 * and add it to the container. release() frees the widget and detaches the container, after which
 * the object holds neither.
 */
package com.calrizo.biz.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calrizo.R;
import com.calrizo.ad.widget.InterstitialAdView;
import com.calrizo.biz.widget.interaction.BaseInteractionView;
import com.calrizo.biz.widget.interaction.ShakeView;
import com.calrizo.biz.widget.interaction.SwayView;
import com.calrizo.biz.widget.interaction.TeetertotterView;
import com.calrizo.biz.widget.interaction.slideanimalview.SlideAnimalView;
import com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview.SlideBean;
import com.calrizo.biz.widget.interaction.slideview.SlideCircleView;
import com.calrizo.biz.widget.interaction.slideview.SlideView;
import com.calrizo.utils.CalrizoDisplayUtil;
import com.calrizo.utils.CalrizoLogUtil;
import com.calrizo.utils.CalrizoViewUtil;

public class InteractionView {

    private ViewGroup container;
    /**
     * Handed to the widget unchanged during render.
     */
    private double configRaft;
    /**
     * Given in dp; it is read back from the widget and converted to px for the layout params.
     */
    private int bottomMargin;
    private boolean showActionBar;
    private SlideBean slideBean;
    private boolean sensorEnable;
    private String slideTipsColor;
    private int slideType;
    private boolean showTips;
    private int templateId;
    private int slideWidth;
    private View slideView;
    private boolean tipsShadow;
    private int tipsSize;
    private String tipsColor;
    private int tipsStyle;
    private int tipsMargin;
    /**
     * Used only for sway views whose template is not 51.
     */
    private boolean useBigTeetertotterView;
    /**
     * Chooses the widget in setupView. Values other than 1, 2 and 5 leave view null, so nothing is
     * added.
     */
    private int interactionType;

    /**
     * Null until render creates a widget, and null again after release.
     */
    protected BaseInteractionView view;
    /**
     * Set only when render adds a widget; null otherwise.
     */
    protected RelativeLayout.LayoutParams layoutParams;

    protected InterstitialAdView.InteractClickListener clickListener;

    public InteractionView(ViewGroup container, int interactionType, int templateId, int width, int slideWidth, InterstitialAdView.InteractClickListener clickListener) {
        // Defaults are white size-16 tips with a shadow, style 0 and an 8 dp margin, and each can
        // be overridden by a setter before render.
        this.tipsShadow = true;
        this.tipsColor = "#ffffff";
        this.tipsSize = 16;
        this.tipsStyle = 0;
        this.tipsMargin = 8;
        this.showTips = true;
        this.bottomMargin = 0;
        this.useBigTeetertotterView = true;
        this.container = container;
        this.interactionType = interactionType;
        this.templateId = templateId;
        this.clickListener = clickListener;
        this.slideWidth = slideWidth;
        // The widget is not built here; render() builds it from the fields as they stand at that
        // call.
        init();
    }

    private void init() {

    }

    private void setupView() {
        // 1: shake, 2: slide, 5: sway
        switch (interactionType) {
            case 1: {
                createShakeView();
                break;
            }
            case 2: {
                createSlideView();

                // slideTipsColor reaches only the SlideAnimalView used by templates 22 and 23; the
                // other slide views never receive it.
                if (this.view != null && !TextUtils.isEmpty(slideTipsColor)
                        && this.view instanceof SlideAnimalView) {
                    ((SlideAnimalView) this.view).setTipsColor(slideTipsColor);
                }

                break;

            }
            case 5: {
                createSwayView();
                break;
            }
        }

        if (view != null) {
            view.setShowActionBarUi(showActionBar);
            view.setConfigRaft(configRaft);
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, so
            // tipsColor must be a form such as "#ffffff". tipsMargin is converted from dp to px.
            view.setInteractionTipsStyle(tipsSize, Color.parseColor(tipsColor), tipsShadow, CalrizoDisplayUtil.dp2px(tipsMargin), tipsStyle);
            view.setBottomMargin(bottomMargin);
            // clickListener is read at click time and may be null, in which case clicks are
            // dropped.
            view.setInteractionListener(new BaseInteractionView.InteractionListener() {
                @Override
                public void onClick(ViewGroup group, int position) {
                    if (null != clickListener) {
                        clickListener.onClick(group, position);
                    }
                }
            });
            // The bottom margin is read back from the widget, in dp, and converted to px.
            layoutParams = CalrizoViewUtil.getCustomInterstitialLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT, CalrizoDisplayUtil.dp2px(view.getBottomMargin()));
            container.addView(view, layoutParams);
        }
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * Returns null until render has built a widget, and after release.
     */
    public String getTips() {
        if (view != null) {
            return view.getTipsString();
        }
        return null;
    }

    public BaseInteractionView getView() {
        return view;
    }

    public void release() {
        CalrizoLogUtil.d("InteractionView release");
        // The widget is released before the container is emptied and detached from its parent.
        if (null != view) {
            view.release();
            view = null;
        }
        if (null != container) {
            container.setOnTouchListener(null);
            container.removeAllViews();
            CalrizoViewUtil.removeSelfFromParent(container);
            // With container null, render must not be called again, since each create method
            // dereferences it.
            container = null;
        }
    }

    private void createShakeView() {
        // With sensors enabled, no shake view is created and view keeps its earlier value, which
        // is null on a first render, so nothing is added.
        if (sensorEnable) {
            return;
        }
        view = new ShakeView(container.getContext(), showTips);
    }

    private void createSlideView() {
        // Templates 22 and 23 use SlideAnimalView, with a fresh SlideBean when none was set.
        if (templateId == 22 || templateId == 23) {
            if (slideBean == null) {
                slideBean = new SlideBean();
            }
            view = new SlideAnimalView(container.getContext(),
                    slideWidth, templateId, R.string.calrizo_slide_to_right_check, 0,
                    slideView, showTips, slideBean);
        } else {
            // Other templates choose the circle or plain slide view by slideType.
            if (slideType == SlideCircleView.SLIDE_CIRCLE_STYLE) {
                view = new SlideCircleView(container.getContext());
            } else {
                view = new SlideView(container.getContext(), false, showTips);
            }

            // The touch area is the container itself unless a separate slideView was supplied.
            if (slideView == null) {
                ((SlideView) view).registerSlideArea(container, true);
            } else {
                ((SlideView) view).registerSlideArea(slideView, true);
            }

        }
    }

    private void createSwayView() {
        // Like the shake case, enabled sensors suppress creation of the sway widget.
        if (sensorEnable) {
            return;
        }
        // Template 51 gets SwayView; all other templates get TeetertotterView, in its big or small
        // form.
        if (templateId == 51) {
            view = new SwayView(container.getContext(), showTips);
        } else {
            view = new TeetertotterView(container.getContext(), useBigTeetertotterView, showTips);
        }
    }

    /**
     * Setter values must be applied before this call; values set later don't reach the widget
     * already built.
     */
    public void render() {
        setupView();
    }

    public void setConfigRaft(double configRaft) {
        this.configRaft = configRaft;
    }

    /**
     * Expects dp, not px.
     */
    public void setInteractionViewBottom(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public void setShowActionBar(boolean showActionBar) {
        this.showActionBar = showActionBar;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public void setSlideBean(SlideBean slideBean) {
        this.slideBean = slideBean;
    }

    public void setSlideTipsColor(String slideTipsColor) {
        this.slideTipsColor = slideTipsColor;
    }

    public void setSlideType(int slideType) {
        this.slideType = slideType;
    }

    public void setSlideView(View slideView) {
        this.slideView = slideView;
    }

    public void setSlideWidth(int slideWidth) {
        this.slideWidth = slideWidth;
    }

    public void setTipsColorString(String tipsColor) {
        this.tipsColor = tipsColor;
    }

    public void setTipsMargin(int tipsMargin) {
        this.tipsMargin = tipsMargin;
    }

    public void setTipsShadow(boolean tipsShadow) {
        this.tipsShadow = tipsShadow;
    }

    public void setTipsSize(int tipsSize) {
        this.tipsSize = tipsSize;
    }

    public void setTipsStyle(int tipsStyle) {
        this.tipsStyle = tipsStyle;
    }

    public void setUseBigTeetertotterView(boolean useBigTeetertotterView) {
        this.useBigTeetertotterView = useBigTeetertotterView;
    }

    /**
     * Does nothing before render or after release.
     */
    public void stopAnim() {
        if (view != null) {
            view.stopAnimation();
        }
    }

}
