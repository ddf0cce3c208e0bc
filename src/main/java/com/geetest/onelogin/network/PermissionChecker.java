/*
 * Reports which network-related permissions the app holds, either as a bitmask over a fixed
 * permission list or as a yes/no answer for one named permission.
 */
package com.geetest.onelogin.network;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import com.geetest.common.support.ContextCompat;

public class PermissionChecker {
    private final static String[] permissionNames = {
            Manifest.permission.INTERNET,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE
    };
    /**
     * Bit i marks permissionNames[i], so the order of the two arrays must match.
     */
    private final static byte[] permissionBits = {1, (byte) (1 << 1), (byte) (1 << 2), (byte) (1 << 3), (byte) (1 << 4), (byte) (1 << 5), (byte) (1 << 6)};

    /**
     * 获取已授予权限的标志位
     */
    public static int getGrantedFlags(Context context) {
        byte result = 0;
        for (int i = 0, size = permissionNames.length; i < size; ++i) {
            if (ContextCompat.checkPermission(context, permissionNames[i])) {
                // Example: with INTERNET and ACCESS_NETWORK_STATE granted the result is 1 | 16 =
                // 17; the mask tops out at 31, so a byte holds it.
                result |= permissionBits[i];
            }
        }
        return result;
    }

    /**
     * 是否已授予权限
     */
    @SuppressLint("WrongConstant")
    public static boolean hasPermission(Context context, String permission) {
        // Asks the PackageManager about this package directly, rather than going through
        // ContextCompat.
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
