// Stand-in for Geetest OneLogin's debug log: writes to logcat.
package com.geetest.onelogin.network;

import android.util.Log;

public class DebugLogger {
    public static void debug(String msg) {
        Log.d("Geetest_OneLogin", msg);
    }

    public static void log(String msg) {
        Log.v("Geetest_OneLogin", msg);
    }
}
