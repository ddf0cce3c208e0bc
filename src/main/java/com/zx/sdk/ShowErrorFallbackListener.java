/*
 * Captures the arguments of one ad show request. When that show reports an error, it passes them
 * unchanged to ZxSDK.onTargetShowError, together with the error and the failing ad's info.
 */
package com.zx.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.zx.sdk.listener.OnShowErrorListener;
import com.zx.sdk.listener.ZxListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ZxError;

import java.util.List;

/**
 * 概要：广告展示失败时交给 ZxSDK 兜底处理的错误监听。
 */

@SuppressWarnings({"rawtypes"})
public final class ShowErrorFallbackListener implements OnShowErrorListener {

    // Fields hold the request context exactly as given, and only onError reads them.
    public final Activity activity;
    public final String appId;
    public final List ads;
    public final String pid;
    public final ViewGroup container;
    public final int showType;
    public final ZxListener listener;

    public ShowErrorFallbackListener(Activity activity, String appId, List ads, String pid, ViewGroup container, int showType, ZxListener listener) {
        this.activity = activity;
        this.appId = appId;
        this.ads = ads;
        this.pid = pid;
        this.container = container;
        this.showType = showType;
        this.listener = listener;
    }

    @Override
    public final void onError(ZxError error, AdInfo showErrorAdInfo) {
        // The raw ads list is forwarded by reference, so changes the caller makes to it before the
        // error arrives are seen here.
        ZxSDK.onTargetShowError(activity, appId, ads, pid, container, showType, listener, error, showErrorAdInfo);
    }
}
