/*
 * Runs one request on an executor thread. It queues a start callback, reads the response body, and
 * then queues either a success or a failure callback on the Handler. Each post first checks that
 * the listener is still a key in the shared pendingRequests map, so a listener removed by cancel
 * or cancelAll gets no further callbacks. Success is chosen when the status is 200 or the body is
 * non-empty. For example, a 404 with body "x" counts as success, while a 500 with an empty body
 * counts as failure.
 */
package com.dalnerio.http.task;

import android.os.Handler;
import android.text.TextUtils;

import com.dalnerio.http.listener.HttpListener;
import com.dalnerio.http.request.HttpRequest;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class HttpTask extends HttpResponse implements Runnable {

    private final Handler handler;
    private final HttpListener listener;
    private final Map<HttpListener, List<WeakReference<Future<?>>>> pendingRequests;

    public HttpTask(Handler handler, HttpRequest request, Map<HttpListener, List<WeakReference<Future<?>>>> pendingRequests, HttpListener listener) {
        super(request);
        this.handler = handler;
        this.pendingRequests = pendingRequests;
        this.listener = listener;
    }

    /**
     * A static accessor that lets the callback runnables in this package reach the private
     * listener.
     */
    public static HttpListener getListener(HttpTask task) {
        return task.listener;
    }

    private boolean isListenerActive() {
        return handler != null
                && listener != null
                && pendingRequests != null
                && pendingRequests.get(listener) != null;
    }

    /**
     * 在Handler中运行 {@link RequestStartTask#run()}
     */
    private void postStart() {
        if (isListenerActive()) {
            handler.post(new RequestStartTask(HttpTask.this));
        }
    }

    /**
     * 在Handler中运行 {@link RequestSuccessTask#run()}
     */
    private void postSuccess(String response) {
        if (isListenerActive()) {
            handler.post(new RequestSuccessTask(HttpTask.this, response));
        }
    }

    /**
     * 在Handler中运行 {@link RequestFailedTask#run()}
     */
    private void postFailure() {
        if (isListenerActive()) {
            handler.post(new RequestFailedTask(HttpTask.this));
        }
    }

    @Override
    public void run() {
        // Posted before the network read, so onRequestStart reaches the Handler's thread before
        // any result callback.
        postStart();
        String result = readBody();
        if (statusCode == 200 || !TextUtils.isEmpty(result)) {
            postSuccess(result);
        } else {
            postFailure();
        }
    }
}
