/*
 * Holds one ad slot's configuration as passed to its constructor and exposes it through read-only
 * getters, with nothing recomputed after construction. The slot's placement id, reward flag,
 * dimensions, timing, priority, count and platform sources are stored once, so a caller reads them
 * back in the same form they arrived.
 */
package com.calrizo.adinfo;

import com.calrizo.ad.entity.CalrizoAdSize;

import java.util.List;

public class AdConfig {
    private List<AdPlatformSource> adSources;
    private int width;
    private int height;
    private int priority;
    private int timeout;
    private String slotName;
    private String placementId;
    private int duration;
    private int count;
    private boolean rewarded;
    /**
     * Starts as 640 by 100, and the constructor does not assign it, so getAdSize returns this
     * size.
     */
    private CalrizoAdSize adSize = new CalrizoAdSize(640, 100);

    public AdConfig(String placementId, String tag, boolean rewarded, int width, int compatibleWidth, int height, String mix, String imgSize, int duration, int timeout, int provider, List<AdPlatformSource> adSources, int priority, int count) {
        this.placementId = placementId;
        // The tag argument is stored as the slot name.
        this.slotName = tag;
        this.rewarded = rewarded;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.timeout = timeout;
        // The list is kept by reference, not copied, so later changes made by the caller show
        // through getAdSources.
        this.adSources = adSources;
        this.priority = priority;
        this.count = count;
    }

    public CalrizoAdSize getAdSize() {
        return adSize;
    }

    public List<AdPlatformSource> getAdSources() {
        return adSources;
    }

    public String getSlotName() {
        return slotName;
    }

    public int getWidth() {
        return width;
    }

    public int getDuration() {
        return duration;
    }

    public int getPriority() {
        return priority;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getHeight() {
        return height;
    }

    public int getCount() {
        return count;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isRewarded() {
        return rewarded;
    }
}
