// Stand-in for the carrier login SDK's log helper: writes to logcat.
package com.sdk.base.framework.utils.log;

import android.util.Log;

public class LogUtils {
    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }
}
