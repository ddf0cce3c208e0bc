/*
 * Builds a left-picture banner from the same layout as the 150 variant, but without an action
 * button: actionText stays null, and only the title and description sit beside the picture. Sizing
 * is deferred to a pre-draw listener on the container, which waits until the container has a
 * height, applies the sizes once, then removes itself. The text column is always centred
 * vertically.
 */
package com.dalnerio.ad.widget.banneradview.factory;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dalnerio.R;
import com.dalnerio.utils.DalneRioDisplayUtil;

public class BannerAdLeftPicView extends BannerBase {

    public BannerAdLeftPicView(ViewGroup container) {
        super(container);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated unattached; getView hands the root to the caller to add.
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
                if (!vto.isAlive()) {
                    return true;
                }
                // 获取容器高度、宽度，单位：px
                int containerH = container.getHeight();
                // Sizes come from the laid-out container in pixels, so they are read inside the
                // pre-draw callback rather than in the constructor.
                int containerW = container.getWidth();

                int imageW = Math.min(containerH * 16 / 9, containerW / 2);
                int appIconW = Math.min(containerH / 5, DalneRioDisplayUtil.dp2px(18)) * 23 / 9;
                // The band is an eighth of the height here (not a tenth), so text grows faster:
                // 160 px gives a 20 px band before the dp conversion, which is then capped at 16
                // and 14 sp.
                int titleH = containerH / 8;
                int titleSize = Math.min(16, DalneRioDisplayUtil.px2dp(titleH) + 6);
                int descSize = Math.min(14, DalneRioDisplayUtil.px2dp(titleH) + 5);

                // A container of zero height gives imageW 0; the listener stays registered and
                // tries again on the next frame.
                if (imageW <= 0) {
                    return true;
                }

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
                    // The title always starts at the top of the text column, because the column
                    // itself is centred.
                    int topMargin = 0;
                    ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    params.setMargins(0, topMargin, 0, 0);
                    titleView.setLayoutParams(params);
                    titleView.setTextSize(titleSize);
                }

                // 配置描述
                if (descView != null) {
                    ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    // The gap under the title is 8 dp, or the band height if that is smaller.
                    params.setMargins(0, Math.min(DalneRioDisplayUtil.dp2px(8), titleH), 0, 0);
                    descView.setLayoutParams(params);
                    descView.setTextSize(descSize);
                }

                return true;
            }
        });
        // Runs at once, not in the listener, since centring needs no measured size.
        contentContainer.setGravity(Gravity.CENTER_VERTICAL);
    }

}
