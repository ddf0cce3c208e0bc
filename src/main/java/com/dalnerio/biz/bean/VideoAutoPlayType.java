package com.dalnerio.biz.bean;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalnerio.JgAds;

/**
 * 视频自动播放类型
 */
public class VideoAutoPlayType {

    public static final int DEFAULT_PLAY = 0;
    public static final int AUTO_PLAY = 1;

    /**
     * 默认设置：仅在WiFi下自动播放
     */
    public static boolean isNativeAutoPlayVideo() {
        Context context = JgAds.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
