/*
 * Loads a rewarded video from the com.dalnerio SDK for the jgssp framework. bid() and loadAd()
 * store their inputs and call loadIfReady(), which waits silently until the ad, adapter params and
 * listener are all present; init() can supply these before a bid. With a bid callback set and a
 * listener already created, a later load delivers the bid result instead of making a second
 * request.
 */
package cn.jiguang.jgssp.adapter.jgads.loader;

import cn.jiguang.jgssp.ad.ADJgRewardVodAd;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;
import cn.jiguang.jgssp.adapter.jgads.bidding.RewardVodAdapterListener;
import cn.jiguang.jgssp.bid.ADSuyiBidAdapterCallback;
import cn.jiguang.jgssp.bid.ADSuyiBidParams;
import cn.jiguang.jgssp.bid.manager.ADSuyiBidManager;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.dalnerio.ad.RewardAd;

public class RewardVodAdLoader
        implements ADSuyiAdapterLoader<ADJgRewardVodAd, ADJgRewardVodAdListener>, ADSuyiBidManager {

    private ADJgRewardVodAd ad;
    private ADSuyiAdapterParams adapterParams;
    private ADJgRewardVodAdListener listener;
    /**
     * Created once per real load. While bidCallback is non-null, its presence marks the bid
     * request as done.
     */
    private RewardVodAdapterListener rewardListener;

    private RewardAd rewardAd;
    private ADSuyiBidAdapterCallback bidCallback;

    @Override
    public void bid(ADSuyiBidAdapterCallback bidCallback) {
        this.bidCallback = bidCallback;
        loadIfReady();
    }

    @Override
    public void init(ADSuyiPlatformPosId platformPosId, String sdkType, ADSuyiBidParams adSuyiBidParams) {
        if (adSuyiBidParams != null) {
            if (adSuyiBidParams.getSuyiAd() instanceof ADJgRewardVodAd) {
                ad = (ADJgRewardVodAd) adSuyiBidParams.getSuyiAd();
            }
            adapterParams = adSuyiBidParams.getAdapterParams();
            if (adSuyiBidParams.getListener() instanceof ADJgRewardVodAdListener) {
                listener = (ADJgRewardVodAdListener) adSuyiBidParams.getListener();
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
        // The listener is released before the SDK ad, and both are nulled so that a second
        // release() does nothing.
        if (rewardListener != null) {
            rewardListener.release();
            rewardListener = null;
        }
        if (rewardAd != null) {
            rewardAd.release();
            rewardAd = null;
        }
    }

    @Override
    public void loadAd(ADJgRewardVodAd ad, ADSuyiAdapterParams adapterParams, ADJgRewardVodAdListener listener) {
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
        loadRewardVod(ad, platformPosId, listener);
    }

    private void loadRewardVod(ADJgRewardVodAd ad, ADSuyiPlatformPosId platformPosId,
                               ADJgRewardVodAdListener listener) {
        // 竞价已完成，交由已有监听处理
        if (bidCallback != null && rewardListener != null) {
            rewardListener.deliverBidResult();
            return;
        }

        // The bid callback is null here for a plain load made outside bidding.
        rewardListener = new RewardVodAdapterListener(platformPosId.getPlatformPosId(), listener, bidCallback);

        // Mute is copied from the framework ad before the listener is set and the load starts.
        rewardAd = new RewardAd(ad.getActivity());
        rewardAd.setMute(ad.isMute());
        rewardAd.setListener(rewardListener);
        rewardAd.loadAd(platformPosId.getPlatformPosId());
    }

}
