/*
 * Hosts a single interaction widget in a container fixed to the constructor's width and height,
 * picking the widget from interactionType and viewStyle. The constructor records the size, the
 * click listener and a default slide width, and applies the layout size. The setters only store
 * values, so they take effect only if called before render(). render() builds the widget, applies
 * the tip, margin and action-bar settings, routes its clicks to clickListener and adds it as a
 * child. release() passes the teardown on to that widget.
 */
package com.dalnerio.biz.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dalnerio.R;
import com.dalnerio.ad.widget.InterstitialAdView;
import com.dalnerio.biz.widget.interaction.BaseInteractionView;
import com.dalnerio.biz.widget.interaction.ShakeView;
import com.dalnerio.biz.widget.interaction.SlideView;
import com.dalnerio.biz.widget.interaction.SwayView;
import com.dalnerio.biz.widget.interaction.TeetertotterView;
import com.dalnerio.biz.widget.interaction.slideanimalview.SlideAnimalView;
import com.dalnerio.utils.DalneRioDisplayUtil;
import com.dalnerio.utils.DalneRioViewUtil;

/**
 * 插页广告交互方式的view
 */
public class InteractionView extends RelativeLayout {

    /**
     * Null until render() builds a widget. It stays null for an unmapped interactionType, or when
     * sensorEnable stops the shake or sway widget from being created.
     */
    protected BaseInteractionView interaction;
    protected RelativeLayout.LayoutParams interactionParams;
    private double configRaft;
    private boolean sensorEnable;
    private boolean showActionBar;
    private int slideWidth;
    private String slideMaskColor;
    private String slideTipsColor;
    private boolean tipsShadow = true;
    private String tipsColorString = "#ffffff";
    private int tipsSize = 16;
    private int tipsStyle = 0;
    private int tipsMargin = 8;
    private int interactionViewBottom = 0;
    private int slideAnimalPosY;
    protected InterstitialAdView.InteractClickListener clickListener;

    private int interactionType;
    private int viewStyle;
    private int width;
    private int height;
    // 其他配置
    private boolean useBigTeetertotterView = true; // 使用大按钮摇动

    public InteractionView(@NonNull Context context, int interactionType, int viewStyle, int width, int height,
                           InterstitialAdView.InteractClickListener clickListener) {
        super(context);
        this.interactionType = interactionType;
        this.viewStyle = viewStyle;
        this.width = width;
        this.height = height;
        this.clickListener = clickListener;

        // Default slider width, a third of the container: a width of 900 gives 300. A later
        // setSlideWidth call replaces it.
        slideWidth = width / 3;

        applyLayoutSize();
    }

    private void applyInteraction() {
        // Type 1 builds a shake widget, 2 a slide widget and 5 a sway widget. Any other value
        // leaves interaction null, and nothing is added.
        switch (interactionType) {
            case 1:
                createShakeView();
                break;
            case 2:
                createSlideView();
                // The mask and tips colors only reach the SlideAnimalView used for styles 22 and
                // 23. Null or empty strings keep that widget's own defaults.
                if (interaction != null && !TextUtils.isEmpty(slideMaskColor) && interaction instanceof SlideAnimalView) {
                    ((SlideAnimalView) interaction).setMaskColor(slideMaskColor);
                }
                if (interaction != null && !TextUtils.isEmpty(slideTipsColor) && interaction instanceof SlideAnimalView) {
                    ((SlideAnimalView) interaction).setTipsColor(slideTipsColor);
                }
                break;
            case 5:
                createSwayView();
                break;
        }

        if (interaction != null) {
            interaction.setShowActionBarUi(showActionBar);
            interaction.setConfigRaft(configRaft);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // tipsColorString must be a valid color string. tipsMargin is given in dp and
            // converted to px here.
            interaction.setInteractionTipsStyle(tipsSize, Color.parseColor(tipsColorString), tipsShadow, DalneRioDisplayUtil.dp2px(tipsMargin), tipsStyle);
            // The slide widget for styles 22 and 23 is placed by slideAnimalPosY, so it gets no
            // bottom margin. Every other widget is offset from the bottom by
            // interactionViewBottom.
            if (interactionType != 2) {
                interaction.setBottomMargin(interactionViewBottom);
            } else {
                // 滑动扭蛋配置滑块位置，其余为距离底部位置
                if (viewStyle != 22 && viewStyle != 23) {
                    interaction.setBottomMargin(interactionViewBottom);
                }
            }

            interaction.setInteractionListener(new BaseInteractionView.InteractionListener() {
                @Override
                public void onClick(ViewGroup view, int type) {
                    if (clickListener != null) {
                        clickListener.onClick(view, type);
                    }
                }
            });

            // The margin is read back from the widget and run through dp2px, so the widget's value
            // is handled as dp.
            interactionParams = DalneRioViewUtil.getCustomInterstitialLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DalneRioDisplayUtil.dp2px(interaction.getBottomMargin()));
            // Each render() call builds and adds a new child and replaces the interaction
            // reference.
            addView(interaction, interactionParams);
        }
    }

    private void createShakeView() {
        // With sensors enabled no shake widget is created, so a type 1 render adds nothing.
        if (sensorEnable) {
            return;
        }
        interaction = new ShakeView(getContext());
    }

    private void createSlideView() {
        if (viewStyle == 22 || viewStyle == 23) {
            // A zero or negative position falls back to the vertical center: a height of 1600
            // gives 800.
            if (slideAnimalPosY <= 0) {
                slideAnimalPosY = height / 2;
            }
            interaction = new SlideAnimalView(getContext(), width, height, viewStyle, R.string.dalnerio_slide_to_right_check, slideAnimalPosY, 0, slideWidth);
        } else {
            SlideView slideView = new SlideView(getContext(), false);
            interaction = slideView;
            // Registers this whole container, not just the slider, as the area where the slide
            // gesture is detected.
            slideView.registerSlideArea(this, true);
        }
    }

    private void createSwayView() {
        if (sensorEnable) {
            return;
        }
        // Style 51 gives a SwayView. Every other style gives a TeetertotterView whose size follows
        // useBigTeetertotterView.
        if (viewStyle == 51) {
            interaction = new SwayView(getContext());
        } else {
            interaction = new TeetertotterView(getContext(), useBigTeetertotterView);
        }
    }

    private void applyLayoutSize() {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    /**
     * Only affects widgets built by later render() calls.
     */
    public void setUseBigTeetertotterView(boolean useBigTeetertotterView) {
        this.useBigTeetertotterView = useBigTeetertotterView;
    }

    public void release() {
        if (interaction != null) {
            interaction.release();
        }
    }

    /**
     * Call this after all the setters, because each setting is read only while the widget is being
     * built.
     */
    public void render() {
        applyInteraction();
    }

    public void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public void setShowActionBar(boolean showActionBar) {
        this.showActionBar = showActionBar;
    }

    public void setConfigRaft(double configRaft) {
        this.configRaft = configRaft;
    }

    public void setSlideAnimalPosY(int slideAnimalPosY) {
        this.slideAnimalPosY = slideAnimalPosY;
    }

    public void setSlideWidth(int slideWidth) {
        this.slideWidth = slideWidth;
    }

    public void setSlideMaskColor(String slideMaskColor) {
        this.slideMaskColor = slideMaskColor;
    }

    public void setSlideTipsColor(String slideTipsColor) {
        this.slideTipsColor = slideTipsColor;
    }

    public void setTipsColorString(String tipsColorString) {
        this.tipsColorString = tipsColorString;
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

    public void setInteractionViewBottom(int interactionViewBottom) {
        this.interactionViewBottom = interactionViewBottom;
    }
}
