// Stand-in for Baidu Mobads SDK's interstitial listener: the callbacks the BaiDu member implements.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onLpClosed();

    void onAdFailed(int errorCode, String msg);

    void onAdClick();

    void onADLoaded();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onAdClose();

    void onNoAd(int errorCode, String msg);

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
