/*
 * Classifies the active connection as none, mobile or Wi-Fi. For Wi-Fi it also checks whether
 * mobile data could be used, which requires the CHANGE_NETWORK_STATE permission, a SIM and mobile
 * data switched on.
 */
package com.geetest.onelogin.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class NetworkUtil {
    /**
     * Returns 0 when there is no usable network, 1 for mobile data, 2 for Wi-Fi,
     * and 3 for Wi-Fi while mobile data can also be used.
     */
    @SuppressLint({"WrongConstant", "MissingPermission"})
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = null;
        NetworkInfo info = null;
        // A null context or a failed service lookup is caught and leaves info null, so the result
        // is 0.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
            cm = connectivityManager;
            info = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info != null && info.isAvailable()) {
            int type = info.getType();
            if (type == 1) {
                boolean hasPermission = PermissionChecker.hasPermission(context, "android.permission.CHANGE_NETWORK_STATE");
                boolean hasSim = hasSimCard(context);
                // Example: on Wi-Fi with the permission and a SIM but mobile data switched off,
                // this test fails and the result is 2.
                if (hasPermission && hasSim && isMobileDataEnabled(context, cm)) {
                    return 3;
                }
                return 2;
            } else if (type == 0) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * API 26 and above ask TelephonyManager.isDataEnabled. Older releases, or a missing
     * TelephonyManager, fall back to calling ConnectivityManager's non-public getMobileDataEnabled
     * by reflection. Any exception, such as a SecurityException or a missing method, reports
     * false.
     */
    private static boolean isMobileDataEnabled(Context context, ConnectivityManager cm) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    return telephonyManager.isDataEnabled();
                }
            }
            Method getMobileDataEnabled = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled", new Class[0]);
            getMobileDataEnabled.setAccessible(true);
            return ((Boolean) getMobileDataEnabled.invoke(cm, new Object[0])).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reports false only when there is no TelephonyManager or the SIM state is 1; every other
     * state counts as having a SIM.
     */
    @SuppressLint({"WrongConstant"})
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        boolean result = true;
        if (telephonyManager == null) {
            return false;
        }
        int state = telephonyManager.getSimState();
        switch (state) {
            // SIM_STATE_ABSENT
            case 1:
                result = false;
                break;
        }
        return result;
    }
}
