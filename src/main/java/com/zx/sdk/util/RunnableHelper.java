package com.zx.sdk.util;

import android.os.Handler;
import android.os.Looper;

public class RunnableHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在UI线程执行，已在UI线程时立即执行
     */
    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void postDelay(long delayMillis, Runnable runnable) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 执行并吞掉异常
     */
    public static void tryRun(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable e) {
            LogHelper.e("tryRun", e);
        }
    }
}
