// Stand-in for JiGuang ad SDK's interstitial ad: loads nothing; loading answers "no ad" through onAdFailed.
package cn.jiguang.jgssp.ad;

import android.app.Activity;

import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgInterstitialAdListener;

public class ADJgInterstitialAd {
    private ADJgInterstitialAdListener listener;

    public ADJgInterstitialAd(Activity activity) {
    }

    public void setListener(ADJgInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        listener.onAdFailed(ADJgError.NO_AD);
    }
}
