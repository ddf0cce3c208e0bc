// Stand-in for iFlytek ad SDK's splash ad: loads nothing; loading answers "no ad" through onAdFailed.
package com.lormeno.priory;

import android.content.Context;
import android.view.ViewGroup;

import com.lormeno.priory.config.AdError;
import com.lormeno.priory.listener.IFLYSplashListener;

public class IFLYSplashAd {
    private final IFLYSplashListener listener;

    public IFLYSplashAd(Context context, String adUnitId, IFLYSplashListener listener) {
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
    }

    public void loadAd() {
        listener.onAdFailed(new AdError(-1));
    }

    public void showAd(ViewGroup container) {
    }
}
