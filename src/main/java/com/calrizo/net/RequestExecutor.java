/*
 * Singleton that owns one bounded thread pool and one HttpEngine bound to that pool with 5-second
 * connect and read timeouts. submit and enqueue wrap each call in a RequestTask and run it on the
 * pool, and the task then sends through getHttpEngine.
 */
package com.calrizo.net;

import com.calrizo.core.net.callback.ResponseCallback;
import com.calrizo.engine.http.HttpEngine;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestExecutor {

    private static RequestExecutor instance;

    private final ThreadPoolExecutor executor;
    private final HttpEngine httpEngine;

    private RequestExecutor() {
        ThreadPoolExecutor threadPoolExecutor = createExecutor();
        executor = createExecutor();
        httpEngine = new HttpEngine();
        httpEngine.setExecutor(getExecutor());
        httpEngine.setConnectTimeout(5 * 1000L);
        httpEngine.setReadTimeout(5 * 1000L);
    }

    private ThreadPoolExecutor createExecutor() {
        // Two core threads, up to ten, extra idle threads end after 20 seconds; once 16 tasks are
        // queued and all ten threads are busy, the oldest queued task is dropped for the new one.
        return new ThreadPoolExecutor(2, 10, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<>(16),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public static RequestExecutor getInstance() {
        if (instance == null) {
            synchronized (RequestExecutor.class) {
                if (instance == null) {
                    instance = new RequestExecutor();
                }
            }
        }
        return instance;
    }

    public void submit(String url, Map<String, Object> params, ResponseCallback callback) {
        enqueue(url, params, null, callback);
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    public void enqueue(String url, Map<String, Object> params, Map<String, Object> headers, ResponseCallback callback) {
        getExecutor().execute(new RequestTask(url, params, headers, callback));
    }

    public HttpEngine getHttpEngine() {
        return httpEngine;
    }

}
