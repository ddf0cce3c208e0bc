// Stand-in for the JGSSP OAID helper's logger: writes to logcat.
package oaid.support.core.internal.common.util;

import android.util.Log;

public class Logger {

    public static void log(String msg) {
        Log.d("OAID", msg);
    }
}
