/*
 * Shows a banner ad and acts as its own listener. When an ad arrives during a refresh, the old
 * view map is cleared and the refresh state ended before the superclass takes over. A failure
 * empties the container only outside a refresh. Inside a live refresh it retries, and otherwise it
 * forwards the failure. Request events skip the first call, so only later requests are reported,
 * while closes are always reported.
 */
package com.calrizo.ad.presenter;

import android.os.Handler;

import com.calrizo.ad.BannerAd;
import com.calrizo.ad.bean.BannerAdInfo;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.ad.listener.BannerAdListener;
import com.calrizo.core.base.AbstractBannerPresenter;
import com.calrizo.core.base.BannerAdHolder;
import com.calrizo.core.report.AdEventReporter;
import com.calrizo.utils.CalrizoAdUtil;
import com.calrizo.utils.CalrizoLogUtil;

public class BannerAdPresenter extends AbstractBannerPresenter<BannerAdHolder, BannerAdInfo, BannerAdListener, BannerAd> implements BannerAdListener {
    /**
     * True until the first onAdRequest call clears it; nothing in this class sets it back.
     */
    private boolean firstRequest = true;

    public BannerAdPresenter(BannerAd ad, Handler mainHandler) {
        super(ad, mainHandler);
    }

    @Override
    public void onAdReceive(BannerAdInfo ad) {
        // Old views are dropped only when a refresh succeeds, so a failed refresh leaves them in
        // place.
        if (isRefreshing()) { // 刷新请求成功清除Map
            getViewMap().clear();
            setRefreshing(false);
        }
        super.onAdReceive(ad);
    }

    @Override
    public void onAdFailed(CalrizoError error) {
        // During a refresh the container is left untouched, so the current banner stays visible.
        if (!isRefreshing() && !CalrizoAdUtil.isReleased(getAd()) && getAd().getContainer() != null) {
            getAd().getContainer().removeAllViews();
        }
        // A retry needs all three conditions; any other failure reaches the superclass and is
        // logged.
        if (isRefreshing() && !isExpired() && !CalrizoAdUtil.isReleased(requester)) {
            retryWithError(error);
        } else {
            super.onAdFailed(error);
            CalrizoLogUtil.d(error.toString() );
        }
    }

    @Override
    public void onAdClose() {
        AdEventReporter.report("close", getAdConfig(), 1, getRequestId());
    }

    @Override
    public void release() {
        BannerAd ad = getAd();
        // The ad and its container are null-checked, and views are removed before the superclass
        // release runs.
        if (ad != null && ad.getContainer() != null) {
            ad.getContainer().removeAllViews();
        }
        super.release();
    }

    @Override
    public void onAdRequest() {
        // 首次请求不上报，之后的刷新请求才上报
        if (firstRequest) {
            // The flag flips once, so the second and each later call reports a request.
            firstRequest = false;
        } else {
            AdEventReporter.report("request", getAdConfig(), 1, getRequestId());
        }
    }

    @Override
    public BannerAdHolder createHolder() {
        return new BannerAdHolder();
    }
}
