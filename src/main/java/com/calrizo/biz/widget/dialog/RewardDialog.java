/*
 * Builds the full-screen reward-video dialog: a cover area, app details, an ad-source label, and a
 * pulsing call-to-action button. The constructor inflates the layout, picks the cover type from
 * the html argument, wires the listeners, binds the content, and then sets up the window. show
 * starts an endless pulse on the button and its background. dismiss first releases the WebView and
 * stops those animations, then closes the dialog, so one show/dismiss pair owns the animation's
 * whole life.
 */
package com.calrizo.biz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calrizo.R;
import com.calrizo.CalrizoSDK;
import com.calrizo.biz.utils.AppInfoUtil;
import com.calrizo.biz.web.WebViewHelper;
import com.calrizo.biz.widget.roundimage.RoundedImageView;
import com.calrizo.core.model.AppInfo;
import com.calrizo.config.CalrizoImageLoader;
import com.calrizo.utils.CalrizoDisplayUtil;

/**
 * 激励视频 dialog
 */
public class RewardDialog extends Dialog {
	private TextView appInfoView;
	private RoundedImageView appIconView;
	private TextView titleView;
	private TextView descView;
	private TextView functionView;
	private FrameLayout clickLayout;
	private TextView buttonView;
	private TextView buttonBgView;
	private AnimationSet animationSet;
	/**
	 * This is set only when html is non-empty. Otherwise it stays null and coverImage is used in
	 * its place.
	 */
	private WebView webView;
	/**
	 * This is set only when html is empty, which is why bindContent checks it for null before
	 * loading the cover URL.
	 */
	private ImageView coverImage;

	private TextView adTargetView;
	private TextView adSourceView;

	public RewardDialog(@NonNull Context context, String coverUrl, String appIcon, String appTitle, String appDesc,
						String functionString, String html, String adSource, AppInfo appInfo, View.OnClickListener closeView,
						View.OnClickListener callClickListener, View.OnClickListener videoViewLayout) {
		super(context, R.style.calrizo_reward_common_dialog);
		setContentView(R.layout.calrizo_layout_reward_vod_dialog);
		initViews(html);
		bindClickListeners(closeView, callClickListener, videoViewLayout);
		bindContent(coverUrl, appIcon, appTitle, appDesc, functionString, adSource, appInfo);
		setupWindow();
	}

