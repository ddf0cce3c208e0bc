/*
 * Holds the outcome of a pre-fetch: operator, app id, token, phone, mode, the time it was
 * requested and two deadline fields. Only token is volatile, so only a new token is guaranteed to
 * be visible at once to readers on other threads. clear empties the response fields but keeps mode
 * and requestTime, so a cleared result still carries the mode chosen when pre-fetch started.
 */
package com.geetest.onelogin.flow;

import com.geetest.onelogin.result.PreGetTokenMode;

/**
 * 预取号的结果对象
 */
public class PreGetTokenResult {

    private String operatorName;

    private PreGetTokenMode mode = PreGetTokenMode.EMPTY;

    private String appId;
    /**
     * 安全 token
     */
    private volatile String token;

    private String phone;
    /**
     *预取号请求时间，时间戳，见 {@link System#currentTimeMillis()}
     */
    private long requestTime;

    private long expireAt;

    /**
     * Compared with System.currentTimeMillis() / 1000 when checking expiry, so it is in seconds,
     * unlike requestTime, which is in milliseconds.
     */
    private long timeoutAt;

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public void setTimeoutAt(long timeoutAt) {
        this.timeoutAt = timeoutAt;
    }

    public String getPhone() {
        return phone;
    }

    public long getTimeoutAt() {
        return timeoutAt;
    }

    public PreGetTokenMode getMode() {
        return mode;
    }

    public void setMode(PreGetTokenMode mode) {
        this.mode = mode;
    }

    /**
     * After clear, timeoutAt is 0, which is always in the past when checked, so the result reads
     * as expired once the grace period is exceeded.
     */
    public void clear() {
        phone = "";
        operatorName = "";
        appId = "";
        token = "";
        expireAt = 0;
        timeoutAt = 0;
    }

}
