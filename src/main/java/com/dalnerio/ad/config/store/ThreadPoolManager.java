package com.dalnerio.ad.config.store;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;

    private ThreadPoolExecutor networkExecutor;
    private ThreadPoolExecutor serialExecutor;

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;

    private ThreadPoolManager() {

        if (serialExecutor == null) {
            serialExecutor = new ThreadPoolExecutor(
                    5,
                    10,
                    20,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(32),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }

        if (networkExecutor == null) {
            networkExecutor = new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAX_POOL_SIZE,
                    20,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(16),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolExecutor getNetworkExecutor() {
        return networkExecutor;
    }

    public ThreadPoolExecutor getSerialExecutor() {
        return serialExecutor;
    }


}
