// Stand-in for Baidu Mobads SDK's reward video ad: loads nothing; loading answers "no ad" through onAdFailed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Map;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setShowDialogOnSkip(boolean show) {
    }

    public void load() {
        listener.onAdFailed("no ad");
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(Map<String, Object> info, Object biddingListener) {
    }

    public void biddingFail(Map<String, Object> info, Object biddingListener) {
    }

    public interface RewardVideoAdListener {
        void onAdClick();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onRewardVerify(boolean rewardVerify);

        void onAdShow();

        void onAdLoaded();

        void onAdSkip(float playScale);
    }
}
