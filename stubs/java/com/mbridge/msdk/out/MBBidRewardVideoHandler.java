// Stand-in for Mintegral SDK's bidding reward video handler: loading by token answers "no ad" through onVideoLoadFail.
package com.mbridge.msdk.out;

import android.app.Activity;

public class MBBidRewardVideoHandler {
    private RewardVideoListener listener;

    public MBBidRewardVideoHandler(Activity activity, String placementId, String unitId) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String bidToken) {
        listener.onVideoLoadFail(new MBridgeIds(), "no ad");
    }

    public void showFromBid() {
    }
}
