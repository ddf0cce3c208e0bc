// Stand-in for Mintegral SDK's bidding interstitial handler: loading by token answers "no ad" through onResourceLoadFail.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;

public class MBBidInterstitialVideoHandler {
    private NewInterstitialListener listener;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String bidToken) {
        listener.onResourceLoadFail(new MBridgeIds(), "no ad");
    }

    public void showFromBid() {
    }
}
