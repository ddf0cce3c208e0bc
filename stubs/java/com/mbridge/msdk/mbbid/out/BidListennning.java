// Stand-in for Mintegral SDK's bidding listener: the callbacks the MTG member implements.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onFailed(String msg);

    void onSuccessed(BidResponsed bidResponsed);
}
