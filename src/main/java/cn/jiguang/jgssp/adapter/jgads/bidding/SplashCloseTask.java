/*
 * Tells a splash ad's listener, cast to the splash listener type, that the ad closed, but only
 * when the listener and the ad are both set.
 */
package cn.jiguang.jgssp.adapter.jgads.bidding;

import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;

class SplashCloseTask implements Runnable {
    final SplashAd splashAd;

    public SplashCloseTask(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void run() {
        if (splashAd.getAdListener() != null && SplashAd.getAd(splashAd) != null) {
            ((ADJgSplashAdListener) splashAd.getAdListener()).onAdClose(SplashAd.getAd(splashAd));
        }
    }
}
