// Stand-in for Tencent GDT SDK's banner listener: the callbacks the QQ member implements.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADClicked();

    void onADExposure();

    void onADReceive();

    void onADClosed();

    void onNoAD(AdError error);

    void onADLeftApplication();
}
