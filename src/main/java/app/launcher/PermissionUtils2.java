/*
 * Checks runtime permissions: hasPermission is true when one permission is denied, and
 * hasPermissions is true only when none is denied.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils2 {

    /**
     * 全部权限都已授予时返回 true
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (context == null || permissions == null || permissions.length <= 0) {
            return false;
        }
        // denied starts true and flips to false at the first denied permission, so a granted plus
        // a denied permission returns false. Before API 23 the answer is always true; a null
        // context or a null or empty array gives false.
        boolean denied = true;
        for (String permission : permissions) {
            if (denied && hasPermission(context, permission)) {
                denied = false;
            }
        }
        return denied;
    }

    /**
     * 权限被拒绝时返回 true
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_DENIED;
    }
}
