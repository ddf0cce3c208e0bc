/*
 * Builds a full-screen, centered, dimmed dialog that asks the user to stay on a reward ad, showing
 * an app icon, a title, a description and an action label. The constructor inflates the layout,
 * looks up the views, binds three caller-supplied click listeners, fills in text and icon, then
 * sizes the window, in that order because the later steps read the fields the lookup sets. While
 * the dialog is shown, the caller pushes countdown values through setCountDownTip and can reach
 * the clickable frame through getFlClick.
 */
package com.dalnerio.biz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnerio.JgAds;
import com.dalnerio.R;
import com.dalnerio.biz.widget.roundimage.RoundedImageView;
import com.dalnerio.config.DalneRioImageLoader;
import com.dalnerio.utils.DalneRioDisplayUtil;

public class DalneRioRewardDetentionDialog extends Dialog{
    private FrameLayout clickLayout;
    private RoundedImageView appIconView;
    private TextView titleText;
    private TextView descText;
    private TextView functionText;
    private TextView countDownText;
    public DalneRioRewardDetentionDialog(@NonNull Context context, String iconUrl, String title, String desc, String functionStr, View.OnClickListener closeListener, View.OnClickListener countDownListener, View.OnClickListener clickListener) {
        super(context, R.style.dalnerio_reward_common_dialog);
        setContentView(R.layout.dalnerio_layout_reward_detention_dialog);
        // Must follow setContentView, since findViewById only finds views after the layout is
        // inflated; the binding steps after this read the fields it fills.
        initViews();
        bindClickListeners(closeListener, countDownListener, clickListener);
        bindData(iconUrl, title, desc, functionStr);
        setupWindow();
    }

    private void initViews() {
        appIconView = (RoundedImageView) findViewById(R.id.dalnerio_library_iv_app_icon);
        titleText = (TextView) findViewById(R.id.dalnerio_library_tv_title);
        descText = (TextView) findViewById(R.id.dalnerio_library_tv_desc);
        functionText = (TextView) findViewById(R.id.dalnerio_library_tv_function);
        clickLayout = (FrameLayout) findViewById(R.id.dalnerio_library_fl_click);
        countDownText = (TextView) findViewById(R.id.dalnerio_library_tv_count_down);
    }

    private void setupWindow() {
        try {
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -1 is the platform's MATCH_PARENT value, so the window spans the screen in both
                // directions, and 0.75 sets how strongly the content behind it is dimmed.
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

    /**
     * 设置倒计时提示
     */
    public void setCountDownTip(long time) {
        if (countDownText != null) {
            // Zero means the countdown has ended, and the finished text replaces the countdown;
            // this branch leaves the view's visibility unchanged.
            if (time == 0) {
                //倒计时结束
                countDownText.setText(R.string.dalnerio_reward_achieve);
            } else {
                countDownText.setVisibility(View.VISIBLE);
                String str = getContext().getResources().getString(R.string.dalnerio_reward_achieve_count_down);
                // The literal token "%1$" in the resource is swapped out rather than formatted
                // with String.format; for time 5 the token becomes "5", and any characters after
                // the token in the resource stay as they are.
                countDownText.setText(str.replace("%1$", String.valueOf(time)));
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void bindClickListeners(View.OnClickListener closeListener, View.OnClickListener countDownListener, View.OnClickListener clickListener) {
        // The close icon and the continue-watching view both report to clickListener, the function
        // label to countDownListener, and only the exit view to closeListener.
        findViewById(R.id.dalnerio_library_iv_close).setOnClickListener(clickListener);
        findViewById(R.id.dalnerio_library_tv_continue_watch).setOnClickListener(clickListener);
        findViewById(R.id.dalnerio_library_tv_function).setOnClickListener(countDownListener);
        findViewById(R.id.dalnerio_library_tv_exit).setOnClickListener(closeListener);
    }

    private void bindData(String iconUrl, String title, String desc, String function) {
        titleText.setText(title);
        descText.setText(desc);
        functionText.setText(function);
        DalneRioImageLoader loader = JgAds.getInstance().getImageLoader();
        // The icon is loaded only when an image loader is configured and both the URL and the view
        // exist; otherwise the view keeps what the layout gives it.
        if (loader != null && iconUrl != null && appIconView != null) {
            // The 8 dp corner radius is converted to pixels and set before the load starts.
            appIconView.setCornerRadius(DalneRioDisplayUtil.dp2px(8));
            loader.loadImage(appIconView.getContext(), iconUrl, appIconView);
        }
    }
}
