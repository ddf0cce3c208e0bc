// Stand-in for Baidu Mobads SDK's interstitial ad: loads nothing; loading answers "no ad" through onNoAd.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(InterAdDownloadWindowListener listener) {
    }

    public void setDialogFrame(boolean dialogFrame) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        listener.onNoAd(-1, "no ad");
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public void show(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(Map<String, Object> info, Object biddingListener) {
    }

    public void biddingFail(Map<String, Object> info, Object biddingListener) {
    }

    public interface InterAdDownloadWindowListener {
        void onADPermissionShow();

        void onADPermissionClose();

        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADPrivacyClose();
    }
}
