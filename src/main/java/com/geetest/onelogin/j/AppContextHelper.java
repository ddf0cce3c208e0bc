/*
 * Keeps one application Context in a static field for the process and answers two questions:
 * whether the code runs in the main process and whether it runs on the main thread. When no
 * Context has been supplied, it obtains the running Application by reflection on ActivityThread.
 * The main-process check compares the package name with the name read from /proc/<pid>/cmdline, so
 * the Context must already be set before that check is called.
 */
package com.geetest.onelogin.j;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AppContextHelper {

    private static Context context;

    /**
     * A null argument triggers the reflective lookup; otherwise the application context is stored,
     * so a shorter-lived Context that is passed in is not kept.
     */
    public static void setContext(Context context) {
        if (context == null) {
            AppContextHelper.context = obtainContext();
        } else {
            AppContextHelper.context = context.getApplicationContext();
        }
    }

    /**
     * Returns the cached Context and tries reflection only when none is cached; if the lookup
     * fails, the stack trace is printed and null is returned.
     */
    public static Context obtainContext() {
        if (context == null) {
            try {
                // Fall back to the current Application via the hidden ActivityThread API
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");

                Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(activityThreadClass);

                if (activityThread != null) {

                    Context application = (Context) activityThread.getClass().getDeclaredMethod("getApplication").invoke(activityThread);

                    if (application != null) {
                        context = application;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return context;
    }

    public static boolean isMainProcess() {
        // Needs context to have been set through setContext or obtainContext first.
        String packageName = context.getPackageName();
        int pid = android.os.Process.myPid();
        String mProcessName = readProcessName(pid);
        // An unreadable or empty name counts as the main process; a process named "com.x:remote"
        // compared with package "com.x" gives false.
        return TextUtils.isEmpty(mProcessName) || mProcessName.equals(packageName);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void clearContext() {
        // After this, the next obtainContext call repeats the reflective lookup.
        context = null;
    }

    private static String readProcessName(int pid) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = bufferedReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim removes leading and trailing characters up to U+0020, which includes NUL
                // bytes at the end of cmdline.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success path and the failure path; a failure to close is only
            // printed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
