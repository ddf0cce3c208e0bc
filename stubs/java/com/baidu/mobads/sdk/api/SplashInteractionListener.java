// Stand-in for Baidu Mobads SDK's splash listener: the callbacks the BaiDu member implements.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdDismissed();

    void onAdPresent();

    void onAdFailed(String reason);

    void onAdClick();

    void onLpClosed();

    void onADLoaded();

    void onAdExposed();

    void onAdSkip();
}
