/*
 * Builds the full-screen dialog that asks a user to stay while a reward video is still running.
 * The constructor inflates the layout, caches the views, wires the click listeners, then fills in
 * the text and icon, so every cached field is set before the binding steps use it. The close icon
 * and the continue-watch text share one listener, while the function text and the exit text each
 * get their own. The owner can later update the countdown line through setCountDownTip and can
 * reach the click frame through getFlClick.
 */
package com.calrizo.biz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calrizo.R;
import com.calrizo.CalrizoSDK;
import com.calrizo.biz.widget.roundimage.RoundedImageView;
import com.calrizo.config.CalrizoImageLoader;
import com.calrizo.utils.CalrizoDisplayUtil;

/**
 * 激励视频挽留 dialog
 */
public class RewardDetentionDialog extends Dialog {
    private RoundedImageView appIconView;
    private TextView titleView;
    private TextView descView;
    private TextView functionView;
    private FrameLayout clickLayout;
    private TextView countDownView;

    public RewardDetentionDialog(@NonNull Context context, String appIcon, String appTitle, String appDesc,
                                 String functionString, View.OnClickListener exitListener, View.OnClickListener clickListener,
                                 View.OnClickListener closeListener) {
        // The content view must be set before initViews, because findViewById only finds views
        // once the layout is inflated.
        super(context, R.style.calrizo_reward_common_dialog);
        setContentView(R.layout.calrizo_layout_reward_detention_dialog);
        initViews();
        bindClickListeners(exitListener, clickListener, closeListener);
        bindContent(appIcon, appTitle, appDesc, functionString);

        setupWindow();
    }

    private void initViews() {
        this.appIconView = findViewById(R.id.calrizo_library_iv_app_icon);
        this.titleView = findViewById(R.id.calrizo_library_tv_title);
        this.descView = findViewById(R.id.calrizo_library_tv_desc);
        this.functionView = findViewById(R.id.calrizo_library_tv_function);
        this.clickLayout = findViewById(R.id.calrizo_library_fl_click);
        this.countDownView = findViewById(R.id.calrizo_library_tv_count_down);
    }

    /**
     * Sets the window gravity to centre and writes full-width, full-height and 0.75 dim values
     * into the window's attribute object. Any exception is caught and printed so that the
     * constructor still finishes.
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
        super.dismiss();
    }

    /**
     * Returns the frame found under the click id, which callers can use as a tap target. It is
     * null if the layout has no view with that id.
     */
    public FrameLayout getFlClick() {
        return clickLayout;
    }

    /**
     * Applies immersive full-screen flags each time the dialog starts. The navigation bar and
     * status bar are hidden, and the layout is kept stable while they are gone.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 一直隐藏底部导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * A value of 0 only swaps in the achieved text and leaves the visibility as it is. Any other
     * value makes the view visible and puts the number into the countdown string.
     */
    public void setCountDownTip(long repastState) {
        if (countDownView != null) {
            if (repastState == 0) {
                countDownView.setText(R.string.calrizo_reward_achieve);
            } else {
                countDownView.setVisibility(View.VISIBLE);
                String countDownText = getContext().getResources().getString(R.string.calrizo_reward_achieve_count_down);
                // String.replace is a literal match, not a format call. Each literal "%1$" token
                // in the resource text is swapped for the number, so a value of 5 puts "5" where
                // that token was.
                countDownView.setText(countDownText.replace("%1$", String.valueOf(repastState)));
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Close and continue-watch share closeListener, so both act the same way. Each findViewById
     * result is used without a null check, so the layout must contain all four ids.
     */
    private void bindClickListeners(final View.OnClickListener exitListener, final View.OnClickListener clickListener,
                                    final View.OnClickListener closeListener) {
        findViewById(R.id.calrizo_library_iv_close).setOnClickListener(closeListener);
        findViewById(R.id.calrizo_library_tv_continue_watch).setOnClickListener(closeListener);
        findViewById(R.id.calrizo_library_tv_function).setOnClickListener(clickListener);
        findViewById(R.id.calrizo_library_tv_exit).setOnClickListener(exitListener);
    }


    /**
     * Sets the three texts directly. The icon is loaded only when the SDK has an image loader and
     * both the URL and the icon view are non-null.
     */
    private void bindContent(String appIcon, String appTitle, String appDesc, String functionString) {
        titleView.setText(appTitle);
        descView.setText(appDesc);
        functionView.setText(functionString);
		CalrizoImageLoader loader = CalrizoSDK.getInstance().getImageLoader();
		if (loader != null && appIcon != null && appIconView != null) {
			// The 8dp corner radius is converted to pixels so that the rounding looks the same on
			// screens of any density.
			appIconView.setCornerRadius(CalrizoDisplayUtil.dp2px(8));
			loader.loadImage(appIconView.getContext(), appIcon, appIconView);
        }
    }
}
