/*
 * Holds a counter and an enabled flag: activate raises the counter and sets the flag, and
 * deactivate clears it; the constructor only reads the app id and machine value from the SDK
 * singletons.
 */
package com.calrizo.init;

import com.calrizo.CalrizoSDK;
import com.calrizo.core.common.DeviceProfile;

public class SdkInitializer {

    private int count = 1;

    private boolean enabled = true;

    public SdkInitializer(String appId) {
        CalrizoSDK.getInstance().getAppId();
        DeviceProfile.getInstance().getMachine(CalrizoSDK.getInstance().getContext());
    }

    public void start() {
    }
    private void resetState() {
    }

    private void logEvent(String status) {
    }

    public void activate(String activity) {
        resetState();
        count++;
        enabled = true;
    }

    public void deactivate(String activity) {
        if (enabled) {
            enabled = false;
        }
        logEvent(activity);
    }
}
