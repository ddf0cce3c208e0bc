// Stand-in for Sigmob SDK's bidding loss reasons.
package com.sigmob.windad;

public enum WindAdBiddingLossReason {
    LOSS_REASON_LOW_PRICE;

    public int getCode() {
        return ordinal();
    }
}
