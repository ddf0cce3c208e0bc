// Stand-in for Sigmob SDK's entry: starting does nothing.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {

    public static WindAds sharedAds() {
        return new WindAds();
    }

    public void setUserAge(int age) {
    }

    public void startWithOptions(Context context, WindAdOptions options) {
    }
}
