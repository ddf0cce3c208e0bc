package com.dalnerio.core.model;

import java.util.List;

/**
 * 广告的深度链接上报数据
 */
public class AdData {

    private final String adId;
    private final List<String> deepLinkStartUrls;
    private final List<String> deepLinkSuccessUrls;
    private boolean deepLinkStartReported;
    private boolean deepLinkSuccessReported;

    public AdData(String adId, List<String> deepLinkStartUrls, List<String> deepLinkSuccessUrls) {
        this.adId = adId;
        this.deepLinkStartUrls = deepLinkStartUrls;
        this.deepLinkSuccessUrls = deepLinkSuccessUrls;
    }

    public String getAdId() {
        return adId;
    }

    public List<String> getDeepLinkStartUrls() {
        return deepLinkStartUrls;
    }

    public List<String> getDeepLinkSuccessUrls() {
        return deepLinkSuccessUrls;
    }

    public boolean isDeepLinkStartReported() {
        return deepLinkStartReported;
    }

    public void setDeepLinkStartReported(boolean reported) {
        deepLinkStartReported = reported;
    }

    public boolean isDeepLinkSuccessReported() {
        return deepLinkSuccessReported;
    }

    public void setDeepLinkSuccessReported(boolean reported) {
        deepLinkSuccessReported = reported;
    }
}
