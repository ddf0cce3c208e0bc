package com.zx.sdk.listener;

import com.zx.sdk.model.ZxError;

/**
 * ZxSDK 各类广告监听的共同接口
 */
public interface ZxListener {
    void onPreloading();

    void onLoaded();

    void onNoAD(ZxError error);

    void setOnADExposeListener(OnADExposeListener listener);

    void setOnShowErrorListener(OnShowErrorListener listener);

    void setOnPreloadErrorListener(OnPreloadErrorListener listener);
}
