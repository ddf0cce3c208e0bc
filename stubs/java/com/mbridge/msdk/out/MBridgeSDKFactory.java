// Stand-in for Mintegral SDK's factory of its entry.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public class MBridgeSDKFactory {

    public static MBridgeSDK getMBridgeSDK() {
        return new MBridgeSDK();
    }
}
