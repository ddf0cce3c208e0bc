// Stand-in for Mintegral SDK's header-bidding request: bids nothing; bidding answers "no ad" through onFailed.
package com.mbridge.msdk.mbbid.out;

public class BidManager {
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
    }

    public BidManager(SplashBidRequestParams params) {
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        listener.onFailed("no ad");
    }
}
