// Stand-in for Geetest OneLogin's per-carrier app info: the values OpAppInfoCache stores.
package com.geetest.onelogin.model;

public class OpAppInfo {
    private String op;
    private String appId;
    private String appKey;
    private int expireTime;

    public void setOp(String op) {
        this.op = op;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }
}
