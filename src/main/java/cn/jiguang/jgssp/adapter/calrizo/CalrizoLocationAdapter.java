/*
 * Supplies the Calrizo SDK's location provider with the latitude and longitude of the location
 * that ADJgSdk reports for its current context, and queries that location again on every call.
 */
package cn.jiguang.jgssp.adapter.calrizo;

import android.content.Context;
import android.location.Location;

import cn.jiguang.jgssp.ADJgSdk;

import com.calrizo.config.CalrizoLocationProvider;

class CalrizoLocationAdapter implements CalrizoLocationProvider {
    final CalrizoPlatformAdapter platformAdapter;

    public CalrizoLocationAdapter(CalrizoPlatformAdapter platformAdapter) {
        this.platformAdapter = platformAdapter;
    }

    @Override
    public double getLatitude() {
        Context context = ADJgSdk.getInstance().getContext();
        if (context != null) {
            Location location = ADJgSdk.getInstance().getLocation(ADJgSdk.getInstance().getContext());
            if (location != null) {
                return location.getLatitude();
            }
        }
        // Reached when the SDK has no context or no location; 0 is returned because the interface
        // returns a primitive double.
        return 0;
    }

    @Override
    public double getLongitude() {
        Context context = ADJgSdk.getInstance().getContext();
        if (context != null) {
            Location location = ADJgSdk.getInstance().getLocation(ADJgSdk.getInstance().getContext());
            if (location != null) {
                return location.getLongitude();
            }
        }
        return 0;
    }
}
