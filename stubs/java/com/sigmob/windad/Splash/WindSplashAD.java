// Stand-in for Sigmob SDK's splash ad: loads nothing; loading answers "no ad" through onSplashAdLoadFail.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.sdk.base.g_2;
import com.sigmob.windad.WindAdError;

public class WindSplashAD extends g_2 {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void setCurrency(String currency) {
    }

    /**
     * Fails synchronously here; Sigmob loads asynchronously over the network.
     */
    public void loadAd() {
        listener.onSplashAdLoadFail(WindAdError.NO_AD, request.placementId);
    }

    public void loadAndShow(ViewGroup container) {
        listener.onSplashAdLoadFail(WindAdError.NO_AD, request.placementId);
    }

    public void show(ViewGroup container) {
    }

    public String getEcpm() {
        return "";
    }
}
