/*
 * Callback for an int result; ClearCacheCallback always passes 0.
 */
package app.launcher;

/**
 * 缓存清理完成后的回调
 */
public interface IntCallback {
    void onResult(int result);
}
