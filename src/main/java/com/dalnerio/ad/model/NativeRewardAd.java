/*
 * Defines a reward-type native ad whose inherited fields are filled by the nested Builder. The ad
 * supplies a NativeRewardRenderer as its renderer and sends close reports through it. Reward
 * listeners live in the RewardManager singleton under this ad's unique id. registerRewardListener
 * adds one there and destroy removes it, so an ad that registered a listener must be destroyed to
 * drop it.
 */
package com.dalnerio.ad.model;

import com.dalnerio.ad.listener.RewardListener;
import com.dalnerio.ad.model.IJUnionNativeRewardAd;
import com.dalnerio.core.render.AdRenderer;
import com.dalnerio.core.render.NativeRewardRenderer;
import com.dalnerio.core.render.RewardAdPresenter;
import com.dalnerio.core.RewardManager;

import java.util.List;

public class NativeRewardAd extends BaseAd implements IJUnionNativeRewardAd {
    private String rewardId;

    public NativeRewardAd() {

    }

    @Override
    public AdRenderer createRenderer() {
        return new NativeRewardRenderer();
    }

    /**
     * Casts the inherited adRenderer. A null renderer gives null, while a renderer of another type
     * would throw ClassCastException.
     */
    public NativeRewardRenderer getRenderer() {
        return (NativeRewardRenderer) adRenderer;
    }

    /**
     * Returns null rather than an empty list when no AdData has been set.
     */
    public List<String> getKeywords() {
        if (adData != null) {
            return adData.getKeywords();
        }
        return null;
    }

    /**
     * Base cleanup runs first. The listener is then removed under the same getUniqueId() key used
     * when it was registered.
     */
    @Override
    public void destroy() {
        super.destroy();
        RewardManager.getInstance().removeRewardListener(getUniqueId());
    }

    public String getRewardId() {
        return rewardId;
    }

    /**
     * onListenerRegistered runs only after the listener has been handed to RewardManager under
     * this ad's unique id.
     */
    @Override
    public void registerRewardListener(RewardListener rewardListener) {
        RewardManager.getInstance().addRewardListener(getUniqueId(), rewardListener);
        onListenerRegistered();
    }

    /**
     * Does nothing when no renderer is set. Otherwise it passes getReportTarget() and the close
     * type to the renderer.
     */
    @Override
    public void reportAdClose(int type) {
        RewardAdPresenter renderer = getRenderer();
        if (renderer != null) {
            renderer.reportClose(getReportTarget(), type);
        }
    }

    /**
     * Each with* method writes directly into one NativeRewardAd and returns the builder for
     * chaining. No field is validated or given a default here.
     */
    public static class Builder {
        private NativeRewardAd ad;

        public Builder() {
            ad = new NativeRewardAd();
        }

        public Builder withStartTime(long startTime) {
            ad.startTime = startTime;
            return this;
        }

        public Builder withEndTime(long endTime) {
            ad.endTime = endTime;
            return this;
        }

        public Builder withQuery(String query) {
            ad.query = query;
            return this;
        }

        public Builder withGroup(String group) {
            ad.group = group;
            return this;
        }

        public Builder withDesc(String desc) {
            ad.desc = desc;
            return this;
        }

        public Builder withExtraInfo(String extraInfo) {
            ad.extraInfo = extraInfo;
            return this;
        }

        public Builder withChannel(String channel) {
            ad.channel = channel;
            return this;
        }

        public Builder withEndpoint(String endpoint) {
            ad.endpoint = endpoint;
            return this;
        }

        public Builder withVersion(String version) {
            ad.version = version;
            return this;
        }

        public Builder withAppName(String packageName) {
            ad.appName = packageName;
            return this;
        }

        public Builder withHost(String host) {
            ad.host = host;
            return this;
        }

        public Builder withWebUrl(String webUrl) {
            ad.webUrl = webUrl;
            return this;
        }

        public Builder withData(AdData data) {
            ad.adData = data;
            return this;
        }

        public Builder withTags(List<String> tags) {
            ad.tags = tags;
            return this;
        }

        public Builder withType(int type) {
            ad.type = type;
            return this;
        }

        public Builder withCode(String code) {
            ad.code = code;
            return this;
        }

        public Builder withBitrate(int bitrate) {
            ad.bitrate = bitrate;
            return this;
        }

        public Builder withTracker(AdExtras tracker) {
            ad.tracker = tracker;
            return this;
        }

        public Builder withRetries(int retries) {
            ad.retries = retries;
            return this;
        }

        public Builder withDuration(int duration) {
            ad.duration = duration;
            return this;
        }

        /**
         * The identity argument is stored in the sequence field.
         */
        public Builder withSequence(int identity) {
            ad.sequence = identity;
            return this;
        }

        public Builder withSlotCount(int slotCount) {
            ad.slotCount = slotCount;
            return this;
        }

        /**
         * The AppInfo is stored in the appInfo field as given, not copied.
         */
        public Builder withParams(AppInfo appInfo) {
            ad.appInfo = appInfo;
            return this;
        }

        public Builder withBundle(String bundle) {
            ad.bundle = bundle;
            return this;
        }

        public Builder withItems(List<String> items) {
            ad.items = items;
            return this;
        }

        /**
         * Returns the instance built in place, not a copy, so later calls on the same builder
         * still change it.
         */
        public NativeRewardAd build() {
            return ad;
        }
    }
}
