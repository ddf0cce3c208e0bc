// Stand-in for Mintegral SDK's splash handler: loads nothing; every load answers "no ad" through onLoadFailed.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;

public class MBSplashHandler {
    private MBSplashLoadListener loadListener;

    public MBSplashHandler(Activity activity, String placementId, String unitId) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
    }

    public void preLoad() {
        loadListener.onLoadFailed(new MBridgeIds(), "no ad", 0);
    }

    public void loadAndShow(ViewGroup container) {
        loadListener.onLoadFailed(new MBridgeIds(), "no ad", 0);
    }

    public void loadAndShowByToken(String bidToken, ViewGroup container) {
        loadListener.onLoadFailed(new MBridgeIds(), "no ad", 0);
    }

    public void show(ViewGroup container) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
