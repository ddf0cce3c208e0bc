// Stand-in for Geetest OneLogin's network log helper: writes to logcat.
package com.geetest.onelogin.network;

import android.util.Log;

public class LogUtils {
    public static void debug(String msg) {
        Log.d("Geetest_OneLogin", msg);
    }

    public static void error(String msg) {
        Log.e("Geetest_OneLogin", msg);
    }

    public static void log(String msg) {
        Log.d("Geetest_OneLogin", msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
