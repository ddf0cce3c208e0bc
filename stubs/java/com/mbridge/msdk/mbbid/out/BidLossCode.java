// Stand-in for Mintegral SDK's bid loss reason.
package com.mbridge.msdk.mbbid.out;

public class BidLossCode {

    public static BidLossCode bidPriceNotHighest() {
        return new BidLossCode();
    }
}
