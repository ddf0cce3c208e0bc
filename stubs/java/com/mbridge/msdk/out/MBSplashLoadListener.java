// Stand-in for Mintegral SDK's splash load listener: the callbacks the MTG member implements.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int reqType);

    void isSupportZoomOut(MBridgeIds ids, boolean support);

    void onLoadFailed(MBridgeIds ids, String msg, int reqType);
}