	/**
	 * Caches the views, then adds exactly one cover view to the cover layout. An empty or null
	 * html string gives a centre-cropped ImageView, and any other string gives a WebView that
	 * renders the markup.
	 */
	private void initViews(String html) {
		appInfoView = findViewById(R.id.calrizo_library_tv_app_info);
		appIconView = findViewById(R.id.calrizo_library_iv_app_icon);
		titleView = findViewById(R.id.calrizo_library_tv_title);
		descView = findViewById(R.id.calrizo_library_tv_desc);
		buttonView = findViewById(R.id.calrizo_library_tv_btn_function);
		buttonBgView = findViewById(R.id.calrizo_library_tv_btn_function_bg);
		functionView = findViewById(R.id.calrizo_library_tv_function);
		clickLayout = findViewById(R.id.calrizo_library_fl_click);
		adTargetView = findViewById(R.id.calrizo_tv_ad_target);
		adSourceView = findViewById(R.id.calrizo_tv_ad_source);

		RelativeLayout coverLayout = findViewById(R.id.calrizo_library_rl_cover);
		if (TextUtils.isEmpty(html)) {
			coverImage = new ImageView(getContext());
			coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Index 0 puts the cover behind any views the layout already has in that container, so
			// overlays stay on top.
			coverLayout.addView(coverImage, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			// The WebView is created with the application context rather than the dialog's
			// context, so it does not hold the dialog's context.
			webView = new WebView(getContext().getApplicationContext());
			WebViewHelper.initWebView(webView);
			try {
				// The markup is loaded with no base URL, as UTF-8 HTML. If loading throws, the
				// error is printed and the empty WebView is still added below.
				webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			coverLayout.addView(webView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * The button gets an alpha-and-scale set, while its background gets only the scale. The
	 * background therefore pulses in size without fading. The method returns early if either view
	 * is missing.
	 */
	private void startAnimations() {
		if (buttonView == null || buttonBgView == null) {
			return;
		}
		try {
			// Passing true makes the animations in the set share the set's interpolator.
			animationSet = new AnimationSet(true);
			AlphaAnimation alphaAnimation = new AlphaAnimation(1.f, 0.f);
			// The button fades from fully opaque to fully transparent over 570 ms. A repeat count
			// of -1 repeats it forever, and REVERSE makes it fade back in on every second pass.
			alphaAnimation.setDuration(600 - 30);
			alphaAnimation.setRepeatCount(-1);
			alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
			animationSet.addAnimation(alphaAnimation);
			// 缩放动画
			ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.05f, 1f, 1.15f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(630 - 30);
			scaleAnimation.setRepeatCount(-1);
			scaleAnimation.setRepeatMode(AlphaAnimation.REVERSE);

			animationSet.addAnimation(scaleAnimation);
			buttonView.startAnimation(animationSet);
			buttonBgView.startAnimation(scaleAnimation);

		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

	}

	/**
	 * Clears both views and cancels the set, then drops it so a later show builds a new one. It is
	 * safe to call when nothing was started because of the null checks.
	 */
	private void stopAnimations() {
		try {
			if (buttonView != null) {
				buttonView.clearAnimation();
			}
			if (buttonBgView != null) {
				buttonBgView.clearAnimation();
			}
			if (animationSet != null) {
				animationSet.cancel();
				animationSet = null;
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

	}

	/**
	 * Centres the window and writes full-width, full-height and 0.75 dim values into its attribute
	 * object. Exceptions are caught so that the constructor still finishes.
	 */
	private void setupWindow() {
		try {
			Window window = getWindow();
			if (window != null) {
				window.setGravity(Gravity.CENTER);
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.width = WindowManager.LayoutParams.FILL_PARENT;
				attributes.height = WindowManager.LayoutParams.FILL_PARENT;
				attributes.dimAmount = 0.75f;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dismiss() {
		// The WebView is released before the dialog closes. When the cover is an ImageView, null
		// is passed here instead.
		WebViewHelper.releaseWebView(webView);
		stopAnimations();
		super.dismiss();
	}

	public FrameLayout getFlClick() {
		return clickLayout;
	}

	/**
	 * Applies immersive full-screen flags each time the dialog starts, hiding both the navigation
	 * bar and the status bar.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// 隐藏底部导航栏
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	@Override
	public void show() {
		super.show();
		// The animations start after super.show, so they run on views that are already attached to
		// a visible window.
		startAnimations();
	}

	/**
	 * Only the close icon and the click frame get listeners here. The click frame is the same view
	 * that getFlClick returns.
	 */
	private void bindClickListeners(final View.OnClickListener closeView, final View.OnClickListener callClickListener,
									final View.OnClickListener videoViewLayout) {
		findViewById(R.id.calrizo_library_iv_close).setOnClickListener(closeView);
		findViewById(R.id.calrizo_library_fl_click).setOnClickListener(callClickListener);
	}

	/**
	 * Sets the text fields. The ad-source label is shown only when adSource is non-empty, and the
	 * target label's text changes to match.
	 */
	private void bindContent(String coverUrl, String appIcon, String appTitle, String appDesc, String functionString,
							 String adSource, AppInfo appInfo) {

		titleView.setText(appTitle);
		descView.setText(appDesc);
		functionView.setText(functionString);
		adTargetView.setText(TextUtils.isEmpty(adSource) ? R.string.calrizo_custom_ad_platform_target : R.string.calrizo_custom_ad_ad_target);
		if (TextUtils.isEmpty(adSource)) {
			adTargetView.setText(R.string.calrizo_custom_ad_platform_target);
		} else {
			adSourceView.setText(adSource);
			adSourceView.setVisibility(View.VISIBLE);
			adTargetView.setText(R.string.calrizo_custom_ad_ad_target);
		}

		CalrizoImageLoader loader = CalrizoSDK.getInstance().getImageLoader();
		// The cover URL is used only when the cover is an ImageView. With an HTML cover,
		// coverImage is null and the URL is skipped.
		if (loader != null && !TextUtils.isEmpty(coverUrl) && coverImage != null) {
			loader.loadImage(coverImage.getContext(), coverUrl, coverImage);
		}
		if (loader != null && !TextUtils.isEmpty(appIcon)) {
			loader.loadImage(appIconView.getContext(), appIcon, appIconView);
			appIconView.setCornerRadius(CalrizoDisplayUtil.dp2px(8));
		}

		// The app-info line is built only when an AppInfo is given. Otherwise the view keeps its
		// text from the layout.
		if (appInfo != null) {
			appInfoView.setText(AppInfoUtil.buildAppInfoText(getContext(), appInfo, true));
		}
	}
}
