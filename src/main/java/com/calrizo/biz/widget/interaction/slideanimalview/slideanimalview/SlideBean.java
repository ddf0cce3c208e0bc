/*
 * Layout settings for a slide-guide hint: padding around it, the finger image size and its
 * offsets, and an optional mask. Two constructors give fixed presets. Padding values are converted
 * from dp to pixels with dp2px, while finger sizes and drifts are stored as plain numbers. Setters
 * exist for the paddings and the finger values but not for showMask or maskPadding.
 */
package com.calrizo.biz.widget.interaction.slideanimalview.slideanimalview;

import com.dalnerio.utils.DalneRioDisplayUtil;

public class SlideBean {
    /**
     * Default preset: no top padding, and the mask stays off because showMask defaults to false
     * and maskPadding to 0.
     */
    public SlideBean() {
        paddingLeft = DalneRioDisplayUtil.dp2px(20);
        paddingRight = DalneRioDisplayUtil.dp2px(20);
        paddingTop = 0;
        paddingBottom = DalneRioDisplayUtil.dp2px(50);
        fingerSizeWidth = 60;
        fingerSizeHeight = 69;
        // Integer division: 60 / 3 gives a horizontal drift of 20.
        fingerXDrift = fingerSizeWidth / 3;
        fingerYDrift = 0;
    }

    public SlideBean(int orientation) {
        paddingLeft = DalneRioDisplayUtil.dp2px(20);
        paddingRight = DalneRioDisplayUtil.dp2px(20);
        paddingTop = DalneRioDisplayUtil.dp2px(25);
        // Orientation 23 gets 50dp of bottom padding, and any other value gets 35dp.
        if (orientation == 23) {
            paddingBottom = DalneRioDisplayUtil.dp2px(50);
        } else {
            paddingBottom = DalneRioDisplayUtil.dp2px(35);
        }
        fingerSizeWidth = 70;
        fingerSizeHeight = 80;
        // 70 / 3 truncates to 23.
        fingerXDrift = fingerSizeWidth / 3;
        fingerYDrift = -10;
        // This constructor is the only place that turns the mask on, since showMask has no setter.
        showMask = true;
        maskPadding = DalneRioDisplayUtil.dp2px(10);
    }

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int fingerSizeWidth;
    private int fingerSizeHeight;
    private int fingerXDrift;
    private int fingerYDrift;
    /**
     * Read through isShowMask; fixed once a constructor has run.
     */
    private boolean showMask;
    private int maskPadding;

    public int getFingerSizeHeight() {
        return fingerSizeHeight;
    }

    public int getFingerSizeWidth() {
        return fingerSizeWidth;
    }

    public int getFingerXDrift() {
        return fingerXDrift;
    }

    public int getFingerYDrift() {
        return fingerYDrift;
    }

    public int getMaskPadding() {
        return maskPadding;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public boolean isShowMask() {
        return showMask;
    }

    public void setFingerSizeHeight(int fingerSizeHeight) {
        this.fingerSizeHeight = fingerSizeHeight;
    }

    /**
     * Setting the width does not recompute fingerXDrift, so the drift keeps its constructor value
     * unless setFingerXDrift is also called.
     */
    public void setFingerSizeWidth(int fingerSizeWidth) {
        this.fingerSizeWidth = fingerSizeWidth;
    }

    public void setFingerXDrift(int fingerXDrift) {
        this.fingerXDrift = fingerXDrift;
    }

    public void setFingerYDrift(int fingerYDrift) {
        this.fingerYDrift = fingerYDrift;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }
}
