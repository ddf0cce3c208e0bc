/*
 * Loads native express ads and acts as the listener for its own requester. startRequest clears the
 * load, failure and exposure flags and sets sourceIndex to -1 before delegating. On a failed
 * request, onRequestFailed records the error and resets state. It then either gives up when no
 * source remains or requests again from slotInfo, and any further error comes back into the same
 * method. Received ads are each mapped to a new ExpressAdView before success is reported, the
 * timer restarted and the listener told. isExpired, isPaused and isFinished always return false
 * here, so the expiry checks in this class never block.
 */
package com.calrizo.ad.presenter;

import android.os.Handler;

import com.calrizo.ad.NativeExpressAd;
import com.calrizo.ad.bean.NativeExpressAdInfo;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.ad.listener.NativeExpressAdListener;
import com.calrizo.core.base.AbstractExpressAdPresenter;
import com.calrizo.adinfo.AdConfig;
import com.calrizo.adinfo.ExpressAdView;
import com.calrizo.core.report.AdEventReporter;
import com.calrizo.utils.CalrizoAdUtil;
import com.calrizo.utils.CalrizoLogUtil;

import java.util.List;

public class NativeExpressAdPresenter
        extends AbstractExpressAdPresenter<ExpressAdView, NativeExpressAdInfo, NativeExpressAdListener, NativeExpressAd> implements NativeExpressAdListener {

    public NativeExpressAdPresenter(NativeExpressAd ad, Handler mainHandler) {
        super(ad, mainHandler);
    }

    @Override
    public void startRequest(AdConfig adConfig, int acceptCount) {
        // These flags are reset here because the fallback path in onRequestFailed reuses them
        // across attempts.
        loaded = false;
        failed = false;
        sourceIndex = -1;
        exposed = false;
        super.startRequest(adConfig, acceptCount);
    }

    @Override
    public void onRequestFailed(CalrizoError error) {
        if (!isExpired() && !CalrizoAdUtil.isReleased(requester)) {
            if (error != null && CalrizoLogUtil.needShowLog()) {
                CalrizoLogUtil.d("当前广告位请求广告失败，错误信息 : " + error.toString());
            }
            updateError(error);
            resetState();
            // With three sources, a sourceIndex of 3 ends the load with -2011, while 2 leads to
            // another request.
            if (sources == null || sources.size() <= sourceIndex) {
                updateErrorDesc(-2011, "当前广告位没有获取到广告，请结合descList排查原因");
                notifyLoadFailed();
            } else {
                if (slotInfo == null) {
                    // Missing slot info is handled as one more request failure, going through the
                    // same error recording and reset.
                    onRequestFailed(CalrizoError.createErrorDesc("unknown", null, -2017, "平台的广告位信息为空"));
                } else {
                    try {
                        if (!CalrizoAdUtil.isReleased(requester)) {
                            startRequestTimer();
                            AdEventReporter.report("request", slotInfo, slotIndex, requestId);
                            requester.requestAdInfo(this, slotInfo);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        // An exception while requesting becomes a -2012 failure, so the same
                        // fallback runs instead of the exception escaping.
                        onRequestFailed(CalrizoError.createErrorDesc(getAdPlatform(), getSlotId(), -2012, "获取广告时发生未知异常"));
                    }
                }
            }
        }
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void onAdReceive(List<NativeExpressAdInfo> ads) {
        if (!isExpired()) {
            if (ads == null || ads.isEmpty()) {
                // A null or empty list counts as a load failure rather than an empty success.
                onAdFailed(CalrizoError.createErrorDesc(getAdPlatform(), getSlotId(), -2110, "返回的广告数据为空"));
            } else {
                clearPendingViews();
                for (int i = 0; i < ads.size(); i++) {
                    // If the view map is null, the method returns before reporting success or
                    // calling the listener.
                    if (getViewMap() == null) return;
                    getViewMap().put(ads.get(i), createAdView());
                }
                // The count reported is the number of ads, for example 3 for a list of three.
                AdEventReporter.report("success", getAdConfig(), ads.size(), getRequestId());
                startRequestTimer();
                if (CalrizoAdUtil.canCallBack(getAd())) getAd().getListener().onAdReceive(ads);
            }
        }
    }


    @Override
    public void onRenderFailed(NativeExpressAdInfo ad, CalrizoError error) {
        if (error != null) CalrizoLogUtil.d(error.toString());
        // Ads with no mapped view are ignored, and once a view is flagged, later failures for it
        // return early.
        if (ad == null || getViewMap() == null) return;
        ExpressAdView view = getViewMap().get(ad);
        if (view == null || view.isRenderFailed()) return; // 防止重复回调
        view.setRenderFailed(true);
        if (CalrizoAdUtil.canCallBack(getAd())) getAd().getListener().onRenderFailed(ad, error);
    }

    @Override
    public void onAdClose() {
        AdEventReporter.report("close", getAdConfig(), 1, getRequestId());
    }

    @Override
    public void onAdExpose(NativeExpressAdInfo ad) {
        super.onAdExpose(ad);
    }

    /**
     * A public, non-final factory, so a subclass can supply its own view for each received ad.
     */
    public ExpressAdView createAdView() {
        return new ExpressAdView();
    }
}
