/*
 * Holds a single NetworkClient and a bounded thread pool that runs RequestTask jobs. send wraps a
 * request in a RequestTask and queues it on that pool, and RequestTask later fetches the same
 * NetworkClient through getInstance to transmit it.
 */
package com.dalnerio.http;

import com.dalnerio.base.http.callback.ResponseCallback;
import com.dalnerio.network.client.NetworkClient;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestExecutor {

    private static RequestExecutor instance;

    private final NetworkClient httpClient;

    private final ThreadPoolExecutor backupExecutor;

    private final ThreadPoolExecutor executor;

    private RequestExecutor() {
        backupExecutor = createExecutor();
        executor = createExecutor();
        httpClient = new NetworkClient();
        // The client receives the same pool that send queues its tasks on.
        httpClient.setExecutor(getExecutor());
        httpClient.setConnectTimeout(5000L);
        httpClient.setReadTimeout(5000L);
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

    /**
     * Two core threads, up to ten, with idle extras stopped after 20 seconds. Extra threads start
     * only once the 16-slot queue is full. With 10 busy threads and 16 waiting tasks, a 27th
     * submission silently evicts the oldest waiting task.
     */
    private ThreadPoolExecutor createExecutor() {
        return new ThreadPoolExecutor(2, 10, 20L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(16),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public void send(String url, Map<String, Object> params, final ResponseCallback listener) {
        send(url, params, null, listener);
    }

    public ThreadPoolExecutor getExecutor() {
        return this.executor;
    }

    public void send(String url, Map<String, Object> params, Map<String, Object> extraParams, final ResponseCallback listener) {
        this.getExecutor().execute(new RequestTask(url, params, extraParams, listener));
    }

    public NetworkClient getHttpClient() {
        return this.httpClient;
    }
}
