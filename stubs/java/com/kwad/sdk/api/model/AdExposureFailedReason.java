// Stand-in for Kuaishou ad SDK's bidding loss report: the winner's price.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
}
