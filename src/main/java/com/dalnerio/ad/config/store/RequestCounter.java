package com.dalnerio.ad.config.store;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告刷新次数统计
 */
public class RequestCounter {

    public static class Holder {
        private static final RequestCounter instance = new RequestCounter();

        public static RequestCounter get() {
            return instance;
        }
    }

    private RequestCounter() {

    }

    public RequestCounter(RequestCounterAccess access) {
        this();
    }

    public static RequestCounter getInstance() {
        return Holder.get();
    }

    private AtomicInteger threshold = new AtomicInteger();
    private AtomicInteger counter = new AtomicInteger();

    // 设置广告刷新次数阈值
    public void setThreshold(int count) {
        threshold.set(count);
    }

    // 计数器重置为0
    private void reset() {
        counter.set(0);
    }

    // 广告触发刷新次数+1
    public void increment() {
        counter.incrementAndGet();
    }

    public boolean shouldTrigger() {

        if (threshold.get() <= 0) {
            return false;
        }

        if (counter.get() >= threshold.get()) {
            reset();
            return true;
        }

        return false;
    }

}
