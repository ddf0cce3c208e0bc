// Stand-in for Baidu Mobads SDK's permission settings: ignores them.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean permit) {
    }

    public static void setPermissionLocation(boolean permit) {
    }

    public static void setPermissionStorage(boolean permit) {
    }

    public static void setPermissionAppList(boolean permit) {
    }
}
