// Stand-in for BeiZi ad SDK's splash ad: loads nothing; loading answers "no ad" through onAdFailedToLoad.
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        listener.onAdFailedToLoad(-1);
    }

    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
    }

    public void reportNotShow() {
    }

    public int getECPM() {
        return -1;
    }
}
