/*
 * Builds a banner with the picture on the left and text beside it, plus an optional action button
 * labelled from the constructor. The base constructor runs initView to find the child views, then
 * setConfigView, which sets the button's visibility at once but leaves all sizing to a pre-draw
 * listener. Every size is derived from the container's pixel height, which is only known after
 * layout.
 */
package com.dalnerio.ad.widget.banneradview.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalnerio.R;
import com.dalnerio.utils.DalneRioDisplayUtil;

public class BannerAdLeftPic150View extends BannerBase {

    public BannerAdLeftPic150View(ViewGroup container, String actionText) {
        super(container, actionText);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached to the container; passing it only gives the root layout params for that
        // parent type.
        rootView = (ViewGroup) inflater.inflate(R.layout.dalnerio_banner_template_style_left_pic, container, false);

        picView = rootView.findViewById(R.id.dalnerio_banner_iv_pic);
        contentContainer = rootView.findViewById(R.id.dalnerio_banner_content_container);
        titleView = rootView.findViewById(R.id.dalnerio_banner_tv_title);
        descView = rootView.findViewById(R.id.dalnerio_banner_tv_desc);
        actionButton = rootView.findViewById(R.id.dalnerio_banner_tv_action_button);
        targetView = rootView.findViewById(R.id.dalnerio_banner_tv_ad_target);
        sourceView = rootView.findViewById(R.id.dalnerio_banner_tv_ad_source);
        closeView = rootView.findViewById(R.id.dalnerio_banner_iv_close);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public View getClickView() {
        return rootView;
    }

    @Override
    public void setConfigView() {
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver vto = container.getViewTreeObserver();
                // An observer that is no longer alive can't be used to remove the listener, so
                // this pass is skipped and drawing goes ahead.
                if (!vto.isAlive()) {
                    return true;
                }
                // 获取容器高度、宽度，单位：px
                int containerH = container.getHeight();
                int containerW = container.getWidth();

                // The picture is 16:9 at full container height but no wider than half the
                // container: for 150 x 720 px, 150*16/9 = 266 and 720/2 = 360, so imageW is 266.
                int imageW = Math.min(containerH * 16 / 9, containerW / 2);
                int appIconW = Math.min(containerH / 5, DalneRioDisplayUtil.dp2px(18)) * 23 / 9;
                int titleH = containerH / 10;
                // Text sizes (sp) follow the tenth-height band in dp, capped at 16 and 14: a band
                // of 8 dp gives 14 for the title and 13 for the description.
                int titleSize = Math.min(16, DalneRioDisplayUtil.px2dp(titleH) + 6);
                int descSize = Math.min(14, DalneRioDisplayUtil.px2dp(titleH) + 5);

                // Before layout the height is 0, so imageW is 0, and returning while still
                // registered retries on the next pre-draw.
                if (imageW <= 0) {
                    return true;
                }

                // Removed only once the sizes are valid, so the layout params are applied once,
                // not on every frame.
                vto.removeOnPreDrawListener(this);

                // 配置主图大小
                if (picView != null) {
                    ViewGroup.LayoutParams params = picView.getLayoutParams();
                    params.width = imageW;
                    params.height = containerH;
                    picView.setLayoutParams(params);
                }

                // 配置标题
                if (titleView != null) {
                    // With no label, the title gets no top margin, to suit the vertical centring
                    // set below.
                    int topMargin = TextUtils.isEmpty(actionText)?0: Math.min(DalneRioDisplayUtil.dp2px(10), titleH);
                    ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    params.setMargins(0, topMargin, 0, 0);
                    titleView.setLayoutParams(params);
                    titleView.setTextSize(titleSize);
                }

                // 配置描述
                if (descView != null) {
                    ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    params.setMargins(0, Math.min(DalneRioDisplayUtil.dp2px(10), titleH), 0, 0);
                    descView.setLayoutParams(params);
                    descView.setTextSize(descSize);
                    descView.setMaxLines(2);
                }

                // 配置actionButton
                if (actionButton != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) actionButton.getLayoutParams();
                    // Height is the smaller of 25 dp and twice the description size in dp; the
                    // width then becomes 16/5 of the height, so 75 px tall gives 240 px wide.
                    params.width = params.height = Math.min(DalneRioDisplayUtil.dp2px(25), DalneRioDisplayUtil.dp2px(descSize * 2));

                    params.width = params.height * 16 / 5;
                    actionButton.setLayoutParams(params);
                    actionButton.setTextSize(descSize);
                }

                return true;
            }
        });

        // This runs now, outside the listener, so the button's state is set before the first draw;
        // an empty or null label hides the button.
        if (!TextUtils.isEmpty(actionText)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actionText);
        } else {
            contentContainer.setGravity(Gravity.CENTER_VERTICAL);
            actionButton.setVisibility(View.GONE);
        }
    }
}
