/*
 * Shows a full-screen, centered, dimmed dialog for a reward ad, with a cover that is either an
 * image or rendered HTML, plus an app icon, a title, a description, a shaking action label, an
 * ad-source label and an app-details line. The constructor inflates the layout, builds the cover
 * and finds the views, binds the close, ad-click and app-info listeners, fills in the data, then
 * sizes the window. bindData depends on initViews having chosen the cover type, because a cover
 * image is loaded only when no HTML was given. show starts the shake animation, and dismiss
 * destroys the WebView and stops the animation before closing.
 */
package com.dalnerio.biz.widget.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnerio.JgAds;
import com.dalnerio.R;
import com.dalnerio.base.model.AppInfo;
import com.dalnerio.biz.web.WebViewUtil;
import com.dalnerio.biz.widget.roundimage.RoundedImageView;
import com.dalnerio.config.DalneRioImageLoader;
import com.dalnerio.utils.DalneRioDisplayUtil;

public class DalneRioRewardDialog extends Dialog{
    private FrameLayout clickLayout;
    private ImageView coverImage;
    private WebView webView;
    private RoundedImageView appIconView;
    private TextView titleText;
    private TextView descText;
    private TextView functionText;
    private ObjectAnimator shakeAnimator;
    private TextView adTargetText;
    private TextView adSourceText;
    private TextView appInfoText;

    public DalneRioRewardDialog(@NonNull Context context, String coverImageUrl, String iconUrl, String title, String desc, String function, String htmlStr, String adSource, AppInfo appInfo, View.OnClickListener dismissListener, View.OnClickListener clickListener, View.OnClickListener appInfoListener) {
        super(context, R.style.dalnerio_reward_common_dialog);
        setContentView(R.layout.dalnerio_layout_reward_vod_dialog);
        initViews(htmlStr);
        bindClickListeners(dismissListener, clickListener, appInfoListener);
        bindData(coverImageUrl, iconUrl, title, desc, function, adSource, appInfo);
        setupWindow();
    }

