// Stand-in for Mintegral SDK's reward video handler: loads nothing; loading answers "no ad" through onVideoLoadFail.
package com.mbridge.msdk.out;

import android.app.Activity;

public class MBRewardVideoHandler {
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Activity activity, String placementId, String unitId) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onVideoLoadFail(new MBridgeIds(), "no ad");
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
