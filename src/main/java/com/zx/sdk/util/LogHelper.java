package com.zx.sdk.util;

import android.util.Log;

import com.zx.sdk.ZxSDK;

public class LogHelper {
    private static final String TAG = "ZxSDK";

    public static void d(String... msg) {
        if (ZxSDK.isDebug()) {
            Log.d(TAG, String.join(" ", msg));
        }
    }

    public static void e(String... msg) {
        Log.e(TAG, String.join(" ", msg));
    }

    public static void e(String tag, Throwable t) {
        Log.e(TAG, tag, t);
    }
}
