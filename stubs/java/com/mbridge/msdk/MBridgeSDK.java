// Stand-in for Mintegral SDK's entry: initialising does nothing.
package com.mbridge.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {

    public Map<String, String> getMBConfigurationMap(String appId, String appKey, String wxAppId) {
        return new HashMap<>();
    }

    public void init(Map<String, String> configuration, Context context) {
    }
}
