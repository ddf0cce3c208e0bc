// Stand-in for JiGuang ad SDK's device-info hook: supplies no device information of its own.
package cn.jiguang.jgssp.config;

import android.location.Location;

public class CustomDeviceInfoController {

    public String getAndroidId() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public Location getLocation() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getVaid() {
        return null;
    }
}
