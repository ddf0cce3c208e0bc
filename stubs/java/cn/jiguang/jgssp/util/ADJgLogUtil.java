// Stand-in for the JiGuang ad SDK's (JGSSP) log helper: writes to logcat.
package cn.jiguang.jgssp.util;

import android.util.Log;

public class ADJgLogUtil {

    public static void d(String msg) {
        Log.d("ADJg", msg);
    }
}
