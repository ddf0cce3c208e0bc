/*
 * Holds two lists of tracking and impression URLs with plain setters and getters. The lists are
 * stored and returned by reference, and both are null until set.
 */
package com.calrizo.adinfo;

import java.util.List;

public class TrackingUrls {
    protected List<String> trackingUrls;
    protected List<String> impressionUrls;

    public void setTrackingUrls(List<String> trackingUrls) {
        this.trackingUrls = trackingUrls;
    }

    public void setImpressionUrls(List<String> impressionUrls) {
        this.impressionUrls = impressionUrls;
    }

    public List<String> getTrackingUrls() {
        return trackingUrls;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }
}
