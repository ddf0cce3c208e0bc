/*
 * Provides one lazily created, process-wide thread pool, built on the first getInstance() call
 * under double-checked locking. Clients share it unless they supply their own executor.
 */
package com.dalnerio.http.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private static ThreadPoolManager instance;

    private static final int processorCount = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps processors minus one to the range 2 to 5: for example 8 processors give 5, 4 give 3,
     * and 1 or 2 give 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(processorCount - 1, 5));
    private ThreadPoolExecutor executor;

    private ThreadPoolManager() {
        // Because the queue is bounded at 16, threads beyond the core count are started only once
        // 16 tasks are waiting. When 20 threads are busy and the queue is full, the oldest waiting
        // task is dropped to make room.
        executor = new ThreadPoolExecutor(corePoolSize,
                20,
                20,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(16),
                new ThreadPoolExecutor.DiscardOldestPolicy());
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

    public ThreadPoolExecutor getExecutor(){
        return executor;
    }

}
