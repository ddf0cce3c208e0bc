/*
 * Wraps the Baidu content-union CpuAdView as a news-feed view. The constructor builds the request
 * parameters, creates the view with a status listener, starts the data request and fills this
 * layout with the view. Landing-page events from the SDK become calls on the base view's listener
 * (opening a news item, returning home). The host's lifecycle and key calls are passed on to the
 * CpuAdView.
 */
package com.zx.sdk.league.member.baidu;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.view.widget.BaseNewsAdView;

import java.util.Map;
import java.util.UUID;

/**
 * 百度信息流
 */


public class BaiduNewsAdView extends BaseNewsAdView {

    private final CpuAdView mCpuView;

    public BaiduNewsAdView(Context context, AdInfo adInfo) {
        super(context, adInfo);
        // A new 16-character id for each view instance: the UUID's 32 hex digits, with dashes
        // removed, are cut to the first 16.
        String userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)//设置落地页文体
                .setLpDarkMode(false)//设置落地页是否开户夜间模式
                .setCityIfLocalChannel("北京")//设置本地化频道城市
                .setCustomUserId(userId)// 设置自定义媒体侧userId
                .setSubChannelId("")//在cpu联盟配置的子渠道id
                .build();

        //创建CPU广告实例
        mCpuView = new CpuAdView(context, adInfo.getMapAppid(), 1022, requestParam, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String s) {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdImpression(String s) {
            }

            @Override
            public void onContentClick() {
            }

            @Override
            public void onContentImpression(String s) {
            }

            @Override
            public void onExitLp() {
                // Leaving the landing page is reported to the host as a return to the home list.
                listener.onBackToHome();
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                // Only "jump" acts whose type is not "ad" and that carry a contentId reach
                // onNewsPageStart. Ad jumps, other acts and entries without contentId are ignored,
                // and contentId is passed in its toString form.
                if ("jump".equals(map.get("act"))) {
                    if (!"ad".equals(map.get("type"))) {
                        Object contentId = map.get("contentId");
                        if (contentId != null) {
                            listener.onNewsPageStart(contentId.toString());
                        }
                    }
                }
            }
        });

        // Data is requested before the view is attached, and results arrive through the status
        // listener above.
        mCpuView.requestData();

        // -1 is MATCH_PARENT for both width and height, so the CPU view fills this container.
        addView(mCpuView, new FrameLayout.LayoutParams(-1, -1));

    }

    @Override
    public void backToHome(boolean b) {

    }

    @Override
    public boolean onBackPressed() {
        // Always false: this method never consumes back presses, and key-based back handling is
        // done in onKeyDown.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCpuView != null) {
            mCpuView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mCpuView != null) {
            // The CPU view gets the key first. When it consumes the key the event stops here,
            // otherwise the default handling runs.
            if (mCpuView.onKeyBackDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCpuView != null) {
            mCpuView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCpuView != null) {
            mCpuView.onResume();
        }
    }

}
