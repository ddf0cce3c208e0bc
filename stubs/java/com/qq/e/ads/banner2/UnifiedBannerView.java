// Stand-in for Tencent GDT SDK's banner view: an empty view; loading answers "no ad" through onNoAD.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Fails at once here; GDT loads asynchronously.
     */
    public void loadAD() {
        listener.onNoAD(AdError.NO_AD);
    }

    public void destroy() {
    }
}
