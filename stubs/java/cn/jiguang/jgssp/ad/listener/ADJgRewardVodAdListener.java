// Stand-in for JiGuang ad SDK's reward video listener: the callbacks the JiGuang member implements.
package cn.jiguang.jgssp.ad.listener;

import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;

public interface ADJgRewardVodAdListener {
    void onAdFailed(ADJgError error);

    void onReward(ADJgRewardVodAdInfo adInfo);

    void onVideoCache(ADJgRewardVodAdInfo adInfo);

    void onVideoComplete(ADJgRewardVodAdInfo adInfo);

    void onVideoError(ADJgRewardVodAdInfo adInfo, ADJgError error);

    void onAdClick(ADJgRewardVodAdInfo adInfo);

    void onAdClose(ADJgRewardVodAdInfo adInfo);

    void onAdExpose(ADJgRewardVodAdInfo adInfo);

    void onAdReceive(ADJgRewardVodAdInfo adInfo);
}
