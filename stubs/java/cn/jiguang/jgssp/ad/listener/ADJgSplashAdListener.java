// Stand-in for JiGuang ad SDK's splash listener: the callbacks the JiGuang member implements.
package cn.jiguang.jgssp.ad.listener;

import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;

public interface ADJgSplashAdListener {
    void onADTick(long millisUntilFinished);

    void onAdClick(ADJgAdInfo adInfo);

    void onAdClose(ADJgAdInfo adInfo);

    void onAdExpose(ADJgAdInfo adInfo);

    void onAdFailed(ADJgError error);

    void onAdReceive(ADJgAdInfo adInfo);

    void onAdSkip(ADJgAdInfo adInfo);

    void onReward(ADJgAdInfo adInfo);
}
