/*
 * Builds and runs a one-tap login authorization page inside a Dialog. onCreate calls init, which
 * inflates the page layout by resource name, reads the theme config and the current number, and
 * then resolves and styles every area in findViews. It then binds listeners, hands the views to
 * AuthListeners, adds any registered custom views and sets the content. User actions go to an
 * AuthPresenter, which calls back through the AuthViewListener and AuthDialogHost methods to show
 * or stop loading, check the protocol box, return to the main page or close. Protocol links open
 * either an in-dialog web layout, tracked by webShowing and webPresenter, or a separate web
 * activity. On detach, backgrounds, the web presenter and custom views are released.
 */
package com.geetest.onelogin.view.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.geetest.common.support.ContextCompat;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.activity.OneLoginWebActivity;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.ProtocolShakeStyle;
import com.geetest.onelogin.contract.AuthDialogHost;
import com.geetest.onelogin.contract.AuthViewListener;
import com.geetest.onelogin.flow.OneLoginConfig;
import com.geetest.onelogin.listener.AuthListeners;
import com.geetest.onelogin.listener.OneLoginAuthCallback;
import com.geetest.onelogin.listener.ProtocolClickListener;
import com.geetest.onelogin.listener.error.ErrorMapper;
import com.geetest.onelogin.model.AuthUiStyle;
import com.geetest.onelogin.presenter.AuthPresenter;
import com.geetest.onelogin.presenter.WebPresenter;
import com.geetest.onelogin.protocol.ProtocolInfo;
import com.geetest.onelogin.protocol.ProtocolParser;
import com.geetest.onelogin.state.LoginState;
import com.geetest.onelogin.utils.ClickGuard;
import com.geetest.onelogin.utils.ColorUtils;
import com.geetest.onelogin.utils.DebugLogger;
import com.geetest.onelogin.utils.DimenUtils;
import com.geetest.onelogin.utils.ExceptionLogger;
import com.geetest.onelogin.utils.GifLoader;
import com.geetest.onelogin.utils.ImageTypeUtils;
import com.geetest.onelogin.utils.LogUtils;
import com.geetest.onelogin.utils.ProtocolTextBinder;
import com.geetest.onelogin.view.GTContainerWithLifecycle;
import com.geetest.onelogin.view.GTGifView;
import com.geetest.onelogin.view.GTVideoView;
import com.geetest.onelogin.view.LoadingImageView;
import com.geetest.onelogin.view.ResourceUtils;
import com.geetest.onelogin.view.VisualAidsCheckbox;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for its own views and as the view-side callback target for
 * AuthPresenter, so most user input leaves through onClick and comes back through the overridden
 * interface methods below.
 */
public class AuthDialog extends Dialog implements View.OnClickListener, AuthViewListener, AuthDialogHost {

    /**
     * Created and attached in init; dismiss, onBackPressed, onDetachedFromWindow and the privacy
     * dialog callbacks all forward to it.
     */
    private AuthPresenter presenter;
    private TextView navTitle;
    private TextView numberText;
    private TextView switchText;
    private TextView sloganText;
    private TextView submitText;
    private TextView privacyText;
    private RelativeLayout navLayout;

    private CheckBox privacyCheck;
    private RelativeLayout checkWrapper;
    private RelativeLayout submitLayout;
    private RelativeLayout switchLayout;
    private LinearLayout privacyLayout;
    private FrameLayout rootView;
    private RelativeLayout secondRootLayout;
    private RelativeLayout mainLayout;
    private ImageView returnImage;
    private ImageView logoImage;
    private ImageView bgImage;
    /**
     * Set only when the theme gives a background video URI; released on detach and before a
     * replacement is created.
     */
    private GTVideoView bgVideo;
    /**
     * Non-null only for a GIF background image; released and cleared on detach.
     */
    private GifLoader bgGif;
    /**
     * Created only when neither a video nor a background image path is configured; destroyed and
     * cleared on detach.
     */
    private GTContainerWithLifecycle lifecycleContainer;
    /**
     * Only one of loadingImage and loadingGif is resolved by initLoadingView, chosen by the
     * sniffed type of the configured resource; both stay null when no loading view is configured.
     */
    private LoadingImageView loadingImage;
    private GTGifView loadingGif;
    /**
     * Both drawables get bounds equal to the checkbox pixel size in initSloganAndPrivacy and are
     * swapped onto the checkbox by the checked-change listener.
     */
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;

    /**
     * Drawable resource ids for the login button in checked and unchecked states; either is 0 when
     * its name could not be resolved.
     */
    private int logBtnBg;
    private int logBtnUncheckedBg;
    /**
     * Read once in init from OneLoginConfig; every init step assumes it is non-null.
     */
    private OneLoginThemeConfig themeConfig;
    /**
     * Replaced by a new instance on each showAuthDialog call; its listener's onAgree dismisses
     * whichever instance the field holds at that moment.
     */
    private PrivacyDialog privacyDialog;
    /**
     * Starting checked state of the protocol box from the theme; it sets the first checkbox state,
     * the first button background and enabled state, and is read again by enableViews.
     */
    private boolean privacyState = false;

    private WebPresenter webPresenter;
    /**
     * True while the dialog content is the in-dialog web layout; onBackPressed and onKeyDown use
     * it to route input to the web page.
     */
    private boolean webShowing = false;

