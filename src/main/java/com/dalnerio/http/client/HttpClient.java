/*
 * Sends GET and POST requests by submitting HttpTask runnables to an executor, which is the shared
 * pool unless setExecutor replaces it. Every public overload ends in execute(). The
 * pendingRequests map links each listener to weak references of its submitted futures. The same
 * map and a main-looper Handler go to every HttpTask, which posts a callback only while its
 * listener is still a key in the map. Removing a listener therefore both allows cancellation and
 * silences its later callbacks.
 */
package com.dalnerio.http.client;

import android.os.Handler;
import android.os.Looper;

import com.dalnerio.http.executor.ThreadPoolManager;
import com.dalnerio.http.listener.HttpListener;
import com.dalnerio.http.request.HttpRequest;
import com.dalnerio.http.task.HttpTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class HttpClient extends RequestBase<HttpClient> {

    private final Handler handler;

    /**
     * Weak keys let a listener that is no longer referenced drop out with its entry, and the weak
     * future references do not keep finished futures alive.
     */
    private final Map<HttpListener, List<WeakReference<Future<?>>>> pendingRequests;

    private ThreadPoolExecutor executor;

    public HttpClient() {
        pendingRequests = Collections.synchronizedMap(new WeakHashMap<>());
        executor = ThreadPoolManager.getInstance().getExecutor();
        handler = new Handler(Looper.getMainLooper());
    }

    public HttpClient setExecutor(ThreadPoolExecutor executor) {
        // A null executor is ignored, so the previous one stays in use.
        if (executor != null) {
            this.executor = executor;
        }
        return this;
    }

    public void cancelAll() {
        // Iterating the key set of a synchronizedMap requires holding the map's own lock; passing
        // false keeps cancel() from removing entries during the loop, and clear() removes them all
        // afterwards.
        synchronized (pendingRequests) {
            for (Iterator<HttpListener> it = pendingRequests.keySet().iterator(); it.hasNext(); ) {
                //don't remove map yet, because cancel() accesses it
                cancel(it.next(), false);
            }
            pendingRequests.clear();
        }

        if (handler != null) {
            // A null token removes every start, success or failure callback this Handler has
            // queued but not yet run, including those from tasks that have already finished.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void cancel(HttpListener listener, boolean removeListener) {
        if (listener != null) {
            List<WeakReference<Future<?>>> futures = pendingRequests.get(listener);
            if (futures != null) {
                for (WeakReference<Future<?>> r : futures) {
                    Future<?> f = r != null ? r.get() : null;
                    if (f != null) {
                        // Passing true interrupts a task that is already running; a task still in
                        // the queue will not start.
                        f.cancel(true);
                    }
                }
            }
            // With false the listener stays in the map, so a task that keeps running past the
            // interrupt can still post callbacks to it.
            if (removeListener) {
                pendingRequests.remove(listener);
            }
        }
    }

    public void get(String url, Map<String, String> params, HttpListener listener) {
        get(url, params, getHeaders(), listener);
    }

    public void get(String url, Map<String, String> params, Map<String, String> headers, HttpListener listener) {
        execute("GET", url, null, params, headers, listener);
    }

    public void post(String url, String body, HttpListener listener) {
        post(url, body, getHeaders(), listener);
    }

    public void post(String url, String body, Map<String, String> headers, HttpListener listener) {
        post(url, body, null, headers, listener);
    }

    public void post(String url, Map<String, String> params, HttpListener listener) {
        post(url, params, getHeaders(), listener);
    }

    public void post(String url, Map<String, String> params, Map<String, String> headers, HttpListener listener) {
        post(url, null, params, headers, listener);
    }

    private void post(String url, String body, Map<String, String> params, Map<String, String> headers, HttpListener listener) {
        execute("POST", url, body, params, headers, listener);
    }

    private void execute(String method, String url, String body, Map<String, String> params, Map<String, String> headers, HttpListener listener) {
        HttpRequest request = new HttpRequest(method, url, getConfig());
        request.setBody(body);
        request.setParams(params);
        request.setHeaders(headers);
        List<WeakReference<Future<?>>> list = null;
        // A null listener is not tracked: the request still runs, but cancel() cannot reach it and
        // HttpTask posts no callbacks.
        if (listener != null) {
            list = pendingRequests.get(listener);
            // Reusing the existing list lets one cancel(listener, …) stop every request made with
            // that listener.
            if (list == null) {
                list = new LinkedList<>();
                pendingRequests.put(listener, list);
            }
        }
        Future<?> future = executor.submit(new HttpTask(handler, request, pendingRequests, listener));
        if (list != null) {
            // The future is recorded only after submit(), so cancelling in between cannot reach
            // this task.
            list.add(new WeakReference<>(future));
        }
    }
}
