/*
 * Models a native rewarded ad on top of BaseNativeAd2, assembled field by field through the nested
 * builder and then driven through a RewardPresenter. createPresenter supplies that presenter type,
 * getPresenter casts the inherited presenter field back to it, and close reports go through that
 * presenter together with getReportParams. The builder writes the inherited fields directly and
 * stores each value as given, without any null checks.
 */
package com.calrizo.adinfo;

import com.calrizo.ad.model.INativeRewardAd;
import com.calrizo.core.presenter.AdCloseListener;
import com.calrizo.core.presenter.AdPresenter;
import com.calrizo.core.presenter.RewardPresenter;

import java.util.List;

public class NativeRewardAd extends BaseNativeAd2 implements INativeRewardAd {

    private String rewardName;

    @Override
    public AdPresenter createPresenter() {
        // Returning a RewardPresenter here is what lets the cast in getPresenter hold.
        return new RewardPresenter();
    }

    @Override
    public void cache() {
        performCache();
    }

    public RewardPresenter getPresenter() {
        // The cast succeeds when presenter holds the object from createPresenter. It yields null
        // if presenter is null, and throws a ClassCastException if some other presenter type was
        // stored.
        return (RewardPresenter) presenter;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public List<String> getImageUrls() {
        // Returns null, not an empty list, when no ad data has been set.
        return adData != null ? adData.getImageUrls() : null;
    }

    public String getRewardName() {
        return rewardName;
    }

    @Override
    public void reportAdClose(int interactionType) {
        // The presenter is read once into a local, so the null check and the call see the same
        // object; with no presenter, the close is not reported.
        AdCloseListener presenter = getPresenter();
        if (presenter != null) {
            presenter.reportAdClose(getReportParams(), interactionType);
        }
    }

    public static class NativeRewardAdBuilder {
        /**
         * Every setter mutates this one instance, so build returns the same object each time, and
         * later setter calls change an ad already handed out.
         */
        private NativeRewardAd reward = new NativeRewardAd();

        public NativeRewardAdBuilder setAdData(AdData adData) {
            // The ad data is stored by reference, and getImageUrls reads its image URLs from this
            // object.
            reward.adData = adData;
            return this;
        }

        public NativeRewardAdBuilder setTipText(String tipText) {
            reward.tipText = tipText;
            return this;
        }

        public NativeRewardAdBuilder setSignature(String signature) {
            reward.signature = signature;
            return this;
        }

        public NativeRewardAdBuilder setSourceType(int sourceType) {
            reward.sourceType = sourceType;
            return this;
        }

        public NativeRewardAdBuilder setEndTime(long endTime) {
            reward.endTime = endTime;
            return this;
        }

        /**
         * Takes an AdInfo2 built separately; a null argument is stored as is.
         */
        public NativeRewardAdBuilder setAdInfo(AdInfo2 adInfo) {
            reward.adInfo = adInfo;
            return this;
        }

        public NativeRewardAdBuilder setDuration(int duration) {
            reward.duration = duration;
            return this;
        }

        public NativeRewardAdBuilder setSlotTemplate(SlotTemplate template) {
            reward.slotTemplate = template;
            return this;
        }

        public NativeRewardAdBuilder setOrientation(int orientation) {
            reward.orientation = orientation;
            return this;
        }

        public NativeRewardAdBuilder setHeight(int height) {
            reward.height = height;
            return this;
        }

        public NativeRewardAdBuilder setWidth(int width) {
            reward.width = width;
            return this;
        }

        public NativeRewardAdBuilder setRewardCount(int rewardCount) {
            reward.rewardCount = rewardCount;
            return this;
        }

        public NativeRewardAdBuilder setRewardType(int rewardType) {
            reward.rewardType = rewardType;
            return this;
        }

        /**
         * The list is stored by reference, so later changes to the caller's list show through.
         */
        public NativeRewardAdBuilder setThumbUrls(List<String> thumbUrls) {
            reward.thumbUrls = thumbUrls;
            return this;
        }

        public NativeRewardAdBuilder setAdId(String adId) {
            reward.adId = adId;
            return this;
        }

        public NativeRewardAdBuilder setCtaText(String ctaText) {
            reward.ctaText = ctaText;
            return this;
        }

        public NativeRewardAdBuilder setCoverUrl(String coverUrl) {
            reward.coverUrl = coverUrl;
            return this;
        }

        public NativeRewardAdBuilder setExtra(String extra) {
            reward.extra = extra;
            return this;
        }

        public NativeRewardAdBuilder setAppName(String appName) {
            reward.appName = appName;
            return this;
        }

        public NativeRewardAdBuilder setAppVersion(String appVersion) {
            reward.appVersion = appVersion;
            return this;
        }

        public NativeRewardAdBuilder setLandingUrl(String landingUrl) {
            reward.landingUrl = landingUrl;
            return this;
        }

        public NativeRewardAdBuilder setShareUrl(String shareUrl) {
            reward.shareUrl = shareUrl;
            return this;
        }

        public NativeRewardAdBuilder setStartTime(long startTime) {
            reward.startTime = startTime;
            return this;
        }

        /**
         * This list is also kept by reference, not copied.
         */
        public NativeRewardAdBuilder setClickUrls(List<String> clickUrls) {
            reward.clickUrls = clickUrls;
            return this;
        }

        public NativeRewardAdBuilder setAppUrl(String appUrl) {
            reward.appUrl = appUrl;
            return this;
        }

        public NativeRewardAdBuilder setRewardTitle(String rewardTitle) {
            reward.rewardTitle = rewardTitle;
            return this;
        }

        public NativeRewardAd build() {
            return this.reward;
        }
    }
}
