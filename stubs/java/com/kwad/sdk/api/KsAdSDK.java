// Stand-in for Kuaishou ad SDK's entry: initialising does nothing; its load manager answers "no ad".
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    public static void init(Context context, SdkConfig config) {
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
