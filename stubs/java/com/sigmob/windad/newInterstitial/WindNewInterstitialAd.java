// Stand-in for Sigmob SDK's interstitial ad: loads nothing; loading answers "no ad" through onInterstitialAdLoadError.
package com.sigmob.windad.newInterstitial;

import com.sigmob.sdk.base.g_2;
import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindNewInterstitialAd extends g_2 {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails synchronously here; Sigmob loads asynchronously, then calls back.
     */
    public void loadAd() {
        listener.onInterstitialAdLoadError(WindAdError.NO_AD, request.placementId);
    }

    public boolean isReady() {
        return false;
    }

    public void show(HashMap<String, Object> options) {
    }

    public String getEcpm() {
        return "";
    }
}
