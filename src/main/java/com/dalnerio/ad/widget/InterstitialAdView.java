package com.dalnerio.ad.widget;

import android.view.View;

/**
 * 插屏广告容器（容器本身不在仓库中），这里只有它的交互点击回调
 */
public class InterstitialAdView {

    public interface InteractClickListener {
        /**
         * @param direction 交互类型：0 点击，1 摇一摇，2 滑动，5 扭动
         */
        void onClick(View v, int direction);
    }
}
