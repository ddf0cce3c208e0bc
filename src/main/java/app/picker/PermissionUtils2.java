/*
 * Static helpers for runtime permissions. hasPermissions reports whether every listed permission
 * is granted, treating devices below API 23 as granted and a null context or a null or empty array
 * as not granted. checkInstallPermission tests, on API 26 and up, whether this app may install
 * packages, and if not shows a toast and opens the matching system settings screen through
 * openInstallSettings.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

public class PermissionUtils2 {
    public PermissionUtils2() {
    }

    /**
     * 检测安装应用权限
     *
     * @return true为有权限 false为没权限
     */
    public static boolean checkInstallPermission(Activity activity) {
        // 8.0以下系统
        boolean hasInstallPermission = true;
        // 8.0及以上系统
        if (Build.VERSION.SDK_INT >= 26) {
            // canRequestPackageInstalls reflects the user's per-app setting for installing unknown
            // apps.
            hasInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                int ok = 1;
                ToastUtils.showLong("安装应用需要打开未知来源权限，请去设置中开启权限", ok);
                // The settings screen is not awaited, so this still returns false and the caller
                // must check again later.
                openInstallSettings(activity);
            }
        }

        return hasInstallPermission;
    }

    /**
     * 检测给定的权限是否全部已授予
     *
     * @return 全部已授予为true，context或权限为空时为false
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (context != null && permissions != null && permissions.length > 0) {
            boolean isHasPermission = true;

            // Stops at the first denied entry; e.g. {granted, denied, granted} returns false after
            // the second.
            for (int i = 0; i < permissions.length; ++i) {
                String permission = permissions[i];
                if (isPermissionDenied(context, permission)) {
                    isHasPermission = false;
                    break;
                }
            }
            return isHasPermission;
        } else {
            return false;
        }
    }
    public static boolean isPermissionDenied(Context context, String permission) {
        // -1 is PackageManager.PERMISSION_DENIED, so any other result counts as granted.
        boolean isDenied = ContextCompat.checkSelfPermission(context, permission) == -1;
        return isDenied;
    }
    /**
     * 打开安装应用权限界面的方法
     *
     * @param activity activity
     */
    public static void openInstallSettings(Activity activity) {
        // The package: URI makes the settings screen open for this app only.
        String packageStr = "package:" + activity.getPackageName();
        Uri packageURI = Uri.parse(packageStr);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The result comes back to the activity's onActivityResult under request code 10086.
        activity.startActivityForResult(intent, 10086);
    }
}
