// Stand-in for iFlytek ad SDK's loaded splash data: the members the XunFei member calls (the stand-in loads none).
package com.lormeno.priory.conn;

public interface SplashDataRef {
    double getPrice();

    void onBiddingSuccess();

    void onBiddingFailure(int reason, String winner);
}
