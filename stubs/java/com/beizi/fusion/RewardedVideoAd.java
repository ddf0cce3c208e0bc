// Stand-in for BeiZi ad SDK's reward video ad: loads nothing; loading answers "no ad" through onRewardedVideoAdFailedToLoad.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;

public class RewardedVideoAd {
    private final RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String adUnitId, RewardedVideoAdListener listener, long timeout, int orientation) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onRewardedVideoAdFailedToLoad(-1);
    }

    public boolean isLoaded() {
        return false;
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
    }

    public int getECPM() {
        return -1;
    }
}
