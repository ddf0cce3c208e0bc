/*
 * Loads native ads from the com.dalnerio SDK for the jgssp framework, choosing an express
 * (SDK-rendered) or self-rendered request by the render type of the platform position. bid() and
 * loadAd() both store their inputs and call loadIfReady(), which stops silently until the ad,
 * adapter params and listener are all present. init() can supply these before a bid. Each branch
 * keeps its own SDK ad and adapter listener. When a load repeats after a bid, the existing
 * listener hands back the bid result instead of a new request being made. release() tears down
 * both pairs.
 */
package cn.jiguang.jgssp.adapter.jgads.loader;

import cn.jiguang.jgssp.ad.ADJgNativeAd;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterDestroyLoader;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;
import cn.jiguang.jgssp.adapter.jgads.bidding.NativeAdAdapterListener;
import cn.jiguang.jgssp.adapter.jgads.bidding.NativeExpressAdapterListener;
import cn.jiguang.jgssp.bid.ADSuyiBidAdapterCallback;
import cn.jiguang.jgssp.bid.ADSuyiBidParams;
import cn.jiguang.jgssp.bid.manager.ADSuyiBidManager;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.dalnerio.ad.NativeAd;
import com.dalnerio.ad.NativeExpressAd;
import com.dalnerio.ad.entity.DalneRioAdSize;

public class NativeAdLoader
        implements ADSuyiAdapterLoader<ADJgNativeAd, ADJgNativeAdListener>, ADSuyiAdapterDestroyLoader, ADSuyiBidManager {

    private ADJgNativeAd ad;
    private ADSuyiAdapterParams adapterParams;
    private ADJgNativeAdListener listener;

    /**
     * A non-null value while bidCallback is set means an express bid request has already been
     * made.
     */
    private NativeExpressAdapterListener expressAdListener;
    private NativeExpressAd expressAd;
    private NativeAd nativeAd;
    private NativeAdAdapterListener nativeAdListener;
    private ADSuyiBidAdapterCallback bidCallback;

    @Override
    public void bid(ADSuyiBidAdapterCallback bidCallback) {
        this.bidCallback = bidCallback;
        loadIfReady();
    }

    @Override
    public void init(ADSuyiPlatformPosId platformPosId, String sdkType, ADSuyiBidParams adSuyiBidParams) {
        if (adSuyiBidParams != null) {
            if (adSuyiBidParams.getSuyiAd() instanceof ADJgNativeAd) {
                ad = (ADJgNativeAd) adSuyiBidParams.getSuyiAd();
            }
            adapterParams = adSuyiBidParams.getAdapterParams();
            if (adSuyiBidParams.getListener() instanceof ADJgNativeAdListener) {
                listener = (ADJgNativeAdListener) adSuyiBidParams.getListener();
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void release() {
        // In each pair the listener is released before its SDK ad, and every field is nulled so
        // that repeated release() calls do nothing.
        if (expressAdListener != null) {
            expressAdListener.release();
            expressAdListener = null;
        }
        if (expressAd != null) {
            expressAd.release();
            expressAd = null;
        }
        if (nativeAdListener != null) {
            nativeAdListener.release();
            nativeAdListener = null;
        }
        if (nativeAd != null) {
            nativeAd.release();
            nativeAd = null;
        }
    }

    @Override
    public void loadAd(ADJgNativeAd ad, ADSuyiAdapterParams adapterParams, ADJgNativeAdListener listener) {
        this.ad = ad;
        this.adapterParams = adapterParams;
        this.listener = listener;
        loadIfReady();
    }

    private void loadIfReady() {
        // 校验对象
        if (ADJgAdUtil.isReleased(ad)) {
            return;
        }
        if (adapterParams == null || adapterParams.getPlatform() == null
                || adapterParams.getPlatformPosId() == null || listener == null) {
            return;
        }
        ADSuyiPlatformPosId platformPosId = adapterParams.getPlatformPosId();
        // Render type 1 gives express ads and 2 gives self-rendered ads. Any other value, for
        // example 0, loads nothing and calls no listener.
        if (1 == platformPosId.getRenderType()) {
            // The framework position id becomes unionCodeId for the express listener. count is the
            // number of ads requested.
            loadNativeExpressAd(ad, adapterParams.getPosId(), platformPosId, adapterParams.getCount(), listener);
        } else if (2 == platformPosId.getRenderType()) {
            loadNativeAd(ad, platformPosId, adapterParams.getCount(), listener);
        }
    }

    private void loadNativeExpressAd(ADJgNativeAd ad, String unionCodeId, ADSuyiPlatformPosId platformPosId,
                                     int count, ADJgNativeAdListener listener) {
        // 竞价已完成，交由已有监听处理
        if (bidCallback != null && expressAdListener != null) {
            expressAdListener.deliverBidResult();
            return;
        }

        // Stays 0 when no local extra params were set, so the SDK then receives a size of 0 by 0.
        int expressWidth = 0;
        ADJgExtraParams localExtraParams = ad.getLocalExtraParams();
        if (null != localExtraParams) {
            ADJgAdSize adSize = localExtraParams.getAdSize();
            // A width that is set but not positive, such as 0 or -1, fails the request here, on
            // the bid callback if there is one and always on the listener, before any SDK object
            // is created.
            if (adSize.getWidth() <= 0) {
                if (bidCallback != null) {
                    bidCallback.onFailed("jgads", new ADJgError(-1, "InterstitialAdInfo is null").toString());
                }
                listener.onAdFailed(ADJgError.createErrorDesc("jgads",
                        platformPosId.getPlatformPosId(), -1, "天目信息流广告需要设置预期的size，请通过ADJgNativeAd的setLocalExtraParams()方法进行相关设置"));
                return;
            }
            expressWidth = adSize.getWidth();
        }

        expressAdListener = new NativeExpressAdapterListener(unionCodeId, platformPosId.getPlatformPosId(), listener, bidCallback);

        // Height is always passed as 0; only the width comes from the caller's ad size.
        expressAd = new NativeExpressAd(ad.getActivity(), new DalneRioAdSize(expressWidth, 0));
        expressAd.setListener(expressAdListener);
        expressAd.setMute(ad.isMute());
        expressAd.loadAd(platformPosId.getPlatformPosId(), count);
    }

    private void loadNativeAd(ADJgNativeAd ad, ADSuyiPlatformPosId platformPosId,
                              int count, ADJgNativeAdListener listener) {
        // 竞价已完成，交由已有监听处理
        if (bidCallback != null && nativeAdListener != null) {
            nativeAdListener.deliverBidResult();
            return;
        }

        // Unlike the express listener, this one also receives the framework ad object.
        nativeAdListener = new NativeAdAdapterListener(ad, platformPosId.getPlatformPosId(), listener, bidCallback);

        nativeAd = new NativeAd(ad.getActivity());
        nativeAd.setListener(nativeAdListener);
        nativeAd.setMute(ad.isMute());
        nativeAd.loadAd(platformPosId.getPlatformPosId(), count);
    }
}
