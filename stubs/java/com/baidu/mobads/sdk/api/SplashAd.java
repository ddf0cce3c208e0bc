// Stand-in for Baidu Mobads SDK's splash ad: loads nothing; loading answers "no ad" through onAdFailed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onAdFailed("no ad");
    }

    public void loadAndShow(ViewGroup container) {
        listener.onAdFailed("no ad");
    }

    public boolean isReady() {
        return false;
    }

    public void show(ViewGroup container) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(Map<String, Object> info, Object biddingListener) {
    }

    public void biddingFail(Map<String, Object> info, Object biddingListener) {
    }
}
