/*
 * Stores app info per operator, keyed by the lower-cased operator name, together with a current
 * operator, ready and finished flags, and a count that callers set themselves. addOpAppInfo
 * updates an existing entry in place or creates one, so repeats of an operator in any letter case
 * keep a single entry.
 */
package com.geetest.onelogin.flow;

import com.geetest.onelogin.model.OpAppInfo;

import java.util.HashMap;
import java.util.Map;

public class OpAppInfoCache {

    private String currentOp = null;

    private boolean ready;

    private boolean finished = false;

    private final Map<String, OpAppInfo> opAppInfos = new HashMap<>();
    /**
     * Never changed by addOpAppInfo; it moves only through setCount, so it can differ from
     * opAppInfos.size().
     */
    private int count = 0;

    public String getCurrentOp() {
        return currentOp;
    }

    public int getCount() {
        return count;
    }

    public Map<String, OpAppInfo> getOpAppInfos() {
        return opAppInfos;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isReady() {
        return ready;
    }

    public void setCurrentOp(String currentOp) {
        this.currentOp = currentOp;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void addOpAppInfo(String op, String appId, String appKey, int expireTime) {
        // Lower-casing uses the default locale, and a null op throws NullPointerException here.
        op = op.toLowerCase();
        OpAppInfo model = opAppInfos.containsKey(op) ? opAppInfos.get(op) : null;
        if (model == null) {
            model = new OpAppInfo();
        }
        model.setOp(op);
        model.setAppId(appId);
        model.setAppKey(appKey);
        model.setExpireTime(expireTime);
        opAppInfos.put(op, model);
    }

}