    public AuthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stops whichever loading indicator exists, logging any error, and then always re-enables the
     * controls that startLoading disabled.
     */
    private void stopSubmitLoading() {
        try {
            if (loadingImage != null) {
                loadingImage.stop();
            }
            if (loadingGif != null) {
                loadingGif.stopGif();
            }
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
        enableViews();
    }

    private void bindViewsToListener() {
        // Hands every view reference to AuthListeners so external hooks can reach them; it must
        // run after findViews, and any view that was not found is passed as null.
        AuthListeners.setViews(
                navTitle, numberText, switchText, submitText, sloganText, privacyText, privacyCheck,
                checkWrapper, navLayout, secondRootLayout, mainLayout, privacyLayout, submitLayout,
                switchLayout, returnImage, logoImage, loadingImage, loadingGif, lifecycleContainer,
                bgVideo, bgImage, rootView);
    }

    /**
     * Runs from onCreate. On a missing layout, theme config or number it reports an error and
     * dismisses; otherwise it inflates, styles, binds and then sets the content view.
     */
    private void init() {
        LogUtils.info("Auth dialog init enter");
        this.presenter = new AuthPresenter();
        presenter.attachView(this);
        int layoutResId = 0;
        try {
            // Layouts are looked up by name at runtime; 0 means the resource is missing.
            layoutResId = ResourceUtils.getLayoutId("gt_dialog_one_login", getContext());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("find gt_dialog_one_login failed: " + e.toString());
        }
        if (layoutResId == 0) {
            // The error goes out through LoginState before the dialog closes, so the caller learns
            // why the page never appeared.
            reportError("find gt_dialog_one_login failed", "-20504");
            dismiss();
            return;
        }
        try {
            themeConfig = OneLoginConfig.getInstance().getThemeConfig();
            if (themeConfig == null) {
                LogUtils.error("the OneLoginThemeConfig is null");
                dismiss();
                reportError("dialog error: the OneLoginThemeConfig is null",
                        "-20504");
                return;
            }
            // An empty number is treated as fatal, because initNumber shows this value unless the
            // theme supplies its own text.
            String currentNumber = LoginState.getInstance().getNumber();
            if (TextUtils.isEmpty(currentNumber)) {
                LogUtils.error("the Number is null");
                dismiss();
                reportError("dialog error: the Number is null", "-20504");
                return;
            }
            privacyState = themeConfig.isPrivacyState();
        } catch (Exception e) {
            LogUtils.error("auth dialog init catch exception:" + e.toString());
            dismiss();
        }
        // Inflated without a parent; the dialog window sizes the root once setContentView attaches
        // it.
        this.rootView = (FrameLayout) LayoutInflater.from(this.getContext()).inflate(layoutResId, (ViewGroup) null);
        try {
            // findViews also runs every init styling step, so an exception from any of them is
            // caught and logged here.
            findViews();
        } catch (Exception e) {
            LogUtils.warn("init catch exception: " + e.toString());
            dismiss();
        }
        // bindListeners runs after findViews, so the setChecked call made during styling does not
        // reach the checked-change listener; that is why initSloganAndPrivacy updates LoginState
        // and the drawable itself.
        bindListeners();
        bindViewsToListener();
        // Custom views are added before setContentView so they are part of the first layout pass.
        addCustomViews();
        setContentView(rootView);
        // Called last so create hooks see a fully built and attached view tree.
        AuthListeners.onAuthDialogCreate(this);
    }

    /**
     * Wires user input to the presenter and then starts the presenter with the owner activity and
     * the request parameter from LoginState.
     */
    private void bindListeners() {
        returnImage.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        switchText.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        // Each checked change is mirrored into LoginState and updates the checkbox drawable and
        // the submit button background together.
        privacyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LoginState.getInstance().setProtocolChecked(isChecked);
                try {
                    if (isChecked) {
                        privacyCheck.setCompoundDrawables(null, checkedDrawable, null, null);
                        submitLayout.setBackgroundResource(logBtnBg);
                    } else {
                        privacyCheck.setCompoundDrawables(null, uncheckedDrawable, null, null);
                        // When the unchecked background could not be resolved, the button keeps
                        // its checked background after unchecking.
                        if (logBtnUncheckedBg != 0) {
                            submitLayout.setBackgroundResource(logBtnUncheckedBg);
                        }
                    }
                    // When the theme disables the button while unchecked, its enabled state tracks
                    // the checkbox on every change.
                    if (themeConfig.isDisableBtnIfUnChecked()) {
                        submitLayout.setEnabled(privacyCheck.isChecked());
                    }
                } catch (Exception e) {
                    LogUtils.error(e.toString());
                }
            }

        });
        // A CompoundButton toggles and fires its checked-change listener before its click
        // listener, so onClick sees the new checked state.
        privacyCheck.setOnClickListener(this);
        // Posted so the hit rect is read after layout; before layout the checkbox bounds are still
        // empty.
        checkWrapper.post(new Runnable() {
            @Override
            public void run() {
                // enlarge the touch area of the checkbox
                Rect rect = new Rect();
                privacyCheck.getHitRect(rect);
                // Grows the touch area by 12 raw pixels on each side. For example, a hit rect of
                // (10,10,50,50) becomes (-2,-2,62,62), which matches the 24 extra pixels given to
                // the wrapper in initSloganAndPrivacy.
                rect.top -= 12;
                rect.bottom += 12;
                rect.left -= 12;
                rect.right += 12;
                checkWrapper.setTouchDelegate(new TouchDelegate(rect, privacyCheck));
            }
        });
        String param = LoginState.getInstance().getRequestParam();
        // Called with getOwnerActivity, which is null unless the creator set an owner activity on
        // this dialog.
        presenter.start(getOwnerActivity(), param);
    }

    /**
     * Chooses the background in this order: a configured video, then a bare lifecycle container
     * when no image path is set, then a drawable that is shown as a GIF or a still image.
     */
    private void initBackground() throws Exception {
        String bgVideoUri = themeConfig.getAuthBgVideoUri();
        if (!TextUtils.isEmpty(bgVideoUri)) {
            if (bgVideo != null) {
                // Releases any earlier player before a new one replaces the field.
                bgVideo.release();
            }
            bgVideo = new GTVideoView(getContext());
            FrameLayout.LayoutParams gtVideoLayoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
            // Index 0 places the video beneath every view in the inflated layout.
            rootView.addView(bgVideo, 0, gtVideoLayoutParams);
            // The default image is also inserted at index 0, which pushes the video to index 1, so
            // the image is drawn under the video.
            initDefaultBackground();
            // Network URLs go to setDataSource; any other string, such as a content or resource
            // URI, is parsed into a Uri.
            if (bgVideoUri.startsWith("http://") || bgVideoUri.startsWith("https://")) {
                bgVideo.setDataSource(bgVideoUri);
            } else {
                bgVideo.setVideoUri(getContext(), Uri.parse(bgVideoUri));
            }
            bgVideo.setLooping(true);
            bgVideo.startPlay();
            return;
        }
        String backgroundImgPath = themeConfig.getAuthBGImgPath();
        // With no image path, only an empty full-size container is added behind the page; it is
        // destroyed on detach.
        if (TextUtils.isEmpty(backgroundImgPath)) {
            LogUtils.info("auth background image path is empty, create a background container");
            lifecycleContainer = new GTContainerWithLifecycle(getContext());
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
            rootView.addView(lifecycleContainer, 0, layoutParams);
            return;
        }
        int layoutId;
        try {
            layoutId = ResourceUtils.getDrawableId(backgroundImgPath, getContext());
        } catch (Exception e) {
            LogUtils.error("get backgroundImage resource failed, resId:" + backgroundImgPath);
            e.printStackTrace();
            return;
        }
        // A name that does not resolve leaves the page with no background view at all.
        if (layoutId == 0) {
            LogUtils.error("get backgroundImage resource failed, resId:" + backgroundImgPath);
            return;
        }
        // The image type is read from the resource's raw bytes rather than its name, so a GIF
        // saved under any name still animates.
        String type = ImageTypeUtils.getImageType(getContext().getResources().openRawResource(layoutId));
        DebugLogger.log("loading image type:" + type);
        bgImage = new ImageView(getContext());
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        // Added at index 0 so the image sits behind the page content.
        rootView.addView(bgImage, 0, layoutParams);
        if (ImageTypeUtils.isGif(type)) {
            // loading gif
            bgGif = new GifLoader();
            // The GIF is decoded by GifLoader and drawn into bgImage; bgGif is kept so it can be
            // released on detach.
            bgGif.load(getContext(), layoutId);
            bgGif.setTarget(bgImage);
        } else {
            // loading image
            bgImage.setImageResource(layoutId);
        }
    }

    /**
     * Optional step: with no configured name, or a type that is neither GIF nor image, it returns
     * early and leaves both loading fields null, so startLoading and stopSubmitLoading do nothing
     * with them.
     */
    private void initLoadingView() throws Exception {
        String loadingViewID = themeConfig.getLoadingView();
        if (TextUtils.isEmpty(loadingViewID)) {
            return;
        }
        int layoutId = ResourceUtils.getDrawableId(loadingViewID, getContext());
        if (layoutId == 0) {
            LogUtils.error("find LoadingView resource id failed, resName:" + loadingViewID);
            return;
        }
        LinearLayout.LayoutParams layoutParams;
        String type = ImageTypeUtils.getImageType(getContext().getResources().openRawResource(layoutId));
        if (ImageTypeUtils.isGif(type)) {
            // loading gif
            loadingGif = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_submit_gif", getContext()));
            loadingGif.setGifResource(layoutId);
            layoutParams = (LinearLayout.LayoutParams) loadingGif.getLayoutParams();
        } else if (ImageTypeUtils.isImage(type)) {
            // loading image
            loadingImage = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_submit_iv", getContext()));
            loadingImage.setImageResource(layoutId);
            layoutParams = (LinearLayout.LayoutParams) loadingImage.getLayoutParams();
        } else {
            return;
        }

        // Width, height and right offset are given in dp and converted to pixels; the view sits
        // inside a LinearLayout, hence the LinearLayout params cast.
        layoutParams.width = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLoadingViewWidth());
        layoutParams.rightMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLoadingViewOffsetRight());
        layoutParams.height = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLoadingViewHeight());

        // Vertical centring ignores the Y offset, and the top margin is used only when centring is
        // off.
        if (themeConfig.isLoadingViewCenterInVertical()) {
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            layoutParams.topMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLoadingViewOffsetY());
        }

        // Exactly one of the two fields can be non-null here, because the other branches returned.
        if (loadingGif != null) {
            loadingGif.setLayoutParams(layoutParams);
        } else if (loadingImage != null) {
            loadingImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Resolves the two button backgrounds, falling back to built-in drawable names, then sizes,
     * positions and labels the button.
     */
    private void initLoginButton() throws Exception {
        String loginImgPath = themeConfig.getLogBtnImgPath();
        if (TextUtils.isEmpty(loginImgPath)) {
            loginImgPath = "gt_one_login_btn";
        }
        logBtnBg = ResourceUtils.getDrawableId(loginImgPath, getContext());
        if (logBtnBg == 0) {
            LogUtils.error("find LogBtnImgPath resource id failed, resName:" + loginImgPath);
        }

        String loginImgPathUnchecked = themeConfig.getLogBtnUncheckedImgPath();
        if (TextUtils.isEmpty(loginImgPathUnchecked)) {
            loginImgPathUnchecked = "gt_one_login_btn_unchecked";
        }
        logBtnUncheckedBg = ResourceUtils.getDrawableId(loginImgPathUnchecked, getContext());
        if (logBtnUncheckedBg == 0) {
            LogUtils.error("find loginImgPathUnchecked resource id failed, resName:"
                    + loginImgPathUnchecked);
        }
        // If both backgrounds resolve, the first one follows privacyState. If only the checked one
        // resolves, it is always used. Otherwise the layout's own background stays.
        if (logBtnBg != 0 && logBtnUncheckedBg != 0) {
            submitLayout.setBackgroundResource(privacyState ? logBtnBg : logBtnUncheckedBg);
        } else if (logBtnBg != 0) {
            submitLayout.setBackgroundResource(logBtnBg);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) submitLayout.getLayoutParams();
        layoutParams.width = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogBtnWidth());
        layoutParams.height = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogBtnHeight());
        // The raw rule numbers are RelativeLayout constants: 9 is ALIGN_PARENT_LEFT, 14
        // CENTER_HORIZONTAL, 10 ALIGN_PARENT_TOP and 12 ALIGN_PARENT_BOTTOM. A non-zero X offset
        // pins the view to the left with that margin; zero centres it.
        if (themeConfig.getLogBtnOffsetX() != 0) {
            layoutParams.addRule(9);
            layoutParams.leftMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogBtnOffsetX());
        } else {
            layoutParams.addRule(14);
        }
        // A zero bottom offset means the view is placed from the top. For example, Y_B 0 with
        // offsetY 200 puts the button 200dp, or 400px at density 2, below the top; any non-zero
        // Y_B anchors it to the bottom instead.
        if (themeConfig.getLogBtnOffsetY_B() == 0) {
            layoutParams.addRule(10);
            layoutParams.topMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogBtnOffsetY());
        } else {
            layoutParams.addRule(12);
            layoutParams.bottomMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogBtnOffsetY_B());
        }
        submitLayout.setLayoutParams(layoutParams);

        String submitText = themeConfig.getLogBtnText();
        if (TextUtils.isEmpty(submitText)) {
            // An empty theme label falls back to the text held in the pre-result cache.
            submitText = OneLoginConfig.getInstance().getPreResultCache().loginButtonText;
        }
        this.submitText.setText(submitText);
        // A color of 0 means unset, which gives white text.
        if (themeConfig.getLogBtnColor() == 0) {
            this.submitText.setTextColor(Color.WHITE);
        } else {
            this.submitText.setTextColor(ColorUtils.getColor(getContext(), themeConfig.getLogBtnColor()));
        }
        this.submitText.setTextSize(themeConfig.getLogBtnTextSize());
        this.submitText.setTypeface(themeConfig.getLogBtnTextTypeface());
        // The starting enabled state comes from privacyState; after that the checked-change
        // listener keeps it in step.
        if (themeConfig.isDisableBtnIfUnChecked()) {
            submitLayout.setEnabled(privacyState);
        }
    }

    private void initLogo() throws Exception {
        // INVISIBLE, not GONE, so the logo still takes up its space in the layout.
        if (themeConfig.isLogoHidden()) {
            logoImage.setVisibility(View.INVISIBLE);
        } else {
            String logoImgPath = themeConfig.getLogoImgPath();
            // A missing or unresolved logo name is only logged; the logo is still sized and
            // positioned with whatever image the layout has.
            if (TextUtils.isEmpty(logoImgPath)) {
                LogUtils.error("LogoImgPath is null");
            } else {
                int layoutId = ResourceUtils.getDrawableId(logoImgPath, getContext());
                if (layoutId == 0) {
                    LogUtils.error("find LogoImgPath resource id failed, resName:" + logoImgPath);
                } else {
                    logoImage.setImageResource(layoutId);
                }
            }
            // Uses the same left/centre and top/bottom placement rules as the login button.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
            layoutParams.width = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogoWidth());
            layoutParams.height = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogoHeight());
            if (themeConfig.getLogoOffsetX() != 0) {
                layoutParams.addRule(9);
                layoutParams.leftMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogoOffsetX());
            } else {
                layoutParams.addRule(14);
            }
            if (themeConfig.getLogoOffsetY_B() == 0) {
                layoutParams.addRule(10);
                layoutParams.topMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogoOffsetY());
            } else {
                layoutParams.addRule(12);
                layoutParams.bottomMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getLogoOffsetY_B());
            }
            logoImage.setLayoutParams(layoutParams);
        }

    }

    private void initNumber() throws Exception {
        numberText.setTypeface(themeConfig.getNumberTypeface());
        int layoutId;
        // A color of 0 selects the library's own number color resource; any other value goes
        // through ColorUtils.
        if (themeConfig.getNumberColor() == 0) {
            layoutId = ResourceUtils.getColorId("gt_one_login_number_color", getContext());
            numberText.setTextColor(ContextCompat.getColor(getContext(), layoutId));
        } else {
            layoutId = ColorUtils.getColor(getContext(), themeConfig.getNumberColor());
            numberText.setTextColor(layoutId);
        }
        numberText.setTextSize(themeConfig.getNumberSize());
        // Custom number text replaces the number from LoginState, and long click is turned off on
        // it.
        if (themeConfig.getNumberText() != null) {
            numberText.setText(themeConfig.getNumberText());
            numberText.setLongClickable(false);
        } else {
            numberText.setText(LoginState.getInstance().getNumber());
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) numberText.getLayoutParams();

        int W = themeConfig.getNumberWidth();
        int H = themeConfig.getNumberHeight();

        // The WRAP_CONTENT value is kept as a sentinel instead of being treated as a dp size; any
        // other value is converted from dp.
        if (W == LinearLayout.LayoutParams.WRAP_CONTENT) {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = DimenUtils.dpToPx(getContext().getApplicationContext(), W);
        }

        if (H == LinearLayout.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = DimenUtils.dpToPx(getContext().getApplicationContext(), H);
        }

        if (themeConfig.getNumberOffsetX() != 0) {
            layoutParams.addRule(9);
            layoutParams.leftMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getNumberOffsetX());
        } else {
            layoutParams.addRule(14);
        }
        if (themeConfig.getNumberOffsetY_B() == 0) {
            layoutParams.addRule(10);
            layoutParams.topMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getNumberOffsetY());
        } else {
            layoutParams.addRule(12);
            layoutParams.bottomMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getNumberOffsetY_B());
        }
        numberText.setLayoutParams(layoutParams);
    }

    /**
     * Styles the slogan, then sizes and places the privacy row, its checkbox wrapper and clause
     * text, and finally fills in the slogan and clause text from the parsed protocol config.
     */
    private void initSloganAndPrivacy() throws Exception {
        // The density is read once and reused for most dp conversions in this method.
        float density = DimenUtils.getDensity(getContext());

        if (themeConfig.isSlogan()) {
            int layoutId;
            if (themeConfig.getSloganColor() == 0) {
                layoutId = ResourceUtils.getColorId("gt_one_login_slogan_text_color", getContext());
                sloganText.setTextColor(ContextCompat.getColor(getContext(), layoutId));
            } else {
                layoutId = ColorUtils.getColor(getContext(), themeConfig.getSloganColor());
                sloganText.setTextColor(layoutId);
            }
            sloganText.setTextSize(themeConfig.getSloganSize());
            sloganText.setTypeface(themeConfig.getSloganTypeface());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sloganText.getLayoutParams();

            int W = themeConfig.getSloganWidth();
            int H = themeConfig.getSloganHeight();

            if (W == LinearLayout.LayoutParams.WRAP_CONTENT) {
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = DimenUtils.dpToPx(getContext().getApplicationContext(), W);
            }

            if (H == LinearLayout.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = DimenUtils.dpToPx(getContext().getApplicationContext(), H);
            }

            if (themeConfig.getSloganOffsetX() != 0) {
                layoutParams.addRule(9);
                layoutParams.leftMargin = DimenUtils.dpToPx(density, themeConfig.getSloganOffsetX());
            } else {
                layoutParams.addRule(14);
            }
            if (themeConfig.getSloganOffsetY_B() == 0) {
                layoutParams.addRule(10);
                layoutParams.topMargin = DimenUtils.dpToPx(density, themeConfig.getSloganOffsetY());
            } else {
                layoutParams.addRule(12);
                layoutParams.bottomMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getSloganOffsetY_B());
            }
            sloganText.setLayoutParams(layoutParams);
        } else {
            // With the slogan turned off it is removed from layout entirely, but setText below may
            // still set its text.
            sloganText.setVisibility(View.GONE);
        }
        // set privacy container layout params
        RelativeLayout.LayoutParams privacyLayoutParams =
                (RelativeLayout.LayoutParams) privacyLayout.getLayoutParams();
        //协议区域宽度
        int privacyWidth = themeConfig.getPrivacyLayoutWidth();
        // The MATCH_PARENT and WRAP_CONTENT values are kept as sentinels; any other width is a dp
        // size.
        if (privacyWidth == LinearLayout.LayoutParams.MATCH_PARENT) {
            privacyLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else if (privacyWidth == LinearLayout.LayoutParams.WRAP_CONTENT) {
            privacyLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            privacyLayoutParams.width = DimenUtils.dpToPx(density, privacyWidth);
        }
        privacyLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // A zero X offset centres the privacy row; otherwise it gets the offset as a left margin.
        if (themeConfig.getPrivacyOffsetX() == 0) {
            privacyLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            privacyLayoutParams.addRule(RelativeLayout.ALIGN_LEFT);
            privacyLayoutParams.leftMargin = DimenUtils.dpToPx(density, themeConfig.getPrivacyOffsetX());
        }
        // Same top or bottom rule as the other views: a zero bottom offset places the row from the
        // top using the Y offset.
        if (themeConfig.getPrivacyOffsetY_B() == 0) {
            privacyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            privacyLayoutParams.topMargin = DimenUtils.dpToPx(density, themeConfig.getPrivacyOffsetY());
        } else {
            privacyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            privacyLayoutParams.bottomMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getPrivacyOffsetY_B());
        }
        privacyLayout.setGravity(themeConfig.getPrivacyLayoutGravity());
        privacyLayout.setLayoutParams(privacyLayoutParams);

        String checkedImgPath = themeConfig.getCheckedImgPath();
        String unCheckedImgPath = themeConfig.getUnCheckedImgPath();
        // Empty names fall back to the library's own checked and unchecked drawables.
        if (TextUtils.isEmpty(checkedImgPath)) {
            checkedImgPath = "gt_one_login_checked";
        }
        if (TextUtils.isEmpty(unCheckedImgPath)) {
            unCheckedImgPath = "gt_one_login_unchecked";
        }
        int checkedImgResId = ResourceUtils.getDrawableId(checkedImgPath, getContext());
        int unCheckedImgResId = ResourceUtils.getDrawableId(unCheckedImgPath, getContext());
        if (checkedImgResId == 0) {
            LogUtils.error("find CheckedImgPath resource id failed, resName:" + checkedImgPath);
        }
        if (unCheckedImgResId == 0) {
            LogUtils.error("find UnCheckedImgPath resource id failed, resName:" + unCheckedImgPath);
        }
        // The listener is not bound yet, so LoginState is updated on the next line and the
        // drawable is set further down instead of by the listener.
        privacyCheck.setChecked(privacyState);
        LoginState.getInstance().setProtocolChecked(privacyState);

        // set checkbox layout params
        RelativeLayout.LayoutParams checkBoxParams =
                (RelativeLayout.LayoutParams) privacyCheck.getLayoutParams();
        checkBoxParams.width = DimenUtils.dpToPx(density, themeConfig.getPrivacyCheckBoxWidth());
        checkBoxParams.height = DimenUtils.dpToPx(density, themeConfig.getPrivacyCheckBoxHeight());
        privacyCheck.setLayoutParams(checkBoxParams);

        //set checkbox type
        if (privacyCheck instanceof VisualAidsCheckbox) {
            AuthUiStyle authUiStyle = OneLoginConfig.getInstance().getPreResultCache();
            ((VisualAidsCheckbox) privacyCheck).setDescriptions(authUiStyle.checkboxCheckedDescription,
                    authUiStyle.checkboxUncheckedDescription);
        }

        // set checkbox img
        checkedDrawable = this.getContext().getResources().getDrawable(checkedImgResId);
        // Bounds are set to the checkbox's pixel size because setCompoundDrawables draws a
        // drawable at its bounds and does not measure it.
        checkedDrawable.setBounds(0, 0, checkBoxParams.width, checkBoxParams.height);
        uncheckedDrawable = this.getContext().getResources().getDrawable(unCheckedImgResId);
        uncheckedDrawable.setBounds(0, 0, checkBoxParams.width, checkBoxParams.height);
        privacyCheck.setCompoundDrawables(null, privacyState ? checkedDrawable : uncheckedDrawable,
                null, null);
        // set check wrapper layout params
        LinearLayout.LayoutParams wrapParams =
                (LinearLayout.LayoutParams) checkWrapper.getLayoutParams();
        // Adds the 12 pixels on each side that the touch area is grown by, and keeps 0 as 0 so a
        // zero-sized checkbox gets no wrapper. For example, a 40px checkbox gives a 64px wrapper.
        wrapParams.width = checkBoxParams.width == 0 ? 0 : (checkBoxParams.width + 24);
        wrapParams.height = checkBoxParams.height == 0 ? 0 : (checkBoxParams.height + 24);
        wrapParams.topMargin = DimenUtils.dpToPx(density, themeConfig.getPrivacyCheckBoxOffsetY());
        checkWrapper.setLayoutParams(wrapParams);

        // set privacy TextView layout params
        if ((privacyLayoutParams.width - wrapParams.width) >= 0) {
            LinearLayout.LayoutParams privacyTextParams =
                    (LinearLayout.LayoutParams) privacyText.getLayoutParams();
            // With no visible checkbox there is no wrapper pad to offset, so the text starts
            // flush.
            if (privacyCheck.getVisibility() == View.GONE || (wrapParams.width == 0 && wrapParams.height == 0)) {
                privacyTextParams.leftMargin = 0;
                privacyTextParams.bottomMargin = 0;
            } else {
                // Subtracting 12 pulls the text back over the wrapper's right pad. For example, a
                // 5dp margin at density 2 gives 10 - 12 = -2px.
                privacyTextParams.leftMargin =
                        DimenUtils.dpToPx(density, themeConfig.getPrivacyCheckBoxMarginRight()) - 12;
            }
            privacyTextParams.topMargin =
                    DimenUtils.dpToPx(density, themeConfig.getPrivacyTextTopMargin());
            if (privacyWidth == LinearLayout.LayoutParams.MATCH_PARENT) {
                // A width of 0 with weight 1 lets the text take whatever width the wrapper leaves
                // in the row.
                privacyTextParams.width = 0;
                privacyTextParams.weight = 1;
            } else if (privacyWidth == LinearLayout.LayoutParams.WRAP_CONTENT) {
                privacyTextParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                // Takes what the row has left. For example, 300dp at density 2 is 600px; minus a
                // 64px wrapper, minus a -2px left margin, minus 0 right margin gives 538px.
                privacyTextParams.width = privacyLayoutParams.width - wrapParams.width
                        - privacyTextParams.leftMargin - privacyTextParams.rightMargin;
            }
            privacyText.setLayoutParams(privacyTextParams);
        }

        // set privacy font color
        if (themeConfig.getBaseClauseColor() == 0) {
            int layoutId = ResourceUtils.getColorId("gt_one_login_slogan_text_color", getContext());
            privacyText.setTextColor(ContextCompat.getColor(getContext(), layoutId));
        } else {
            privacyText.setTextColor(ColorUtils.getColor(getContext(), themeConfig.getBaseClauseColor()));
        }

        privacyText.setTextSize(themeConfig.getPrivacyClauseTextSize());
        privacyText.setTypeface(themeConfig.getPrivacyClauseBaseTypeface());
        privacyText.setGravity(themeConfig.getPrivacyTextGravity());
        privacyText.setLineSpacing(themeConfig.getPrivacyLineSpacingExtra(),
                themeConfig.getPrivacyLineSpacingMultiplier());
        // When the protocol config does not parse, neither the slogan text nor the clause text is
        // set here.
        ProtocolInfo pi = ProtocolParser.parse(LoginState.getInstance().getProtocolConfig());
        if (pi != null) {
            // slogan text
            String loginText = themeConfig.getSloganText();
            // The theme's slogan text wins; the parsed protocol slogan is only a fallback.
            if (TextUtils.isEmpty(loginText)) {
                loginText = pi.getSloganText();
            }
            sloganText.setText(loginText);
            // 隐私协议
            ProtocolTextBinder.bind(privacyText, pi.getProtocolNames(), pi.getProtocolUrls(), themeConfig, new ProtocolClickListener() {
                @Override
                public void onProtocolClick(String url, String title, boolean isNeedDecoded) {
                    openWebPage(url, title, isNeedDecoded);
                }
            });
        }
    }

    private void initSwitchAccount() throws Exception {
        int layoutId;
        // A color of 0 selects the library's switch text color resource.
        if (themeConfig.getSwitchColor() == 0) {
            layoutId = ResourceUtils.getColorId("gt_one_login_switch_text_color", getContext());
            switchText.setTextColor(ContextCompat.getColor(getContext(), layoutId));
        } else {
            switchText.setTextColor(ColorUtils.getColor(getContext(), themeConfig.getSwitchColor()));
        }
        String switchText = themeConfig.getSwitchText();
        // Empty theme text falls back to the label in the pre-result cache.
        if (TextUtils.isEmpty(switchText)) {
            switchText = OneLoginConfig.getInstance().getPreResultCache().switchAccountText;
        }
        this.switchText.setText(switchText);

        this.switchText.setTextSize(themeConfig.getSwitchSize());
        this.switchText.setTypeface(themeConfig.getSwitchTypeface());
        //切换账号按钮是否隐藏
        if (themeConfig.isSwitchHidden()) {
            // Both the layout and the text are made INVISIBLE so they keep their space but cannot
            // be seen; their click listeners are still bound.
            switchLayout.setVisibility(View.INVISIBLE);
            this.switchText.setVisibility(View.INVISIBLE);
        } else {
            RelativeLayout.LayoutParams switchLayoutParams = (RelativeLayout.LayoutParams) switchLayout.getLayoutParams();

            String switchImgPath = themeConfig.getSwitchImgPath();
            // Without an image path the layout keeps the background it has in the layout file.
            if (TextUtils.isEmpty(switchImgPath)) {
                //没有背景
            } else {
                int imgResId = ResourceUtils.getDrawableId(switchImgPath, getContext());
                if (imgResId == 0) {
                    LogUtils.error("find SwitchImgPath resource id failed, resName:" + switchImgPath);
                } else {
                    switchLayout.setBackgroundResource(imgResId);
                }
            }

            int W = themeConfig.getSwitchWidth();
            int H = themeConfig.getSwitchHeight();

            // WRAP_CONTENT is kept as a sentinel; other values are dp sizes.
            if (W == LinearLayout.LayoutParams.WRAP_CONTENT) {
                switchLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                switchLayoutParams.width = DimenUtils.dpToPx(getContext().getApplicationContext(), W);
            }
            if (H == LinearLayout.LayoutParams.WRAP_CONTENT) {
                switchLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                switchLayoutParams.height = DimenUtils.dpToPx(getContext().getApplicationContext(), H);
            }

            // Same placement rule as the other views: left with a margin for a non-zero X offset,
            // centred otherwise, and top or bottom by Y_B.
            if (themeConfig.getSwitchOffsetX() != 0) {
                switchLayoutParams.addRule(9);
                switchLayoutParams.leftMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getSwitchOffsetX());
            } else {
                switchLayoutParams.addRule(14);
            }
            if (themeConfig.getSwitchOffsetY_B() == 0) {
                switchLayoutParams.addRule(10);
                switchLayoutParams.topMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getSwitchOffsetY());
            } else {
                switchLayoutParams.addRule(12);
                switchLayoutParams.bottomMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getSwitchOffsetY_B());
            }
            switchLayout.setLayoutParams(switchLayoutParams);
        }
    }

    /**
     * Sets the title text, color and margins first; when the bar is not hidden, it then colors it,
     * sets its height and styles the return button.
     */
    private void initNavigation() throws Exception {
        int layoutId;
        navTitle.setText(themeConfig.getNavText());
        if (themeConfig.getNavTextColor() == 0) {
            layoutId = ResourceUtils.getColorId("gt_one_login_nav_text_color", getContext());
            navTitle.setTextColor(ContextCompat.getColor(getContext(), layoutId));
        } else {
            navTitle.setTextColor(ColorUtils.getColor(getContext(), themeConfig.getNavTextColor()));
        }
        navTitle.setTextSize(themeConfig.getNavTextSize());
        navTitle.setTypeface(themeConfig.getNavTextTypeface());

        // The same margin is applied on both sides so the title stays centred between them.
        int padding = DimenUtils.dpToPx(getContext().getApplicationContext(), themeConfig.getNavTextMargin());
        RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) navTitle.getLayoutParams();
        textLayoutParams.leftMargin = padding;
        textLayoutParams.rightMargin = padding;
        navTitle.setLayoutParams(textLayoutParams);

        // A hidden bar skips all return-button styling below, but the button keeps the click
        // listener bound in bindListeners.
        if (themeConfig.isAuthNavGone()) {
            navLayout.setVisibility(View.GONE);
        } else {
            if (themeConfig.getNavColor() == 0) {
                layoutId = ResourceUtils.getColorId("gt_one_login_nav_color", getContext());
                navLayout.setBackgroundColor(ContextCompat.getColor(getContext(), layoutId));
            } else {
                layoutId = ColorUtils.getColor(getContext(), themeConfig.getNavColor());
                navLayout.setBackgroundColor(layoutId);
            }

            if (themeConfig.isAuthNavTransparent()) {
                //导航栏透明
                navLayout.getBackground().setAlpha(0);
            }
            ViewGroup.LayoutParams navLayoutParams = navLayout.getLayoutParams();
            //导航栏高度
            navLayoutParams.height =
                    DimenUtils.dpToPx(getContext().getApplicationContext().getApplicationContext(),
                            themeConfig.getAuthNavHeight());
            navLayout.setLayoutParams(navLayoutParams);
            returnImage.setBackgroundColor(Color.TRANSPARENT);
            // INVISIBLE keeps the button's space in the bar.
            if (themeConfig.isReturnImgHidden()) {
                returnImage.setVisibility(View.INVISIBLE);
            } else {
                LinearLayout.LayoutParams returnImageLayoutParams =
                        (LinearLayout.LayoutParams) returnImage.getLayoutParams();
                int returnImgWidth = themeConfig.getReturnImgWidth();
                int returnImgHeight = themeConfig.getReturnImgHeight();
                returnImageLayoutParams.width = DimenUtils.dpToPx(getContext().getApplicationContext(), returnImgWidth);
                returnImageLayoutParams.height = DimenUtils.dpToPx(getContext().getApplicationContext(), returnImgHeight);
                int returnImgOffsetX = themeConfig.getReturnImgOffsetX();
                returnImageLayoutParams.leftMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), returnImgOffsetX);
                // Vertical centring ignores the Y offset, as in initLoadingView.
                if (themeConfig.isReturnImgCenterInVertical()) {
                    returnImageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                } else {
                    int returnImgOffsetY = themeConfig.getReturnImgOffsetY();
                    returnImageLayoutParams.topMargin = DimenUtils.dpToPx(getContext().getApplicationContext(), returnImgOffsetY);
                }
                returnImage.setLayoutParams(returnImageLayoutParams);
                //是否设置了返回按钮图片
                String returnImgResIdName = themeConfig.getReturnImgPath();
                // A missing or unresolved image name is only logged, so the layout's own icon
                // stays.
                if (TextUtils.isEmpty(returnImgResIdName)) {
                    LogUtils.error("NavReturnImgPath is null");
                } else {
                    int returnImageID = ResourceUtils.getDrawableId(returnImgResIdName, getContext());
                    if (returnImageID == 0) {
                        LogUtils.error("find NavReturnImgPath resource id failed, resName:"
                                + returnImgResIdName);
                    } else {
                        returnImage.setImageResource(returnImageID);
                    }
                }
                // The content description comes from the pre-result cache so screen readers
                // announce the button.
                returnImage.setContentDescription(OneLoginConfig.getInstance().getPreResultCache().returnButtonDescription);
            }
        }
    }

    /**
     * Resolves every view by resource name and then runs the styling steps. initBackground goes
     * first and inserts at index 0, and initSloganAndPrivacy goes last because it sets the
     * checkbox state the button already relies on. A name that does not resolve yields null, which
     * fails inside a later step.
     */
    private void findViews() throws Exception {
        secondRootLayout = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_second_root_layout", getContext()));
        mainLayout = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_main_layout", getContext()));
        navLayout = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_nav_layout", getContext()));
        navTitle = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_nav_title", getContext()));
        returnImage = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_nav_iv", getContext()));
        logoImage = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_logo", getContext()));
        switchText = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_switch_tv", getContext()));
        numberText = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_number_tv", getContext()));
        privacyText = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_param_tv", getContext()));
        sloganText = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_login_tv", getContext()));
        privacyCheck = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_check", getContext()));
        switchLayout = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_switch_layout", getContext()));
        submitLayout = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_submit_layout", getContext()));
        submitText = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_submit_tv", getContext()));
        privacyLayout = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_privacy_ll", getContext()));
        checkWrapper = rootView.findViewById(ResourceUtils.getViewId("gt_one_login_check_wrapper", getContext()));

        initBackground();
        initNavigation();
        initLogo();
        initSwitchAccount();
        initLoginButton();
        initLoadingView();
        initNumber();
        initSloganAndPrivacy();
    }

    /**
     * Adds the built-in background image only when its drawable exists; it overwrites bgImage, so
     * that field then refers to this image.
     */
    private void initDefaultBackground() {
        bgImage = new ImageView(getContext());
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        int bgResId;
        try {
            bgResId = ResourceUtils.getDrawableId("gt_one_login_bg", this.getContext());
        } catch (Exception e) {
            LogUtils.error("get gt_one_login_bg resource failed");
            e.printStackTrace();
            return;
        }
        if (bgResId != 0) {
            bgImage.setImageResource(bgResId);
            rootView.addView(bgImage, 0, params);
        }
    }

    /**
     * Leaves the submit button as it is and locks the checkbox, switch controls and clause text
     * while a login is in progress.
     */
    private void disableViews() {
        try {
            privacyCheck.setEnabled(false);
            switchLayout.setEnabled(false);
            switchText.setEnabled(false);
            privacyText.setEnabled(false);
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }

    private void enableViews() {
        try {
            privacyCheck.setEnabled(true);
            switchLayout.setEnabled(true);
            switchText.setEnabled(true);
            privacyText.setEnabled(true);
            // The submit button is re-enabled unless the theme disables it while unchecked and
            // privacyState is false.
            if (!themeConfig.isDisableBtnIfUnChecked() || privacyState) {
                submitLayout.setEnabled(true);
            }
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }

    /**
     * Reverses addCustomViews using the same root id rule: 1 means the navigation bar, and any
     * other value means the main layout.
     */
    private void removeCustomViews() {
        if (OneLoginConfig.getInstance().isCustomViewAbsent()) {
            return;
        }
        DebugLogger.log("removeConfig");
        try {
            HashMap<String, AuthRegisterViewConfig>
                    authRegisterViewConfigs = OneLoginConfig.getInstance().getAuthViewConfigs();
            if (authRegisterViewConfigs == null) {
                return;
            }
            // Without both parents there is nothing to remove the views from.
            if (navLayout == null || mainLayout == null) {
                return;
            }
            for (Map.Entry<String, AuthRegisterViewConfig> entry : authRegisterViewConfigs.entrySet()) {
                try {
                    AuthRegisterViewConfig config = entry.getValue();
                    View view = config.getView();
                    int rootViewId = config.getRootViewId();
                    if (rootViewId == 1) {
                        navLayout.removeView(view);
                    } else {
                        mainLayout.removeView(view);
                    }
                } catch (Exception e) {
                    LogUtils.error("remove custom view inner catch exception:" + e.toString());
                }
            }
        } catch (Exception e) {
            LogUtils.error("remove custom view catch exception:" + e.toString());
        }
    }

    /**
     * Disables input first, then tells listeners, then starts whichever loading animation exists.
     */
    private void startLoading() {
        disableViews();
        AuthListeners.onLoginLoading();
        try {
            if (loadingImage != null) {
                loadingImage.play();
            }
            if (loadingGif != null) {
                loadingGif.playGif();
            }
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }

    @Override
    public void dismiss() {
        // The presenter is notified before the window goes away.
        presenter.onDismiss();
        super.dismiss();
        LogUtils.info("dialog dismiss");
    }

    @Override
    public void onBackPressed() {
        LogUtils.info("dialog onBackPressed");
        // While the web layout is showing, back restores the main page instead of leaving the
        // dialog.
        if (webShowing) {
            showMainView();
        } else {
            presenter.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The switch layout and its text share one action, so a tap on either counts.
        if (v.equals(switchLayout) || v.equals(switchText)) {
            presenter.onSwitchAccount();
        } else if (v.equals(submitLayout)) {
            // Fast repeat taps on the login button are dropped before they reach the presenter.
            if (ClickGuard.isFastClick()) {
                LogUtils.info("login button click too fast");
                return;
            }
            presenter.onLoginClick();
        } else if (v.equals(privacyCheck)) {
            // The checked-change listener has already run, so this passes the new state.
            presenter.onCheckBoxClick(privacyCheck.isChecked());
        } else if (v.equals(returnImage)) {
            LogUtils.info("User cancels login");
            presenter.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate; all view construction happens here rather than in the
        // constructor.
        init();
    }

    /**
     * Tears down everything this dialog created: presenter state, background GIF, video and
     * container, custom views, the web presenter and clause spans.
     */
    @Override
    public void onDetachedFromWindow() {
        LogUtils.info("dialog onDetachedFromWindow");
        presenter.onDetached();
        if (bgGif != null) {
            try {
                bgGif.release();
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
            // The GIF loader is cleared so a later detach does not release it twice; the video is
            // released but kept in its field.
            bgGif = null;
        }
        if (bgVideo != null) {
            bgVideo.release();
        }
        if (lifecycleContainer != null) {
            lifecycleContainer.onDestroy();
            lifecycleContainer = null;
        }
        try {
            // Removing custom views lets their owners add the same View objects to a later dialog.
            removeCustomViews();
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
        if (webPresenter != null) {
            webPresenter.release();
        }
        if (privacyText != null) {
            // 清除协议文本上设置的所有Span
            CharSequence text = privacyText.getText();
            if (text instanceof Spannable) {
                Spannable sp = (Spannable) text;
                Object[] spans = sp.getSpans(0, text.length(), Object.class);
                for (Object span : spans) {
                    sp.removeSpan(span);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the web layout is up, the web presenter gets the key first, and a true result
        // consumes it.
        if (webShowing && webPresenter != null && webPresenter.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes are only forwarded to AuthListeners.
        AuthListeners.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void show() {
        // Listeners run before and after the window appears, with the showing flag in LoginState
        // set in between.
        AuthListeners.beforeShow(this);
        super.show();
        LoginState.getInstance().setAuthPageShowing(true);
        AuthListeners.afterShow(this);
    }

    /**
     * Attaches each registered custom view to the navigation bar or the main layout and gives it a
     * click handler that calls its custom interface with this dialog's context.
     */
    private void addCustomViews() {
        if (OneLoginConfig.getInstance().isCustomViewAbsent()) {
            return;
        }
        try {
            HashMap<String, AuthRegisterViewConfig>
                    authRegisterViewConfigs = OneLoginConfig.getInstance().getAuthViewConfigs();
            if (authRegisterViewConfigs == null) {
                return;
            }
            for (Map.Entry<String, AuthRegisterViewConfig> entry : authRegisterViewConfigs.entrySet()) {
                try {
                    final AuthRegisterViewConfig config = entry.getValue();
                    View view = config.getView();
                    // Any click listener already on the view is replaced by this one.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (config.getCustomInterface() != null) {
                                    config.getCustomInterface().onClick(getContext());
                                }
                            } catch (Exception e) {
                                LogUtils.error(e.toString());
                            }
                        }
                    });
                    int rootViewId = config.getRootViewId();
                    ViewParent parent = view.getParent();
                    // A View can have only one parent, and addView throws if it is still attached,
                    // so it is detached from any earlier parent first.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                    }
                    // Root id 1 selects the navigation bar; any other value selects the main
                    // layout.
                    if (rootViewId == 1) {
                        navLayout.addView(view);
                    } else {
                        mainLayout.addView(view);
                    }
                } catch (Exception e) {
                    LogUtils.error("add custom view inner catch exception:" + e.toString());
                }
            }
        } catch (Exception e) {
            LogUtils.error("add custom view catch exception:" + e.toString());
        }
    }

    /**
     * 显示预登录页
     */
    private void showMainView() {
        // Releases the web page and puts the kept rootView back as content, so the main page
        // returns in the state it was left in.
        webPresenter.release();
        setContentView(rootView);
        webShowing = false;
    }

    @Override
    public void stopLoading() {
        stopSubmitLoading();
    }

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }

    @Override
    public void returnToMain() {
        showMainView();
    }

    @Override
    public void closeDialog() {
        this.dismiss();
    }

    /**
     * Returns true at once when the box is checked. Otherwise it runs exactly one unchecked path
     * and returns false so the caller stops the login.
     */
    @Override
    public boolean checkProtocolAndSubmit() {
        boolean state = this.privacyCheck.isChecked();
        if (state) {
            return true;
        }
        // 使用用户设置的协议勾选完成回调
        if (themeConfig.getOneLoginAuthListener() != null) {
            themeConfig.getOneLoginAuthListener()
                    .onOLAuthListener(getContext(), new OneLoginAuthCallback() {
                        @Override
                        public void onOLAuthCallback(boolean isChecked) {
                            if (isChecked) {
                                OneLoginHelper.with().setProtocolCheckState(true);
                                presenter.onLoginClick();
                            }
                        }
                    });
            return false;
        }
        if (themeConfig.isEnableToast()) {
            // The toast is built with empty text and filled in afterward, so the fallback text
            // from the pre-result cache can be applied.
            Toast toast = Toast.makeText(getContext().getApplicationContext(), "", Toast.LENGTH_SHORT);
            String text = themeConfig.getPrivacyUnCheckedToastText();
            if (TextUtils.isEmpty(text)) {
                text = OneLoginConfig.getInstance().getPreResultCache().uncheckedToastText;
            }
            toast.setText(text);
            toast.show();
        }
        // The theme chooses between a privacy confirmation dialog and a shake of the privacy row.
        if (themeConfig.isAuthPrivacyDialog()) {
            // 显示协议弹窗
            showAuthDialog(themeConfig);
        } else {
            // 协议区域抖动提示动画
            shakePrivacy(themeConfig.getAnimationType());
        }
        return false;
    }

    @Override
    public void dismissDialog() {
        this.dismiss();
    }

    /**
     * Sizes the dialog window from dp values in the theme and places it at the bottom or centre.
     * For example, 300dp at density 3 gives a 900px width.
     */
    public void setDialogSize() {
        int widthDpi = themeConfig.getDialogWidth();
        int heightDpi = themeConfig.getDialogHeight();
        boolean isBottom = themeConfig.isDialogBottom();
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = DimenUtils.dpToPx(getContext().getApplicationContext(), widthDpi);
        wlp.height = DimenUtils.dpToPx(getContext().getApplicationContext(), heightDpi);
        wlp.gravity = isBottom ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(wlp);
        LogUtils.debug("setDialogSize widthDp:" + widthDpi + " heightDp:" + heightDpi
                + " widthPx:" + wlp.width + " heightPx:" + wlp.height);
    }

    /**
     * The theme decides whether a link opens inside this dialog or in a separate web activity; the
     * activity path needs the activity held by OneLoginConfig and does nothing if it is null.
     */
    private void openWebPage(String url, String title, boolean isNeedDecoded) {
        if (themeConfig.isWebViewDialogTheme()) {
            showWebPage(url, title, isNeedDecoded);
        } else {
            Activity activity = OneLoginConfig.getInstance().getActivity();
            if (activity == null) {
                LogUtils.warn("activity is null, can't open web page");
                return;
            }
            OneLoginWebActivity.start(activity, url, title, isNeedDecoded);
        }
    }

    @Override
    public void showLoading() {
        startLoading();
    }

    /**
     * setChecked fires the checked-change listener, so LoginState, the drawable and the button
     * background update together.
     */
    @Override
    public void setPrivacyChecked(boolean isChecked) {
        if (privacyCheck != null) {
            privacyCheck.setChecked(isChecked);
        }
    }

    @Override
    public void setSubmitText(CharSequence text) {
        if (submitText != null) {
            submitText.setText(text);
        }
    }

    /**
     * NONE does nothing; SHAKE_HORIZONTAL loads the horizontal animation, and any other style
     * loads the vertical one.
     */
    private void shakePrivacy(ProtocolShakeStyle anim) {
        if (anim == ProtocolShakeStyle.NONE) {
            return;
        }
        String animName = anim == ProtocolShakeStyle.SHAKE_HORIZONTAL ?
                "gt_onelogin_protocol_shake_style_h" : "gt_onelogin_protocol_shake_style_v";
        try {
            int animResId = ResourceUtils.getAnimId(animName, getContext());
            Animation animation = AnimationUtils.loadAnimation(getContext(), animResId);
            privacyLayout.startAnimation(animation);
        } catch (Exception e) {
            LogUtils.error("shakePrivacy fail: " + e.toString());
        }
    }


    private void reportError(String log, String code) {
        // The log text is mapped by ErrorMapper before LoginState sends it out with the given
        // code.
        LoginState.getInstance().notifyError(ErrorMapper.map(log), code);
    }

    /**
     * Replaces the dialog content with an inflated web layout driven by a new WebPresenter; if the
     * layout is missing, the main page stays as it is.
     */
    private void showWebPage(String url, String title, boolean isNeedDecoded) {
        //在同一个dialog上显示webview
        if (webPresenter != null) {
            // Any earlier web presenter is released before a new one takes the field.
            webPresenter.release();
        }
        int layoutId = 0;
        try {
            layoutId = ResourceUtils.getLayoutId("gt_activity_one_login_web", getContext());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("find gt_activity_one_login_web failed: " + e.toString());
        }
        if (layoutId == 0) {
            LogUtils.warn("can't find gt_activity_one_login_web layout");
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(layoutId, null);
        webPresenter = new WebPresenter(getContext(), url, title, isNeedDecoded);
        webPresenter.bindView(relativeLayout);
        // The content is swapped before attach, and webShowing is set last so back and key routing
        // start only after the web page is in place.
        setContentView(relativeLayout);
        webPresenter.attach(this);
        webShowing = true;
    }

    /**
     * A new PrivacyDialog is created on every call; its callbacks open links, confirm and log in,
     * or pass close and background taps to the presenter.
     */
    private void showAuthDialog(OneLoginThemeConfig config) {
        LogUtils.info("open Auth dialog");
        privacyDialog = new PrivacyDialog(getContext(), getDialogTheme(getContext()), config);
        privacyDialog.setCancelable(true);
        privacyDialog.setAuthDialogClickListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onLinkClick(String url, String title, boolean isNeedDecoded) {
                openWebPage(url, title, isNeedDecoded);
            }

            @Override
            public void onAgree() {
                // Agreeing marks the protocol as checked before the login click is repeated, so
                // checkProtocolAndSubmit is not blocked again.
                OneLoginHelper.with().setProtocolCheckState(true);
                presenter.onLoginClick();
                privacyDialog.dismiss();
            }

            @Override
            public void onClose() {
                // 隐私协议不勾选协议关闭dialog的事件
                presenter.onPrivacyDialogClose();
            }

            @Override
            public void onBackgroundClick() {
                presenter.onPrivacyDialogBackgroundClick(privacyDialog);
            }
        });
        privacyDialog.show();
        // afterShow is called once the privacy dialog's window is showing.
        privacyDialog.afterShow();
    }

    /**
     * Returns 0 when the style cannot be found; Dialog treats a theme id of 0 as its default
     * theme.
     */
    private int getDialogTheme(Context context) {
        int layoutId = 0;
        try {
            layoutId = ResourceUtils.getStyleId("GtOneLoginDialogTheme", context);
        } catch (Exception e) {
            LogUtils.warn("find dialog theme failed:" + e.toString());
        }
        return layoutId;
    }
}
