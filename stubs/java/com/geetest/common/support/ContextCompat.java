// Stand-in for Geetest's support ContextCompat: whether the app holds a permission.
package com.geetest.common.support;

import android.content.Context;
import android.content.pm.PackageManager;

public class ContextCompat {
    public static boolean checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
