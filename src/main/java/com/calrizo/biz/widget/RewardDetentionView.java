/*
 * Builds the retention panel for a reward flow: it inflates a layout, fills in the icon, title,
 * description and function-button text, and wires the exit, function and close listeners passed
 * in. The constructor runs initViews, then bindClickListeners, then bindData, and the last two
 * depend on views that initViews has found and attached. setCountDownTip can be called at any
 * later time to update the countdown line.
 */
package com.calrizo.biz.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calrizo.R;
import com.calrizo.CalrizoSDK;
import com.calrizo.biz.widget.roundimage.RoundedImageView;
import com.calrizo.config.CalrizoImageLoader;
import com.calrizo.utils.CalrizoDisplayUtil;

public class RewardDetentionView extends FrameLayout {

    // 整个挽留布局
    private View rootView;
    // 挽留布局的主体内容布局
    private LinearLayout contentLayout;
    // 应用icon
    private RoundedImageView appIcon;
    // 应用标题
    private TextView titleText;
    // 应用描述
    private TextView descText;
    // 功能按钮
    private TextView functionText;
    // 倒计时提示
    private TextView countDownText;

    public RewardDetentionView(@NonNull Context context, String iconUrl, String title, String desc,
                               String functionText, View.OnClickListener exitOnClickListener,
                               View.OnClickListener functionOnClickListener, View.OnClickListener closeOnClickListener) {
        super(context);
        // Must follow initViews: bindClickListeners calls findViewById on this view, which finds
        // the buttons only after rootView has been added.
        initViews();
        bindClickListeners(exitOnClickListener, functionOnClickListener, closeOnClickListener);
        bindData(iconUrl, title, desc, functionText);
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as parent with attachToRoot false applies the root's layout attributes from
        // XML, and addView below attaches it.
        rootView = inflater.inflate(R.layout.calrizo_layout_reward_detention_dialog, this, false);
        contentLayout = rootView.findViewById(R.id.calrizo_library_ll_ad_content);
        appIcon = rootView.findViewById(R.id.calrizo_library_iv_app_icon);
        titleText = rootView.findViewById(R.id.calrizo_library_tv_title);
        descText = rootView.findViewById(R.id.calrizo_library_tv_desc);
        functionText = rootView.findViewById(R.id.calrizo_library_tv_function);
        FrameLayout clickView = rootView.findViewById(R.id.calrizo_library_fl_click);
        countDownText = rootView.findViewById(R.id.calrizo_library_tv_count_down);
        addView(rootView);
    }

    /**
     * 设置倒计时文案
     *
     * @param millis 倒计时剩余时间
     */
    public void setCountDownTip(long millis) {
        if (countDownText != null) {
            // Zero shows the reward-achieved text without changing visibility. Any other value
            // makes the label visible and replaces each "%1$" in the resource string with the
            // number as given, with no unit conversion; for example, 5 turns every "%1$" into "5".
            if (millis == 0) { // 倒计时为0, 显示已达成奖励条件
                countDownText.setText(R.string.calrizo_reward_achieve);
            } else {
                countDownText.setVisibility(View.VISIBLE);
                String text = getContext().getResources().getString(R.string.calrizo_reward_achieve_count_down);
                text = text.replace("%1$", String.valueOf(millis));
                countDownText.setText(text);
            }
        }
    }

    /**
     * 绑定各按钮的点击监听
     *
     * @param exitOnClickListener     退出按钮点击监听
     * @param functionOnClickListener 功能按钮点击监听
     * @param closeOnClickListener    关闭及继续观看按钮点击监听
     */
    private void bindClickListeners(View.OnClickListener exitOnClickListener,
                                    View.OnClickListener functionOnClickListener, View.OnClickListener closeOnClickListener) {

        // The empty listener makes the content area clickable, so taps on it are consumed here
        // instead of reaching the views behind it.
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 阻止整个内容布局的点击事件
            }
        });
        // 关闭按钮
        findViewById(R.id.calrizo_library_iv_close).setOnClickListener(closeOnClickListener);

        // 继续观看按钮
        findViewById(R.id.calrizo_library_tv_continue_watch).setOnClickListener(closeOnClickListener);

        // 功能按钮
        findViewById(R.id.calrizo_library_tv_function).setOnClickListener(functionOnClickListener);

        // 退出按钮
        findViewById(R.id.calrizo_library_tv_exit).setOnClickListener(exitOnClickListener);
    }

    private void bindData(String iconUrl, String title, String desc, String functionText) {
        // TextView shows a null string as empty text, so missing title, description or button text
        // leaves the label blank.
        this.titleText.setText(title);
        this.descText.setText(desc);
        this.functionText.setText(functionText);
        // 设置图标
        CalrizoImageLoader imageLoader = CalrizoSDK.getInstance().getImageLoader();
        // The icon is loaded only when an image loader is configured, the URL is non-null and the
        // view exists; otherwise the icon from the layout is kept. The 8 dp corner radius is
        // converted to px first.
        if (imageLoader != null && iconUrl != null && appIcon != null) {
            appIcon.setCornerRadius(CalrizoDisplayUtil.dp2px(8));
            imageLoader.loadImage(appIcon.getContext(), iconUrl, appIcon);
        }
    }
}
