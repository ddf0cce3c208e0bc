// Stand-in for Sigmob SDK's reward video ad: loads nothing; loading answers "no ad" through onRewardAdLoadError.
package com.sigmob.windad.rewardVideo;

import com.sigmob.sdk.base.g_2;
import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardVideoAd extends g_2 {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setCurrency(String currency) {
    }

    /**
     * Fails synchronously here; Sigmob loads asynchronously, then calls back.
     */
    public void loadAd() {
        listener.onRewardAdLoadError(WindAdError.NO_AD, request.placementId);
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
