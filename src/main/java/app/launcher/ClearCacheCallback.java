/*
 * Runnable that reports a finished cache clear by calling the callback with 0.
 */
package app.launcher;

public class ClearCacheCallback implements Runnable{
    public final IntCallback callback;

    public ClearCacheCallback(IntCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(0);
    }
}
