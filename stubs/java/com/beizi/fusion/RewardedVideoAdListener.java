// Stand-in for BeiZi ad SDK's reward video listener: the callbacks the BeiZi member implements.
package com.beizi.fusion;

public interface RewardedVideoAdListener {
    void onRewarded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoClick();

    void onRewardedVideoAdShown();

    void onRewardedVideoComplete();
}
