/*
 * Immutable record of one ad event: action, the mobile app and slot ids, display and type, the
 * league with its own app and slot ids, the price and the production time, all as strings. Every
 * field is set once in the constructor and exposed only through getters, so an instance cannot
 * change after it is built.
 */
package com.zx.sdk.model;

public class EventInfo {
    private String action;
    private String mobAppid;
    private String mobPid;
    private String type;
    private String display;

    // 联盟
    private String league;

    // 联盟appid
    private String mapAppid;
    // 联盟pid
    private String mapPid;

    // CPM价格
    private String cpm;

    private String produceTime;

    /**
     * All ten parameters are strings stored in the given order, so swapping the mob* ids with the
     * map* ids compiles without error.
     */
    public EventInfo(String action, String mobAppid, String mobPid,
                     String type, String display, String league, String mapAppid, String mapPid,
                     String cpm, String produceTime) {
        this.action = action;
        this.mobAppid = mobAppid;
        this.mobPid = mobPid;
        this.type = type;
        this.display = display;
        this.league = league;
        this.mapAppid = mapAppid;
        this.mapPid = mapPid;
        this.cpm = cpm;
        this.produceTime = produceTime;
    }


    public String getAction() {
        return action;
    }

    public String getCpm() {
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

    public String getMobAppid() {
        return mobAppid;
    }

    public String getMobPid() {
        return mobPid;
    }




    public String getProduceTime() {
        return produceTime;
    }

    public String getType() {
        return type;
    }
}
