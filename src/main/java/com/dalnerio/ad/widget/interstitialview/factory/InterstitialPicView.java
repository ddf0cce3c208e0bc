/*
 * Builds a picture-style interstitial ad from a layout resource and sizes it once its real
 * dimensions are known. initView inflates the layout and stores its child views in inherited
 * fields, so it must run before setConfigView, which reads them. setConfigView waits until the
 * picture is about to draw, then picks one of two layouts by displayType and records contentWidth
 * and contentHeight. The entry animation, tips, base config, click area and app badge are then
 * applied in that order from the recorded size.
 */
package com.dalnerio.ad.widget.interstitialview.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnerio.R;
import com.dalnerio.ad.bean.InterstitialAdInfo;
import com.dalnerio.ad.widget.InterstitialAdView;
import com.dalnerio.biz.bean.InterstitialStyleBean;
import com.dalnerio.utils.DalneRioDisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class InterstitialPicView extends InterstitialBase {

    public InterstitialPicView(InterstitialAdView bannerAdView, InterstitialAdInfo interstitialAdInfo) {
        super(bannerAdView, interstitialAdInfo);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false means parentView only supplies layout params; rootView is not attached
        // here and is handed out through getView.
        rootView = (ViewGroup) inflater.inflate(R.layout.dalnerio_interstitial_template_style_pic, parentView, false);
        fullScreenContainer = (RelativeLayout) rootView.findViewById(R.id.dalnerio_interstitial_full_screen_container);
        clickLayout = (ViewGroup) rootView.findViewById(R.id.dalnerio_interstitial_fl_click);
        container = (RelativeLayout) rootView.findViewById(R.id.dalnerio_interstitial_container);
        picImageView = (ImageView) rootView.findViewById(R.id.dalnerio_interstitial_iv_pic);
        adTargetView = (TextView) rootView.findViewById(R.id.dalnerio_tv_ad_target);
        adSourceView = (TextView) rootView.findViewById(R.id.dalnerio_banner_tv_ad_source);
        interactLayout = (RelativeLayout) rootView.findViewById(R.id.dalnerio_rl_ad_interact);
    }

    @Override
    public void setConfigView() {
        ViewTreeObserver observer = picImageView.getViewTreeObserver();
        // Sizes are read in a pre-draw callback because getWidth returns 0 until the view has been
        // laid out.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver observer = picImageView.getViewTreeObserver();
                // If the observer is no longer alive the frame is drawn without running any of the
                // configuration below.
                if (!observer.isAlive()) {
                    return true;
                }
                // Removing the listener first makes the configuration run at most once, even
                // though later frames also fire pre-draw.
                observer.removeOnPreDrawListener(this);

                int squareWith;
                int width;
                int height;
                if (displayType == 1) {
                    // 图片比例为9:16，高度按图片宽度比例调整
                    ViewGroup.LayoutParams lp = picImageView.getLayoutParams();
                    width = picImageView.getWidth();
                    // Height follows a 9:16 ratio with integer division, e.g. a width of 540 gives
                    // 540 * 16 / 9 = 960.
                    height = width * 16 / 9;
                    lp.height = height;
                    picImageView.setLayoutParams(lp);

                    //修改容器宽度
                    ViewGroup.LayoutParams lp0 = container.getLayoutParams();
                    squareWith = width;
                    lp0.width = squareWith;
                    container.setLayoutParams(lp0);

                    contentWidth = squareWith;
                    contentHeight = height;
                    // The start offset is 35dp plus half the screen space left around the picture,
                    // e.g. a screen height of 1920 and a picture height of 960 give dp2px(35) +
                    // 480.
                    animatePic(InterstitialPicView.this, DalneRioDisplayUtil.dp2px(35) + (DalneRioDisplayUtil.getScreenHeight() - height) / 2, DalneRioDisplayUtil.dp2px(27), -1);
                } else {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
                    // -1 is MATCH_PARENT, so the container fills the root and its margins are
                    // cleared.
                    lp.width = -1;
                    lp.height = -1;
                    lp.topMargin = 0;
                    lp.bottomMargin = 0;
                    lp.leftMargin = 0;
                    lp.rightMargin = 0;
                    container.setLayoutParams(lp);

                    //调整按钮边距
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) adTargetView.getLayoutParams();
                    lp2.rightMargin = DalneRioDisplayUtil.dp2px(20);
                    lp2.bottomMargin = DalneRioDisplayUtil.dp2px(20);
                    adTargetView.setLayoutParams(lp2);

                    //调整标识边距
                    RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) adSourceView.getLayoutParams();
                    lp3.leftMargin = DalneRioDisplayUtil.dp2px(10);
                    lp3.topMargin = DalneRioDisplayUtil.dp2px(10);
                    adSourceView.setLayoutParams(lp3);

                    // The container fills the root in this branch, so the root's size is recorded
                    // as the content size.
                    contentWidth = rootView.getWidth();
                    contentHeight = rootView.getHeight();

                    animatePic(InterstitialPicView.this, DalneRioDisplayUtil.dp2px(60), DalneRioDisplayUtil.dp2px(20), -1);
                }
                //标签配置
                applyTips(InterstitialPicView.this);
                // Runs after the size fields are set, since applyTips above already reads
                // contentWidth.
                InterstitialPicView.this.applyBaseConfig();
                addClickViews(container, container, 5, 5);
                //应用角标
                addAppInfo(DalneRioDisplayUtil.dp2px(DalneRioDisplayUtil.activityIsLandscape(context) ? 160 : -1));
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    @Override
    public List<View> getClickViewList() {
        // A new empty list is returned on each call; this class registers the container through
        // addClickViews in setConfigView.
        return new ArrayList<>();
    }

    @Override
    public ViewGroup getFullScreenContainer() {
        return fullScreenContainer;
    }

    @Override
    public ViewGroup getExposureView() {
        return clickLayout;
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * 动效配置
     */
    public static void animatePic(InterstitialPicView interstitialPicView, int start, int up, int leftOrRight) {
        interstitialPicView.animatePicIn(start, up, leftOrRight);
    }

    private void animatePicIn(int start, int up, int leftOrRight) {
        // The animation is only added when isAnimationEnabled returns true, and it lasts 800 ms.
        if (isAnimationEnabled()) {
            addActionBarAni(rootView, start, up, leftOrRight, 800L);
        }
    }

    /**
     * 标签配置
     */
    public static void applyTips(InterstitialPicView interstitialPicView) {
        interstitialPicView.setupTips();
    }

    private void setupTips() {
        InterstitialStyleBean interstitialStyleBean = new InterstitialStyleBean();
        interstitialStyleBean.setTipsSize(20);
        interstitialStyleBean.setTipsColor("#ffffff");
        interstitialStyleBean.setShade(true);
        interstitialStyleBean.setTipsMargin(10);
        interstitialStyleBean.setTipsStyle(1);
        // The tips width is a third of contentWidth, e.g. 540 gives 180, so this must run after
        // setConfigView has set contentWidth.
        addTips(contentWidth / 3, "", "", 0, interstitialStyleBean, 120, true);
    }
}
