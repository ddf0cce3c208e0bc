// Stand-in for JiGuang ad SDK's interstitial listener: the callbacks the JiGuang member implements.
package cn.jiguang.jgssp.ad.listener;

import cn.jiguang.jgssp.ad.data.ADJgInterstitialAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;

public interface ADJgInterstitialAdListener {
    void onAdFailed(ADJgError error);

    void onAdReady(ADJgInterstitialAdInfo adInfo);

    void onAdClick(ADJgInterstitialAdInfo adInfo);

    void onAdClose(ADJgInterstitialAdInfo adInfo);

    void onAdExpose(ADJgInterstitialAdInfo adInfo);

    void onAdReceive(ADJgInterstitialAdInfo adInfo);
}
