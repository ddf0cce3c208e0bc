/*
 * Describes one ad unit from a network (league), filled from config JSON, with its billing type,
 * price and weight. Equality and hashing use only league, mapAppid and mapPid, so two entries for
 * the same network slot match even when price, weight or billing type differ. isBiddingPosition is
 * true only when the JSON "type" value is exactly "bidding", with the same letter case.
 */
package com.zx.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AdInfo {
    /**
     * Public, static and mutable; adType holds one of these two values after setAdType.
     */
    public static int AD_TYPE_REWARD_VIDEO_AD = 1;
    public static int AD_TYPE_EXPRESS_INTERSTITIAL_AD = 2;

    // 取值为 AD_TYPE_REWARD_VIDEO_AD 或 AD_TYPE_EXPRESS_INTERSTITIAL_AD
    private int adType;

    private String mapPid;

    @SerializedName("type")
    private String billType;

    // 联盟id
    private String league = "null";

    @SerializedName("targetPrice")
    private int cpm;

    // 广告id
    private String pid;
    // 广告的appid
    private String mapAppid;

    private String display;

    private int weight;

    public int getAdType() {
        return adType;
    }

    public String getBillType() {
        return billType;
    }

    public int getCpm() {
        return cpm;
    }

    public String getDisplay() {
        return display;
    }

    public String getLeague() {
        return league;
    }

    public String getMapAppid() {
        return mapAppid;
    }

    public String getMapPid() {
        return mapPid;
    }

    public String getPID() {
        return pid;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.league, this.mapAppid, this.mapPid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        AdInfo pid2 = (AdInfo) o;
        return this.league.equals(pid2.league) && this.mapAppid.equals(pid2.mapAppid)
                && this.mapPid.equals(pid2.mapPid);
    }

    public boolean isBiddingPosition() {
        return "bidding".equals(billType);
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setCpm(int cpm) {
        this.cpm = cpm;
    }

}
