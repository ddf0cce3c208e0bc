/*
 * Keeps a corrected clock. setServerTime compares a server timestamp with local time, and when the
 * gap is large it anchors later getCurrentTime results to that server time plus elapsed realtime.
 * refCount starts at 1 and lets the init failure path retry only once after a correction.
 */
package com.dalnerio.core;

import android.os.SystemClock;

import com.dalnerio.biz.utils.TimeUtil;

/**
 * 用于校准服务器时间
 */
public class ServerTimeSync {
    private long serverTimeOffset = 0L;
    private long localElapsedBase = 0L;
    private boolean synced = false;

    private final long syncIntervalMillis= 1 * 60 * 1000;
    private final long toleranceMillis = 10 * 1000;

    // 剩余可用次数
    private int refCount= 1;

    public ServerTimeSync(PrivateConstructorTag tag) {
        this();
    }

    public static ServerTimeSync getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setServerTime(long serverTime) {
        long localTime = TimeUtil.currentTime();
        // Example: a server 90,000 ms ahead exceeds the 60,000 ms limit, and one 15,000 ms behind
        // exceeds the 10,000 ms tolerance, so both sync. A 30,000 ms lead or a 5,000 ms lag keeps
        // local time.
        if (serverTime - localTime > syncIntervalMillis || localTime - serverTime > toleranceMillis) {
            synced = true;
            // Holds the absolute server time at sync. It is paired with elapsedRealtime, so device
            // clock changes after the sync do not shift the result.
            this.serverTimeOffset = serverTime;
            this.localElapsedBase = SystemClock.elapsedRealtime();
        } else {
            synced = false;
        }
    }

    public long getCurrentTime() {
        if (synced) {
            return serverTimeOffset + (SystemClock.elapsedRealtime() - localElapsedBase);
        }
        return TimeUtil.currentTime();
    }

    public boolean isSynced() {
        return synced;
    }

    // 单例方法
    private static class InstanceHolder {
        /**
         * Built on first access to InstanceHolder, through the tag constructor, which delegates to
         * the private no-arg one.
         */
        private static ServerTimeSync instance = new ServerTimeSync(null);

        public static ServerTimeSync getInstance() {
            return instance;
        }
    }

    /**
     * 剩余次数减一，最小为0
     */
    public void release() {
        // The decrement is clamped, so repeated calls leave refCount at 0 instead of going
        // negative.
        if (--refCount < 0) {
            refCount = 0;
        }
    }

    private ServerTimeSync() {
    }

    public int getRefCount() {
        return refCount;
    }

}
