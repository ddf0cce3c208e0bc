// Stand-in for Tencent GDT SDK's splash listener: the callbacks the QQ member implements.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);

    void onADClicked();

    void onADExposure();

    void onADPresent();

    void onADDismissed();

    void onNoAD(AdError error);

    void onADTick(long millisUntilFinished);
}
