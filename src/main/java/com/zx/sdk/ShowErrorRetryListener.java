/*
 * Holds the context of one show attempt, including the ad list and the AdInfo being shown. When
 * the show fails, it forwards that context to ZxSDK.onGroundShowError, together with the reported
 * error and the failing ad's info.
 */
package com.zx.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.zx.sdk.listener.OnShowErrorListener;
import com.zx.sdk.listener.ZxListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ZxError;

import java.util.ArrayList;

/**
 * 概要：广告展示失败时交给 ZxSDK 继续处理的错误监听。
 */
@SuppressWarnings({"rawtypes"})
public final class ShowErrorRetryListener implements OnShowErrorListener {
    // Stored by reference, so later changes the caller makes to the list are visible when onError
    // runs.
    @SuppressWarnings("rawtypes")
    public final ArrayList ads;
    public final AdInfo adInfo;
    public final Activity activity;
    public final String appId;
    public final String pid;
    public final ViewGroup container;
    public final ZxListener listener;

    @SuppressWarnings("rawtypes")
    public ShowErrorRetryListener(ArrayList ads, AdInfo adInfo, Activity activity, String appId, String pid, ViewGroup container, ZxListener listener) {
        this.ads = ads;
        this.adInfo = adInfo;
        this.activity = activity;
        this.appId = appId;
        this.pid = pid;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public final void onError(ZxError error, AdInfo showErrorAdInfo) {
        // Both AdInfo values are passed on: adInfo from construction and showErrorAdInfo from the
        // error callback.
        ZxSDK.onGroundShowError(ads, adInfo, activity, appId, pid, container, listener, error, showErrorAdInfo);
    }
}
