// Stand-in for iFlytek ad SDK's splash listener: the callbacks the XunFei member implements.
package com.lormeno.priory.listener;

import com.lormeno.priory.config.AdError;
import com.lormeno.priory.conn.SplashDataRef;

public interface IFLYSplashListener {
    void onConfirm();

    void onCancel();

    void onAdLoaded(SplashDataRef splashDataRef);

    void onAdExposure();

    void onAdClick();

    void onAdSkip();

    void onAdFailed(AdError error);

    void onAdTimeOver();

    void onDownloading();
}
