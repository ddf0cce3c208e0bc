// Stand-in for Geetest OneLogin's log helper: writes to logcat.
package com.geetest.onelogin.utils;

import android.util.Log;

public class LogUtils {
    public static void info(String msg) {
        Log.i("Geetest_OneLogin", msg);
    }
}
