// Stand-in for JiGuang ad SDK's loaded interstitial ad: the member the JiGuang member calls (the stand-in loads none).
package cn.jiguang.jgssp.ad.data;

import android.app.Activity;

public interface ADJgInterstitialAdInfo extends ADJgAdInfo {
    void showInterstitial(Activity activity);
}
