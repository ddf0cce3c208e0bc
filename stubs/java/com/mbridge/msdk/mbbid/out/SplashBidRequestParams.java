// Stand-in for Mintegral SDK's splash bidding request: holds nothing.
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams {

    public SplashBidRequestParams(String placementId, String unitId) {
    }
}
