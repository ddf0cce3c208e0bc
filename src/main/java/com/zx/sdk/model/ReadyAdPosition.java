/*
 * Pairs an AdInfo with a price for ranking candidates; the of factory copies the AdInfo's ids,
 * billing type and league. compareTo orders by descending cpm, so sorting puts the highest price
 * first. isBiddingType matches "bidding" in any letter case.
 */
package com.zx.sdk.model;

public class ReadyAdPosition implements Comparable<ReadyAdPosition> {
    private String mapPid;
    private String pid;
    private String billType;
    private String league;

    private int cpm;

    private AdInfo mAdInfo;

    /**
     * Stores the cpm argument rather than adInfo.getCpm(), so the caller chooses the price used
     * for ranking; the AdInfo itself is kept by reference.
     */
    public static ReadyAdPosition of(AdInfo adInfo, int cpm) {
        ReadyAdPosition adPosition = new ReadyAdPosition();
        adPosition.setCpm(cpm)
                .setMapPid(adInfo.getMapPid())
                .setPid(adInfo.getPID())
                .setBillType(adInfo.getBillType())
                .setLeague(adInfo.getLeague())
                .setAdInfo(adInfo);
        return adPosition;
    }

    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    public String getBillType() {
        return billType;
    }

    public int getCpm() {
        return cpm;
    }

    public String getLeague() {
        return league;
    }

    public String getMapPid() {
        return mapPid;
    }

    public String getPid() {
        return pid;
    }

    public boolean isBiddingType() {
        return "bidding".equalsIgnoreCase(billType);
    }

    public void setAdInfo(AdInfo adInfo) {
        mAdInfo = adInfo;
    }

    public ReadyAdPosition setBillType(String billType) {
        this.billType = billType;
        return this;
    }

    public ReadyAdPosition setCpm(int cpm) {
        this.cpm = cpm;
        return this;
    }

    public ReadyAdPosition setLeague(String league) {
        this.league = league;
        return this;
    }

    public ReadyAdPosition setMapPid(String mapPid) {
        this.mapPid = mapPid;
        return this;
    }

    public ReadyAdPosition setPid(String pid) {
        this.pid = pid;
        return this;
    }

    @Override
    public int compareTo(ReadyAdPosition that) {
        return Integer.compare(that.cpm, this.cpm);
    }
}
