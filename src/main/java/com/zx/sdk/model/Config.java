/*
 * Gson target for the config data: a map of slot settings keyed by string, plus tuning values kept
 * as raw strings. ConfigHelper parses those strings and falls back to fixed defaults when a value
 * is missing or malformed. After loading, the object is only read, except through setPositions.
 */
package com.zx.sdk.model;

import com.google.gson.annotations.SerializedName;
import com.zx.sdk.util.StringHelper;

import java.util.ArrayList;
import java.util.Map;

public class Config {

    @SerializedName("position")
    private Map<String, Position> positions;

    private String clusterCount;
    private String clusterInterval;
    private String event_sample_rate;
    private String frozenFactor;
    private String frozenSec;
    private String maxFrozenHour;
    private String rewardPidIgnorePrice;


    private String splashPidIgnorePrice;
    private String splashLoadingSec;
    private String splashWaitSec;
    // 预警语句
    private String warningTips;
    /**
     * ConfigHelper.getShowInterstitialPages reads these public fields as the daily show cap and
     * the minimum gap in seconds. With the zero defaults the cap check fails, so no pages are
     * returned when the JSON lacks them.
     */
    public long IllustrationIntervalSec = 0;
    public int IllustrationCount = 0;
    @SerializedName("IllustrationConfig")
    private ArrayList<String> showInterstitialPages = new ArrayList<>();

    private Float usdcny; // 美元转人民币汇率

    public String getClusterCount() {
        return clusterCount;
    }

    public String getClusterInterval() {
        return clusterInterval;
    }

    public String getEvent_sample_rate() {
        return event_sample_rate;
    }

    public String getFrozenFactor() {
        return frozenFactor;
    }

    public String getFrozenSec() {
        return frozenSec;
    }

    public String getMaxFrozenHour() {
        return maxFrozenHour;
    }

    public Map<String, Position> getPositions() {
        return positions;
    }


    public String getRewardPidIgnorePrice() {
        return rewardPidIgnorePrice;
    }

    public ArrayList<String> getShowInterstitialPages() {
        return showInterstitialPages;
    }

    public String getSplashLoadingSec() {
        return splashLoadingSec;
    }


    public String getSplashPidIgnorePrice() {
        return splashPidIgnorePrice;
    }

    public Float getUsdcny() {
        return usdcny;
    }

    public String getWarningTips() {
        // Returns "" whenever StringHelper.isEmpty reports the value empty, so
        // ConfigHelper.needWarningTips can call contains() on the result directly.
        return StringHelper.isEmpty(warningTips) ? "" : warningTips;
    }

    public void setPositions(Map<String, Position> positions) {
        this.positions = positions;
    }
}
