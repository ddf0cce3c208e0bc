// Stand-in for Geetest OneLogin's exception log: writes to logcat.
package com.geetest.onelogin.network;

import android.util.Log;

public class ExceptionLogger {
    public static void log(Exception e) {
        Log.w("Geetest_OneLogin", e);
    }

    public static void logObject(Exception e) {
        Log.w("Geetest_OneLogin", e);
    }
}
