/*
 * Forwards log lines to a logger object located by reflection: initialize must succeed before
 * anything is printed, and until then every call does nothing. Each level method then filters by
 * the shared level threshold and hands a formatted line to dispatch. All state is static and
 * shared across the process.
 */
package com.geetest.onelogin.network;

import java.lang.reflect.Method;

public class ReflectLogger {
    private static boolean enabled = false;
    private static Object target;
    private static Method logMethod;
    /**
     * Lower values print more: a message prints when level is at most its threshold (verbose 1,
     * debug 2, info 3, warn 4, error 5), so the default 1 prints all.
     */
    private static int level = 1;
    private static String tag = "";

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setLevel(int level) {
        ReflectLogger.level = level;
    }

    /**
     * params: class name, static field name, log method name (taking one String), optional default tag
     */
    public static void initialize(String[] params) {
        try {
            final Class clz = Class.forName(params[0]);
            // The field is read as a static one, so the argument to get is ignored and the value
            // found becomes the call target.
            target = clz.getDeclaredField(params[1]).get(clz);
            logMethod = target.getClass().getMethod(params[2], String.class);
            // Set only after both lookups succeed; any failure, including fewer than three params,
            // is caught before this line and leaves enabled as it was.
            enabled = true;
            // The default tag is taken only when exactly four params are given.
            if (params.length == 4) {
                tag = params[3];
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }


    public static void dispatch(String prefix, String tag, String msg) {
        if (enabled && target != null && logMethod != null) {
            StringBuilder sb = new StringBuilder();
            // Produces, for example, "App [W] timeout" for tag App, prefix W and message timeout.
            sb.append(tag)
                    .append(" [")
                    .append(prefix)
                    .append("] ").append(msg);
            try {
                // Failures of the logging call are dropped so logging never throws to callers.
                logMethod.invoke(target, sb.toString());
            } catch (Exception ignored) {
            }
        }
    }

    public static void error(String msg) {
        error(ReflectLogger.tag, msg);
    }

    public static void error2(String msg) {
        error2(ReflectLogger.tag, msg);
    }

    public static void info(String msg) {
        info(ReflectLogger.tag, msg);
    }

    public static void verbose(String msg) {
        verbose(ReflectLogger.tag, msg);
    }

    public static void warn(String msg) {
        warn(ReflectLogger.tag, msg);
    }

    public static void debug(String msg) {
        debug(ReflectLogger.tag, msg);
    }

    public static Object isReady() {
        return enabled && target != null && logMethod != null;
    }

    public static void debug(String tag, String msg) {
        if (level <= 2) dispatch("D", tag, msg);
    }

    public static void error(String tag, String msg) {
        if (level <= 5) dispatch("E", tag, msg);
    }

    // logs regardless of the configured level
    public static void error2(String tag, String msg) {
        dispatch("E", tag, msg);
    }

    public static void info(String tag, String msg) {
        if (level <= 3) dispatch("I", tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (level <= 1) dispatch("V", tag, msg);
    }

    public static void warn(String tag, String msg) {
        // With level set to 4, only warn, error and error2 messages get through.
        if (level <= 4) dispatch("W", tag, msg);
    }
}
