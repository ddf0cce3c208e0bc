// Stand-in for Mintegral SDK's interstitial handler: loads nothing; loading answers "no ad" through onResourceLoadFail.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;

public class MBNewInterstitialHandler {
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onResourceLoadFail(new MBridgeIds(), "no ad");
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
