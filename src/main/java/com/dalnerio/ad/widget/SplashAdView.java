/*
 * Builds the full-screen splash ad view and routes every user action on it. The constructor lays
 * out the creative: an image, or for creative type 4 a native card on a random gradient. It then
 * adds either the standard interaction set or, for style id "0002", an arc-based small style,
 * followed by ad labels and an app-info line. render later adds the optional rain layer and binds
 * the skip button. Every interaction path ends in handleAdClick, which reports only the first
 * click, while the skip button reports skip and close instead.
 */
package com.dalnerio.ad.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnerio.JgAds;
import com.dalnerio.R;
import com.dalnerio.ad.SplashAd;
import com.dalnerio.ad.activity.AppPermissionsActivity;
import com.dalnerio.ad.activity.WebViewActivity;
import com.dalnerio.ad.base.BaseAdInfo;
import com.dalnerio.ad.bean.SplashAdInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.ad.widget.splashview.base.BaseSplashAdViewContainer;
import com.dalnerio.core.bean.AdData;
import com.dalnerio.core.bean.AppInfo;
import com.dalnerio.core.callback.AdLoadListener;
import com.dalnerio.core.listener.OnSingleClickListener;
import com.dalnerio.biz.widget.SplashArcView;
import com.dalnerio.biz.widget.interaction.BaseInteractionView;
import com.dalnerio.biz.widget.interaction.ShakeView;
import com.dalnerio.biz.widget.interaction.SlideView;
import com.dalnerio.biz.widget.interaction.SwayView;
import com.dalnerio.biz.widget.interaction.TeetertotterView;
import com.dalnerio.biz.widget.rain.RainView;
import com.dalnerio.biz.widget.roundimage.RoundedImageView;
import com.dalnerio.utils.DalneRioDisplayUtil;
import com.dalnerio.utils.DalneRioViewUtil;

/**
 * Container whose children are stacked in the order they are added: content first, then
 * interaction views, labels and app info, so later additions draw above the creative.
 */
public class SplashAdView extends BaseSplashAdViewContainer {

    /** 雨滴view */
    private RainView rainView;

    /** 交互view */
    protected BaseInteractionView interactionView;

    /**
     * One-shot guard for handleAdClick; once set it is never cleared, so repeated taps or gestures
     * from different interaction views report a single click.
     */
    private boolean clicked;

    /**
     * Holds the view most recently passed to setClickView, so the last registration wins and
     * getClickView returns it.
     */
    private View clickView;

    /**
     * Inflated creative layout, either the native card or the image layout, added as the first
     * child by initView.
     */
    private View adContentView;

    /**
     * Three gradient backgrounds, one of which addNativeStyleView picks at random.
     */
    private int[] gradientBackgrounds={R.drawable.dalnerio_bg_splash_gradient1,R.drawable.dalnerio_bg_splash_gradient2,R.drawable.dalnerio_bg_splash_gradient3};

    /**
     * Call order matters: adListener and adInfo must be set before initView, because initView
     * reads getAdInfo() and builds all children immediately.
     */
    public SplashAdView(@NonNull SplashAd ad, @NonNull SplashAdInfo adInfo, AdLoadListener adListener) {
        super(ad, ad.getCountDownTime());
        this.adListener = adListener;
        setAdInfo(adInfo);
        initView();
    }

    private AdLoadListener adListener;

    /**
     * 处理广告点击
     */
    public static void dispatchAdClick(SplashAdView adView, int type) {
        // Static entry point that runs the same first-click-only handling as taps on this view.
        adView.handleAdClick(type);
    }

