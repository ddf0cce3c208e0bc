/*
 * Loads one interstitial ad from the com.dalnerio SDK for the jgssp framework, either as a plain
 * load or as part of a bid. Both bid() and loadAd() store their inputs and call loadIfReady(),
 * which goes ahead only once the ad, adapter params and listener are all present. init() can
 * supply these before a bid. Once a bid callback and an adapter listener both exist, a later load
 * delivers the bid result instead of making a new request.
 */
package cn.jiguang.jgssp.adapter.jgads.loader;

import cn.jiguang.jgssp.ad.ADJgInterstitialAd;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;
import cn.jiguang.jgssp.ad.listener.ADJgInterstitialAdListener;
import cn.jiguang.jgssp.adapter.jgads.bidding.InterstitialAdapterListener;
import cn.jiguang.jgssp.bid.ADSuyiBidAdapterCallback;
import cn.jiguang.jgssp.bid.ADSuyiBidParams;
import cn.jiguang.jgssp.bid.manager.ADSuyiBidManager;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.dalnerio.ad.InterstitialAd;

public class InterstitialAdLoader
        implements ADSuyiAdapterLoader<ADJgInterstitialAd, ADJgInterstitialAdListener>, ADSuyiBidManager {

    private ADJgInterstitialAd ad;
    private ADSuyiAdapterParams adapterParams;
    private ADJgInterstitialAdListener listener;
    /**
     * Created on the first real load. Its presence together with bidCallback marks a bid request
     * as already made.
     */
    private InterstitialAdapterListener adapterListener;

    private InterstitialAd interstitialAd;
    private ADSuyiBidAdapterCallback bidCallback;

    @Override
    public void bid(ADSuyiBidAdapterCallback bidCallback) {
        // Stored before loading so the new adapter listener reports to the bid. In a bid flow this
        // runs after init() and before loadAd().
        this.bidCallback = bidCallback;
        loadIfReady();
    }

    @Override
    public void init(ADSuyiPlatformPosId platformPosId, String sdkType, ADSuyiBidParams adSuyiBidParams) {
        if (adSuyiBidParams != null) {
            if (adSuyiBidParams.getSuyiAd() instanceof ADJgInterstitialAd) {
                ad = (ADJgInterstitialAd) adSuyiBidParams.getSuyiAd();
            }
            adapterParams = adSuyiBidParams.getAdapterParams();
            if (adSuyiBidParams.getListener() instanceof ADJgInterstitialAdListener) {
                listener = (ADJgInterstitialAdListener) adSuyiBidParams.getListener();
            }
        }
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.release();
            // Cleared so that a second release() does nothing.
            interstitialAd = null;
        }
    }

    @Override
    public void loadAd(ADJgInterstitialAd ad, ADSuyiAdapterParams adapterParams,
                       ADJgInterstitialAdListener listener) {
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
        loadInterstitial(ad, listener, platformPosId);
    }

    private void loadInterstitial(ADJgInterstitialAd ad, ADJgInterstitialAdListener listener,
                                  ADSuyiPlatformPosId platformPosId) {
        // 竞价已完成，交由已有监听处理
        if (bidCallback != null && adapterListener != null) {
            adapterListener.deliverBidResult();
            return;
        }

        // Without a bid callback, every load builds a new SDK ad and listener that replace the
        // previous ones.
        interstitialAd = new InterstitialAd(ad.getActivity());
        interstitialAd.setMute(ad.isMute());

        adapterListener = new InterstitialAdapterListener(platformPosId.getPlatformPosId(), listener, bidCallback);
        interstitialAd.setListener(adapterListener);
        interstitialAd.loadAd(platformPosId.getPlatformPosId());
    }
}