    /**
     * 根据是否有html，采取使用webview或imageview
     */
    private void initViews(String htmlStr) {
        appInfoText = (TextView) findViewById(R.id.dalnerio_library_tv_app_info);
        appIconView = (RoundedImageView) findViewById(R.id.dalnerio_library_iv_app_icon);
        titleText = (TextView) findViewById(R.id.dalnerio_library_tv_title);
        descText = (TextView) findViewById(R.id.dalnerio_library_tv_desc);
        functionText = (TextView) findViewById(R.id.dalnerio_library_tv_function);
        clickLayout = (FrameLayout) findViewById(R.id.dalnerio_library_fl_click);
        adTargetText = (TextView) findViewById(R.id.dalnerio_tv_ad_target);
        adSourceText = (TextView) findViewById(R.id.dalnerio_tv_ad_source);
        RelativeLayout coverLayout = (RelativeLayout) findViewById(R.id.dalnerio_library_rl_cover);
        // An empty or null HTML string gives an image cover that crops to fill. Otherwise a
        // WebView renders the HTML and coverImage stays null, which later stops bindData from
        // loading a cover image.
        if(TextUtils.isEmpty(htmlStr)) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Index 0 makes the cover the first child of the cover layout, so it is drawn beneath
            // the views the layout already holds.
            coverLayout.addView(coverImage, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // The WebView is created from the application context, so it does not keep a reference
            // to the dialog's own context.
            webView = new WebView(getContext().getApplicationContext());
            WebViewUtil.initWebView(webView);
            try {
                // The HTML is loaded with a null base URL and UTF-8 encoding; if this throws, the
                // exception is printed and the WebView is still added below.
                webView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            coverLayout.addView(webView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void startShakeAnimation() {
        if (functionText != null) {
            try {
                // The rotation keyframes swing the label between -10 and +10 degrees at every
                // tenth of the cycle and end back at 0. With 3000 ms per cycle that is one swing
                // every 300 ms, repeated until stopAnimation cancels it.
                PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        Keyframe.ofFloat(0f, 0),
                        Keyframe.ofFloat(.1f, -10f),
                        Keyframe.ofFloat(.2f, 10f),
                        Keyframe.ofFloat(.3f, -10f),
                        Keyframe.ofFloat(.4f, 10f),
                        Keyframe.ofFloat(.5f, -10f),
                        Keyframe.ofFloat(.6f, 10f),
                        Keyframe.ofFloat(.7f, -10f),
                        Keyframe.ofFloat(.8f, 10f),
                        Keyframe.ofFloat(.9f, -10f),
                        Keyframe.ofFloat(1, 0)
                );
                shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(functionText, valuesHolder);
                shakeAnimator.setDuration(3000);
                shakeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                shakeAnimator.start();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void setupWindow() {
        try {
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -1;
                attributes.dimAmount = 0.75f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The WebView is torn down first; webView is null here when the cover is an image, so
        // WebViewUtil receives null in that case.
        WebViewUtil.destroyWebView(webView);
        stopAnimation();
        super.dismiss();
    }

    public FrameLayout getFlClick() {
        return clickLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(2822);
    }

    @Override
    public void show() {
        super.show();
        // The animator is built after the dialog becomes visible, and a new one is built on each
        // call to show.
        startShakeAnimation();
    }

    private void bindClickListeners(View.OnClickListener dismissListener, View.OnClickListener clickListener, View.OnClickListener appInfoListener) {
        findViewById(R.id.dalnerio_library_iv_close).setOnClickListener(dismissListener);
        // The whole click frame, not just the action label, reports to clickListener.
        findViewById(R.id.dalnerio_library_fl_click).setOnClickListener(clickListener);
        findViewById(R.id.dalnerio_library_tv_app_info).setOnClickListener(appInfoListener);
    }

    private void bindData(String coverImageUrl, String iconUrl, String title, String desc, String function, String adSource, AppInfo appInfo) {
        titleText.setText(title);
        descText.setText(desc);
        functionText.setText(function);
        // Without an ad source, only the target label is set, to a fixed default text. With a
        // source, the source label gets the text and is made visible, and the target label
        // switches to a short ad marker.
        if(TextUtils.isEmpty(adSource)) {
            adTargetText.setText("星河联盟广告");
        } else {
            adSourceText.setText(adSource);
            adSourceText.setVisibility(View.VISIBLE);
            adTargetText.setText("广告");
        }
        DalneRioImageLoader loader = JgAds.getInstance().getImageLoader();
        // coverImage is non-null only when initViews chose the image cover, so HTML covers skip
        // this load.
        if (loader != null && !TextUtils.isEmpty(coverImageUrl) && coverImage != null) {
            loader.loadImage(coverImage.getContext(), coverImageUrl, coverImage);
        }
        // Unlike the cover, appIconView is not null-checked here, and the 8 dp corner radius is
        // applied after the load call.
        if (loader != null && !TextUtils.isEmpty(iconUrl)) {
            loader.loadImage(appIconView.getContext(), iconUrl, appIconView);
            appIconView.setCornerRadius(DalneRioDisplayUtil.dp2px(8));
        }
        // Builds one line from the app's name, version and developer, each added only when
        // non-empty, and always ends it with the privacy-policy and permission-details items. For
        // name A, no version and developer D, the text is "name: A | developer: D | privacy |
        // permissions" in the Chinese labels; a missing name makes the line start with " | ".
        if(appInfo != null){
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(appInfo.getAppName())) {
                stringBuffer.append("应用名称：").append(appInfo.getAppName());
            }
            if (!TextUtils.isEmpty(appInfo.getVersionName())) {
                stringBuffer.append(" | 版本：").append(appInfo.getVersionName());
            }
            if (!TextUtils.isEmpty(appInfo.getDeveloper())) {
                stringBuffer.append(" | 开发者：").append(appInfo.getDeveloper());
            }
            stringBuffer.append(" | 隐私协议");
            stringBuffer.append(" | 权限详情");
            // When appInfo is null, this view keeps whatever text the layout gives it.
            appInfoText.setText(stringBuffer.toString());
        }
    }

    private void stopAnimation() {
        try {
            if (functionText != null) {
                // clearAnimation only clears view animations, so the property animator is
                // cancelled separately and its field is nulled, letting the next show build a
                // fresh one.
                functionText.clearAnimation();
            }
            if (shakeAnimator != null) {
                shakeAnimator.cancel();
                shakeAnimator = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