    /**
     * 获取跳过按钮
     */
    private View getSkipView() {
        // A skip view supplied by the ad is used as is and not added here; only the default skip
        // view is added to this container, aligned to the bottom.
        View skipView;
        if (getAd().getSkipView() != null) {
            skipView = getAd().getSkipView();
        } else {
            skipView = DalneRioViewUtil.getDefaultSkipView(getContext());
            addView(skipView, DalneRioViewUtil.getDefaultJumpViewLayoutParams(getContext(), getAd().isImmersive(), RelativeLayout.ALIGN_PARENT_BOTTOM));
        }
        skipView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Marks the status as skipped before exposure and close are reported, so later
                // reads of the status see the skip.
                if (getAdInfo().getAdInfoStatus()!=null){
                    getAdInfo().getAdInfoStatus().setSkipped(true);
                }
                onAdExpose();
                cancelCountDown();
                // onAdSkip is sent only when the SplashAd has a listener, while onAdClose below is
                // sent in every case.
                if(((SplashAd) getAd()).getListener()!=null){
                    getAd().onAdSkip(getAdInfo());
                }
                getAd().onAdClose(getAdInfo());
            }
        });
        return skipView;
    }


    @Override
    public void onViewExpose() {
        // Assumes this view already has a ViewGroup parent; its measured height is compared with
        // the screen height.
        ViewGroup mRlContentView = (ViewGroup) this.getParent();
        int height=mRlContentView.getHeight();
        int screenHeight=DalneRioDisplayUtil.getScreenHeight();
        // Example: a 1400 px container on a 1920 px screen gives about 0.729, so exposure fails
        // with error -3002. A 1440 px container gives exactly 0.75 and exposes normally.
        if(height/(double) screenHeight<0.75){
            if(adListener!=null){
                adListener.onAdFailed(new DalneRioError(-3002, String.format("开屏广告容器高度小于屏幕高度的百分之75,当前广告容器高度%1$dpx,屏幕高度%2$dpx",height,screenHeight)));
            }
        }else {
            super.onViewExpose();
        }
    }

    /**
     * Returns null when ad info or ad data is missing; the hot-area builder receives that value
     * unchanged.
     */
    private String getActionButtonContent() {
        if (getAdInfo() != null && getAdInfo().getAdData() != null) {
            return getAdInfo().getAdData().getActionButtonText();
        }
        return null;
    }

    /**
     * 底部点击区域
     */
    private void addDefaultHotArea() {
        // Example on a 1080x1920 screen: width = 885 px (82%) and height = 163 px (8.5%). On a 500
        // px tall screen the height would be 42 px, so it is raised to the 50 dp minimum.
        int width = (int) (DalneRioDisplayUtil.getScreenWidth() * 0.82);
        int height = (int) (DalneRioDisplayUtil.getScreenHeight() * 0.085);
        if (height < DalneRioDisplayUtil.dp2px(50)) {
            height = DalneRioDisplayUtil.dp2px(50);
        }
        View view = DalneRioViewUtil.getDefaultHotAreaView(this, getActionButtonContent(), width, height);
        // The inner action-button container, not the whole hot-area view, becomes the click view
        // and gets the click listener.
        LinearLayout actionButton = (LinearLayout)view.findViewById(R.id.dalnerio_splash_action_button_container);
        addView(view, DalneRioViewUtil.getDefaultHotAreaViewLayoutParams());
        setClickView(actionButton, true);
    }

    /**
     * 添加滑动view
     */
    private void addSlideView() {
        // The slide view is registered as clickView without a click listener (delayEvent false);
        // its clicks arrive only through the interaction listener set in setupInteraction.
        SlideView slideView=new SlideView(getContext(),true);
        interactionView=slideView;
        slideView.registerSlideArea(this, false);
        slideView.registerSlideArea(interactionView, true);
        setClickView(interactionView, false);
    }

    /**
     * 设置点击view，delayEvent为true时为其绑定点击事件
     */
    private void setClickView(View view, boolean delayEvent) {
        // Overwrites any earlier clickView. For example, setupInteraction calls addDefaultHotArea
        // after its switch, so the action button ends up as clickView for every type but 3.
        clickView = view;
        if (delayEvent) {
            view.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Passes 0 as the click type for plain taps, unlike gesture views, which pass
                    // their direction.
                    handleAdClick(0);
                }
            });
        }
    }

    /**
     * 添加广告标识
     */
    private void addTargetViews() {
        if (getAdInfo() != null && getAdInfo().getAdData() != null) {
            if (!TextUtils.isEmpty(getAdInfo().getAdData().getBottomRightAdTarget())) {
                // Both labels use the same value 20 and are added only when their text is
                // non-empty.
                DalneRioViewUtil.addDefaultAdTargetViewToBottomRight(getAdInfo().getAdData().getBottomRightAdTarget(), this, 20);
            }
            if (!TextUtils.isEmpty(getAdInfo().getAdData().getTopLeftAdTarget())) {
                DalneRioViewUtil.addDefaultAdTargetViewToTopLeft(getAdInfo().getAdData().getTopLeftAdTarget(), this, 20);
            }
        }
    }

    /**
     * 晃一晃
     */
    private void addShakeView() {
        // With sensors disabled no shake view is created, so interactionView stays null and only
        // the hot area remains clickable.
        if(isSensorDisabled()){
            return;
        }
        interactionView = new ShakeView(getContext());
        setClickView(interactionView, true);
    }

    /**
     * 判断是否禁用传感器
     */
    private boolean isSensorDisabled(){
        // Without an ad, sensors count as enabled.
        if(getAd()==null){
            return false;
        }
        return getAd().sensorDisable();
    }

    /**
     * 底部点击区域，整个view可点击
     */
    private void addHotArea() {
        int width = (int) (DalneRioDisplayUtil.getScreenWidth() * 0.82);
        int height = (int) (DalneRioDisplayUtil.getScreenHeight() * 0.085);
        if (height < DalneRioDisplayUtil.dp2px(50)) {
            height = DalneRioDisplayUtil.dp2px(50);
        }
        View defaultHotAreaView=DalneRioViewUtil.getDefaultHotAreaView(this, getActionButtonContent(), width, height);
        addView(defaultHotAreaView, DalneRioViewUtil.getDefaultHotAreaViewLayoutParams());
        // Registers the container itself rather than the hot-area view, so a tap anywhere on the
        // ad triggers handleAdClick(0).
        setClickView(this, true);
    }

    /**
     * 扭动
     */
    private void addTeeterView() {
        // The teeter view gets a tap listener through setClickView and, later, the gesture
        // listener set by the caller.
        interactionView = new TeetertotterView(getContext(),true);
        setClickView(interactionView, true);
    }

    /**
     * 添加雨滴
     */
    private void addRainView() {
        // Rain is added only when at least one rain image exists; otherwise rainView stays null
        // and release skips it.
        if (getAdInfo() != null && getAdInfo().getAdData() != null&&getAdInfo().getAdData().getRainImages() != null && getAdInfo().getAdData().getRainImages().size() != 0) {
            rainView = new RainView(getContext());
            rainView.setRainImages(getAdInfo().getAdData().getRainImages());
            rainView.setInteractClickListener(new InterstitialAdView.InteractClickListener() {
                @Override
                public void onClick(View v, int direction) {
                    // Every rain hit reports click type 999, whatever the direction.
                    handleAdClick(999);
                }
            });
            // Added at full width and height during render, after initView, so the rain layer
            // covers all earlier children.
            addView(rainView, new RelativeLayout.LayoutParams(-1, -1));
        }
    }

    /**
     * 左右摇摆
     */
    private void addSwayView() {
        interactionView = new SwayView(getContext());
        setClickView(interactionView, true);
    }

    /**
     * 按交互子类型添加摇摆或扭动view
     */
    private void addInteractionByType(){
        if(isSensorDisabled()){
            return;
        }
        if (getAdInfo() == null) {
            return;
        }
        if (getAdInfo().getAdData() == null) {
            return;
        }
        // Interaction subtype 51 selects the sway view; any other subtype, including unset values,
        // selects the teeter view.
        if (getAdInfo().getAdData().getInteractionSubType() == 51) {
            addSwayView();
        }else{
            addTeeterView();
        }
    }

    /**
     * 设置交互类型
     * 1：晃动
     * 2：滑动
     * 3：整个view点击
     * 5：摇摆或扭动
     */
    private void setupInteraction(){
        // Missing ad data falls back to the bottom hot area only.
        if(getAdInfo()==null||getAdInfo().getAdData()==null){
            addDefaultHotArea();
            return;
        }
        // Interaction types not listed, such as 0 or 4, match no case; they add nothing here and
        // get only the default hot area below.
        switch (getAdInfo().getAdData().getInteractionType()){
            case 1:
                addShakeView();
                break;
            case 2:
                addSlideView();
                break;
            case 3:
                addHotArea();
                break;
            case 5:
                addInteractionByType();
                break;
        }
        // 类型3已自行添加点击区域
        if(getAdInfo().getAdData().getInteractionType()!=3){
            // 设置下方点击区域
            addDefaultHotArea();
        }
        // Null when sensors are disabled or the type creates no view; in that case only the hot
        // area handles clicks.
        if(interactionView!=null){
            interactionView.setConfigRaft(getAdInfo().getAdData().getConfigRaft());
            interactionView.setInteractionListener(new BaseInteractionView.InteractionListener() {
                @Override
                public void onClick(ViewGroup v, int direction) {
                    handleAdClick(direction);
                }
            });
            // The bottom margin comes from the interaction view in dp and is converted to pixels
            // for the layout params.
            addView(interactionView,  DalneRioViewUtil.getDefaultSlideViewLayoutParams(DalneRioDisplayUtil.dp2px(interactionView.getBottomMargin())));
        }
    }

    private void initView() {
        // Assumes ad info and ad data are present; the creative is added first so later children
        // draw above it.
        if(4==getAdInfo().getAdData().getCreativeType()){
            addNativeStyleView();
        }else{
            addImageSplashView();
        }
        // Clears any click listener on the container before the interaction setup; addHotArea sets
        // one again for type 3.
        resetClickListener();
        String styleId = getStyleId();
        // Style "0002" uses the arc plus small-style interactions, and every other style id uses
        // setupInteraction.
        if("0002".equals(styleId)){
            addArcView();
            setupSmallStyle();
        }else{
            setupInteraction();
        }
        addTargetViews();
        // The style id is passed on so the app-info line skips its background in the "0002" style.
        addAppInfoText(styleId);
    }


    private void addNativeStyleView() {
        AdData adData =getAdInfo().getAdData();
        if(adData==null){
            return;
        }
        adContentView = (ViewGroup) ((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dalnerio_view_native_adapter_splash,this,false);
        // Example: 1080 px screen width with 76 dp at a density of 3 (228 px) gives width 852 px
        // and height 852 * 9 / 16 = 479 px, a 16:9 image.
        int width  = getContext().getResources().getDisplayMetrics().widthPixels- DalneRioDisplayUtil.dp2px(76);
        RoundedImageView imageView = adContentView.findViewById(R.id.dalnerio_iv_splash_image);
        TextView itvDesc= adContentView.findViewById(R.id.dalnerio_tv_splash_desc);
        JgAds.getInstance().getImageLoader().loadImage(getContext(), adData.getImageUrl(), imageView,imageLoaderCallback);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = width * 9 / 16;
        imageView.setLayoutParams(params);
        imageView.setCornerRadius(DalneRioDisplayUtil.dp2px(8));
        itvDesc.setText(adData.getDesc());
        // Math.random() * 3 lies in [0, 3), so the cast yields 0, 1 or 2, a valid index into the
        // three gradients.
        int random=(int) (Math.random() * 3 + 0);
        setBackgroundResource(gradientBackgrounds[random]);
        addView(adContentView);
    }

    private SplashArcView arcView;

    /**
     * 弧形view
     */
    private void addArcView(){
        // Runs only once per instance; a second call leaves the existing arc and its animation
        // untouched.
        if(arcView==null){
            arcView=new SplashArcView(getContext());
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            arcView.setLayoutParams(layoutParams);
            addView(arcView);
            arcView.setAnimTransDistancePx(DalneRioDisplayUtil.dp2px(36));
            arcView.startAnim();
            // Registers the arc as clickView with a tap listener; a later setShakeView or
            // sway/teeter call in setupSmallStyle replaces it as clickView.
            setClickView(arcView, true);
        }
    }

    /**
     * 图片类型开屏
     */
    private void addImageSplashView(){
        adContentView=((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dalnerio_splash_view,this,false);
        ImageView imageView = adContentView.findViewById(R.id.dalnerio_splash_iv_image);
        // Image loading is asynchronous through the shared loader, reporting to
        // imageLoaderCallback.
        JgAds.getInstance().getImageLoader().loadImage(getContext(), getAdInfo().getAdData().getImageUrl(), imageView,imageLoaderCallback);
        addView(adContentView);
    }

    private String getStyleId(){
        // Any exception along the chain, such as a null ad data or style config, yields the
        // default style id "0001".
        try {
            return getAdInfo().getAdData().getStyleConfig().getStyleId();
        }catch (Exception e){
            return "0001";
        }
    }

    /**
     * 重新设置点击事件
     */
    private void resetClickListener(){
        setOnClickListener(null);
    }


    @Override
    public View getClickView() {
        return clickView;
    }

    private void handleAdClick(int type) {
        // Later calls return at once, so each instance reports at most one click.
        if (clicked) {
            return;
        }
        clicked = true;
        if (getAdInfo()!=null&&getAdInfo().getAdInfoStatus() != null) {
            getAdInfo().getAdInfoStatus().setClicked(true);
        }
        // Exposure is reported before the click, so a click that happens before normal exposure
        // still counts an impression first.
        onAdExpose();
        if (getAd() != null) {
            getAd().onAdClick(this, getAdInfo(), type);
        }
        cancelCountDown();
        // The countdown is cancelled before setNeedToMain, so the timer no longer runs once the
        // click is handled.
        setNeedToMain();
    }


    @Override
    public void release() {
        // Child views are released and their fields nulled, so a second release call skips them;
        // the container is then detached and emptied.
        super.release();
        if (rainView != null) {
            rainView.release();
            rainView = null;
        }
        if (arcView != null) {
            arcView.release();
            arcView = null;
        }
        if (interactionView != null) {
            interactionView.release();
            interactionView = null;
        }
        DalneRioViewUtil.removeSelfFromParent(this);
        removeAllViews();
    }

    public void render() {
        // Rain is added before the skip view is fetched, so a default skip view added by
        // getSkipView draws above the rain layer.
        prepareContent();
        refreshView(this,  getSkipView());
    }

    public void prepareContent() {
        addRainView();
    }

    private void setupArcInteraction(){
        if(arcView!=null){
            arcView.setSlideActionVisibility(View.VISIBLE);
            // Unlike setupArcSmall, the container is registered with true; both variants route arc
            // gestures to handleAdClick with the gesture direction.
            arcView.registerSlideArea(this, true);
            arcView.registerSlideArea(arcView, true);
            arcView.setInteractionListener(new BaseInteractionView.InteractionListener() {
                @Override
                public void onClick(ViewGroup v, int direction) {
                    handleAdClick(direction);
                }
            });
        }
    }


    private void setupArcSmall(){
        if(arcView!=null){
            arcView.setSlideActionVisibility(View.VISIBLE);
            // Used as the fallback in the small style whenever no separate interaction view is
            // created.
            arcView.registerSlideArea(this, false);
            arcView.registerSlideArea(arcView, true);
            arcView.setInteractionListener(new BaseInteractionView.InteractionListener() {
                @Override
                public void onClick(ViewGroup v, int direction) {
                    handleAdClick(direction);
                }
            });
        }

    }

    private void setupSmallStyle(){
        if(getAdInfo()==null||getAdInfo().getAdData()==null){
            setupArcSmall();
            return;
        }
        switch (getAdInfo().getAdData().getInteractionType()){
            case 1:
                // Shake and sway/teeter need sensors; when they are disabled the arc's slide
                // action is used instead.
                if(!isSensorDisabled()){
                    addShakeView();
                }else{
                    setupArcSmall();
                }
                break;
            case 2:
                setupArcSmall();
                break;
            case 3:
                setupArcInteraction();
                break;
            case 5:
                if(!isSensorDisabled()){
                    addInteractionByType();
                }else{
                    setupArcSmall();
                }
                break;
            default:
                setupArcSmall();
                break;
        }
        // The hint text is added for every interaction type, 56 dp above the bottom edge.
        addHintView();
        if(interactionView!=null){
            // The view is switched to the small UI style before config and listener are applied
            // and before it is added.
            interactionView.setSmallUiStyle();
            interactionView.setConfigRaft(getAdInfo().getAdData().getConfigRaft());
            interactionView.setInteractionListener(new BaseInteractionView.InteractionListener() {
                @Override
                public void onClick(ViewGroup v, int direction) {
                    handleAdClick(direction);
                }
            });
            addView(interactionView,  DalneRioViewUtil.getDefaultSlideViewLayoutParams(DalneRioDisplayUtil.dp2px(interactionView.getBottomMargin())));
        }
    }

    private void addHintView(){
        TextView tvHint=new TextView(getContext());
        tvHint.setText("点击前往三方应用或查看详情页");
        tvHint.setTextSize(18);
        tvHint.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.bottomMargin=DalneRioDisplayUtil.dp2px(56);
        tvHint.setLayoutParams(layoutParams);
        addView(tvHint);
    }

    /**
     * 添加app应用信息
     */
    private void addAppInfoText(String styleId) {
        try {
            // The whole method sits in a try block, so any failure silently leaves the ad without
            // an app-info line.
            BaseAdInfo adInfo = (SplashAdInfo) getAdInfo();
            if(adInfo==null){
                return;
            }
            AdData adData = adInfo.getAdData();
            if(adData==null){
                return;
            }
            // Nothing is shown unless the data asks for app info and the app info exists and is
            // not hidden.
            if(!adData.shouldShowAppInfo()){
                return;
            }
            AppInfo info = adData.getAppInfo();
            if (info == null) {
                return;
            }
            if (info.isHidden()) {
                return;
            }
            SpannableStringBuilder spannableStringBuilder= new SpannableStringBuilder();
            // Each present field is appended with a trailing full-width semicolon. For example,
            // name X, version 1.0 and no developer give "应用名称：X；版本号：1.0；".
            if(!TextUtils.isEmpty(info.getAppName())){
                spannableStringBuilder.append("应用名称：");
                spannableStringBuilder.append(info.getAppName());
                spannableStringBuilder.append("；");
            }
            if(!TextUtils.isEmpty(info.getVersionName())){
                spannableStringBuilder.append("版本号：");
                spannableStringBuilder.append(info.getVersionName());
                spannableStringBuilder.append("；");
            }
            if(!TextUtils.isEmpty(info.getDeveloper())){
                spannableStringBuilder.append("开发者：");
                spannableStringBuilder.append(info.getDeveloper());
                spannableStringBuilder.append("；");
            }
            // 权限信息
            if(!TextUtils.isEmpty(info.getPermissionsUrl())||!TextUtils.isEmpty(info.getPermissions())){
                spannableStringBuilder.append("权限信息");
                // The span range comes from indexOf on the text built so far, so it starts at the
                // first occurrence of the label.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        try {
                            // The permissions URL takes precedence: it opens in a web view, and
                            // only when it is empty is the raw permission list shown in
                            // AppPermissionsActivity.
                            if(!TextUtils.isEmpty(info.getPermissionsUrl())){
                                notifyInfoClick(SplashAdView.this);
                                WebViewActivity.openUrl(getContext(), info.getPermissionsUrl(), "权限信息");
                            }else if(!TextUtils.isEmpty(info.getPermissions())){
                                notifyPermissionClick(SplashAdView.this);
                                AppPermissionsActivity.start(getContext(), info.getPermissions());
                            }
                        }catch (Exception e){
                        }
                    }
                },spannableStringBuilder.toString().indexOf("权限信息"),spannableStringBuilder.toString().indexOf("权限信息")+"权限信息".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The " | " separator appears only when both a permissions entry and a privacy URL
            // exist.
            if((!TextUtils.isEmpty(info.getPermissionsUrl())||!TextUtils.isEmpty(info.getPermissions()))&&!TextUtils.isEmpty(info.getPrivacyUrl())){
                spannableStringBuilder.append(" | ");
            }
            if(!TextUtils.isEmpty(info.getPrivacyUrl())){
                spannableStringBuilder.append("隐私政策");
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        try {
                            // The URL is checked again inside the click handler, and any exception
                            // from reporting or opening the page is swallowed.
                            if(!TextUtils.isEmpty(info.getPrivacyUrl())){
                                notifyPrivacyClick(SplashAdView.this);
                                WebViewActivity.openUrl(getContext(), info.getPrivacyUrl(), "隐私政策");
                            }
                        }catch (Exception e){
                        }
                    }
                },spannableStringBuilder.toString().indexOf("隐私政策"),spannableStringBuilder.toString().indexOf("隐私政策")+"隐私政策".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            TextView textView=new TextView(getContext());
            textView.setTextSize(12);
            textView.setTextColor(0xccffffff);
            // Right padding of 67 dp is wider than the left padding of 15 dp.
            textView.setPadding(DalneRioDisplayUtil.dp2px(15),DalneRioDisplayUtil.dp2px(5),DalneRioDisplayUtil.dp2px(67),DalneRioDisplayUtil.dp2px(15));
            textView.setLayoutParams(layoutParams);
            // The "0002" style shows the text without a background; other styles get the
            // download-info color.
            if(!"0002".equals(styleId)){
                textView.setBackgroundResource(R.color.dalnerio_splash_download_info_color);
            }
            // LinkMovementMethod is required for the ClickableSpans to receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableStringBuilder);
            addView(textView);
        } catch (Exception e) {

        }
    }

    /**
     * 权限列表点击
     */
    public static void notifyPermissionClick(SplashAdView adView){
        // Reports through the same onAppInfoClick callback as the privacy and info-link
        // notifications.
        adView.onAppInfoClick();
    }

    /**
     * 隐私政策点击
     */
    public static void notifyPrivacyClick(SplashAdView adView){
        // Reached from the privacy-policy span before the web view opens.
        adView.onAppInfoClick();
    }

    /**
     * 权限信息链接点击
     */
    public static void notifyInfoClick(SplashAdView adView){
        // Reached from the permission span when a permissions URL is present.
        adView.onAppInfoClick();
    }

}
