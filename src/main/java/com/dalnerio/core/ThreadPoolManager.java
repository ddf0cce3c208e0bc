/*
 * Holds two shared thread pools, built once with the singleton: a fixed-size normal pool and a
 * background pool sized from the CPU count. Callers fetch an executor and submit work to it;
 * neither pool is shut down here.
 */
package com.dalnerio.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance;
    private ThreadPoolExecutor backgroundPool;
    private ThreadPoolExecutor normalPool;
    
    // 动态计算线程池参数
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is cpuCount-1 clamped to 2..4, and the maximum is 2*cpuCount+1. With 8 CPUs that
     * gives 4 and 17; with 1 CPU it gives 2 and 3.
     */
    private static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    private static final int maxPoolSize = cpuCount * 2 + 1;

    private ThreadPoolManager() {
        if(normalPool == null) {
            // Threads beyond the 5 core threads are added only when the 32-slot queue is full.
            // Once 10 threads run and the queue is full, the oldest queued task is silently
            // dropped. Idle extra threads end after 20 seconds.
            normalPool = new ThreadPoolExecutor(5, 10,
                    20L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(32),
                    new ThreadPoolExecutor.DiscardOldestPolicy()); // 使用丢弃最旧策略
        }
        
        if(backgroundPool == null) {
            // Same policy with a 16-slot queue, so background work overflows and starts dropping
            // its oldest tasks sooner.
            backgroundPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                    20L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(16),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }
    }

    public static ThreadPoolManager getInstance() {
        if(instance == null) {
            synchronized (ThreadPoolManager.class) {
                if(instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取后台线程池
     *
     * @return 后台线程池
     */
    public ThreadPoolExecutor getBackgroundExecutor() {
        return backgroundPool;
    }

    /**
     * 获取普通线程池
     *
     * @return 普通线程池
     */
    public ThreadPoolExecutor getNormalExecutor() {
        return normalPool;
    }
}
