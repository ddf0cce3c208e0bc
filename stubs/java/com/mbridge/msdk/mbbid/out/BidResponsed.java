// Stand-in for Mintegral SDK's bid response: the members the MTG member calls (the stand-in bids none).
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public interface BidResponsed {
    String getPrice();

    String getBidToken();

    void sendWinNotice(Context context);

    void sendLossNotice(Context context, BidLossCode code);
}
