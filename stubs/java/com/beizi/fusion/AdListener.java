// Stand-in for BeiZi ad SDK's splash listener: the callbacks the BeiZi member implements.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdTick(long millisUntilFinished);

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdClicked();
}
