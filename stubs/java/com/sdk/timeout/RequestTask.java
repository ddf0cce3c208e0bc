// Stand-in for the carrier login SDK's request task: what TimeoutHandler reads and calls; it sends nothing.
package com.sdk.timeout;

public class RequestTask {

    public static Throwable timeoutException = new Exception("timeout");

    public int timeoutWhat;

    public Callback callback;

    public interface Callback {
        void cancel();
    }

    public void finish(int code, String msg, int status, Object result, String log) {
    }
}
