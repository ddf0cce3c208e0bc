/*
 * Connects a bidding ad network, reached through JgAds, RewardAd and SplashAd, to the
 * BaseLeagueMember contract for splash and rewarded ads; it loads and shows no interstitials.
 * onInit configures the network on the UI thread. onLoadReward and onLoadSplash request an ad
 * after a short delay and pass the network's callbacks on to the ZX listener. Fetched ads are kept
 * in rewardMap or splashMap, keyed by the mapped placement id, and those stored entries drive
 * bidding: getCpmByPid reads their bid price, the win and loss methods send price notices, and
 * clearFilledBiddingAd removes and releases them.
 */
package com.zx.sdk.league.member;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnerio.JgAds;
import com.dalnerio.ad.RewardAd;
import com.dalnerio.ad.SplashAd;
import com.dalnerio.ad.base.BaseAdInfo;
import com.dalnerio.ad.bean.RewardAdInfo;
import com.dalnerio.ad.bean.SplashAdInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.ad.listener.RewardAdListener;
import com.dalnerio.ad.listener.SplashAdListener;
import com.dalnerio.config.DalneRioCustomController;
import com.dalnerio.config.DalneRioInitConfig;
import com.dalnerio.config.DalneRioLocationProvider;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.RunnableHelper;

import java.util.Collections;

/**
 * 极光竞价广告商
 */
public class JiGuangBid extends BaseLeagueMember<SplashAdInfo, RewardAdInfo, Object, Object> {

    /**
     * Drops a stored bidding ad for one strategy id. The base class clears its own state first;
     * then the ad is taken out of the map for its namespace and released. Namespaces other than
     * "reward" and "splash" get only the base clearing.
     */
    @Override
    public void clearFilledBiddingAd(String namespace, String zxStrategyId) {
        super.clearFilledBiddingAd(namespace, zxStrategyId);
        BaseAdInfo adInfo;
        if ("reward".equals(namespace)) {
            adInfo = rewardMap.remove(zxStrategyId);
            if (adInfo != null) {
                // An id with no stored ad gives null here and is skipped, so clearing twice is
                // harmless.
                adInfo.release();
            }
        } else if ("splash".equals(namespace)) {
            adInfo = splashMap.remove(zxStrategyId);
            if (adInfo != null) {
                adInfo.release();
            }
        }
    }

    @Override
    public String getName() {
        return "jgbid";
    }

    /**
     * Returns the network's bid price for a stored ad, or the base class price when none is
     * stored. The result is also written to cpmCache under the namespace joined with the strategy
     * id, for example "splash" + "s1" becomes "splashs1".
     */
    @Override
    public int getCpmByPid(String namespace, String zxStrategyId) {
        int price = super.getCpmByPid(namespace, zxStrategyId);
        try {
            switch (namespace) {
                case "splash":
                    // Because "splash" falls into the "reward" case, a splash lookup also checks
                    // rewardMap. If both maps hold the same id, the reward price is the one
                    // returned.
                    if (splashMap.containsKey(zxStrategyId)) {
                        price = splashMap.get(zxStrategyId).getBidPrice();
                    }
                    // falls through

                case "reward":
                    if (rewardMap.containsKey(zxStrategyId)) {
                        price = rewardMap.get(zxStrategyId).getBidPrice();
                    }
                default:
            }
        } catch (Exception e) {
            LogHelper.d("JIGUANGBID getCpmByPid exception " + e.getMessage());
        }
        cpmCache.put(namespace + zxStrategyId, price);
        return price;
    }

    /**
     * For a stored reward ad, ready means the network reports it has not been shown yet; a failing
     * hasShow check counts as not ready. The stored reward is looked up by id in every namespace,
     * and the base class decides only when nothing is found.
     */
    @Override
    public boolean isPreResReady(String namespace, String zxStrategyId) {
        BaseAdInfo adInfo = getFilledRewardByPid(zxStrategyId);
        if (adInfo != null) {
            boolean hasShow;
            try {
                hasShow = adInfo.hasShow();
            } catch (Exception e) {
                return false;
            }
            return !hasShow; // 返回值取反
        }
        return super.isPreResReady(namespace, zxStrategyId);
    }

    /**
     * Sends a loss notice carrying the winner's cpm to the stored ad of the given namespace. An id
     * with no stored ad sends nothing but is still logged.
     */
    @Override
    public void notifyBiddingLose(String namespace, String zxStrategyId,
                                     ReadyAdPosition lossPosition, ZxSDK.LoseReason loseReason)
            throws Exception {

        if ("splash".equals(namespace)) {
            SplashAdInfo splashAdInfo = splashMap.get(zxStrategyId);
            if (splashAdInfo != null) {
                splashAdInfo.sendLossNotice(lossPosition.getCpm(), 1);
            }
        } else if ("reward".equals(namespace)) {
            RewardAdInfo rewardAdInfo = rewardMap.get(zxStrategyId);
            if (rewardAdInfo != null) {
                rewardAdInfo.sendLossNotice(lossPosition.getCpm(), 1);
            }
        }

        LogHelper.d(getName(), "notifyBiddingLose",
                zxStrategyId, "selfPrice =" + getCpmByPid(namespace, zxStrategyId),
                "WinnerPrice = " + lossPosition.getCpm());
    }

    /**
     * Sends a win notice to the stored ad. The price is the runner-up's cpm when there is one,
     * otherwise the ad's own bid floor. For example, floor 100 and second cpm 150 gives 150; with
     * no second position it sends 100.
     */
    @Override
    public void notifyBiddingWin(String namespace, String zxStrategyId,
                                    @Nullable ReadyAdPosition secondPosition)
            throws Exception {
        if ("splash".equals(namespace)) {
            SplashAdInfo splashAdInfo = splashMap.get(zxStrategyId);
            if (splashAdInfo != null) {
                int cpm = splashAdInfo.getBidFloor();
                cpm = secondPosition == null ? cpm : secondPosition.getCpm();
                splashAdInfo.sendWinNotice(cpm);
            }
        } else if ("reward".equals(namespace)) {
            RewardAdInfo rewardAdInfo = rewardMap.get(zxStrategyId);
            if (rewardAdInfo != null) {
                int cpm = rewardAdInfo.getBidFloor();
                cpm = secondPosition == null ? cpm : secondPosition.getCpm();
                rewardAdInfo.sendWinNotice(cpm);
            }
        }
        // The log reads the price back through getCpmByPid, which also refreshes cpmCache for this
        // id.
        LogHelper.d(getName(), "notifyBiddingWin",
                zxStrategyId, "selfPrice =" + getCpmByPid(namespace, zxStrategyId),
                "LoserPrice = " + (secondPosition == null ? 0 : secondPosition.getCpm()));
    }

    /**
     * Starts the network on the UI thread with privacy consent, location and phone state use
     * switched on. The isInit flag does not affect this path.
     */
    @Override
    public void onInit(Context context, String appId, boolean isInit) {
        RunnableHelper.runOnUIThread(
                () -> JgAds.getInstance().init(
                        context,
                        new DalneRioInitConfig.Builder()
                                .appId(appId)
                                .debug(false)
                                .setCustomController(new DalneRioCustomController() {
                                    @Override
                                    public String getAndroidId() {
                                        return super.getAndroidId();
                                    }

                                    @Override
                                    public String getDevImei() {
                                        return super.getDevImei();
                                    }

                                    // Only the OAID and VAID getters supply values of their own,
                                    // read from ZxSDK's static fields when the network asks. The
                                    // other getters keep the controller's default behaviour.
                                    @Override
                                    public String getDevOaid() {
                                        return ZxSDK.oaid;
                                    }

                                    @Override
                                    public String getDevVaid() {
                                        return ZxSDK.vaid;
                                    }

                                    @Override
                                    public DalneRioLocationProvider getLocation() {
                                        return super.getLocation();
                                    }

                                    @Override
                                    public String getMacAddress() {
                                        return super.getMacAddress();
                                    }
                                })
                                .agreePrivacyStrategy(true)
                                .isCanUseLocation(true)
                                .isCanUsePhoneState(true)
                                .build()));

    }

    /**
     * Requests a rewarded ad 100 ms later and turns each network callback into the matching
     * listener call for this member.
     */
    @Override
    public void onLoadReward(Activity act, AdInfo adInfo, String mode, String namespace, BaseZxRewardListener listener) {
        RunnableHelper.postDelay(100, () -> {
            RewardAd rewardAd = new RewardAd(act);
            rewardAd.setListener(new RewardAdListener() {
                @Override
                public void onAdReceive(RewardAdInfo rewardAdInfo) {
                    // "FETCH_ONLY" stores the ad under the mapped placement id so it can be shown
                    // and bid on later; "FETCH_AND_SHOW" plays it at once. Any other mode does
                    // neither.
                    switch (mode) {
                        case "FETCH_ONLY":
                            saveReward(adInfo.getMapPid(), rewardAdInfo);
                            break;
                        case "FETCH_AND_SHOW":
                            rewardAdInfo.showRewardAd(act);
                            break;
                        default:
                    }
                    // onADLoad is reported whatever the mode, including unknown modes.
                    listener.onADLoad(JiGuangBid.this, adInfo);
                }

                @Override
                public void onAdClick(RewardAdInfo rewardAdInfo) {
                    listener.onADClick(JiGuangBid.this, adInfo);
                }

                @Override
                public void onAdClose(RewardAdInfo rewardAdInfo) {
                    listener.onADClose(JiGuangBid.this, adInfo);
                }

                @Override
                public void onAdExpose(RewardAdInfo rewardAdInfo) {
                    listener.onADExpose(JiGuangBid.this, adInfo);
                }

                @Override
                public void onAdFailed(DalneRioError dalneRioError) {
                    // A null error is reported as code -1 with a generic load-failure message
                    // instead of failing on it.
                    int errorCode = -1;
                    String errorMsg = "加载失败";
                    if (dalneRioError != null) {
                        errorCode = dalneRioError.getCode();
                        errorMsg = dalneRioError.getError();
                    }
                    // Failures are reported as preload errors in fetch-only mode and as no-ad in
                    // fetch-and-show mode. Other modes report nothing.
                    switch (mode) {
                        case "FETCH_ONLY":
                            listener.onPreLoadADError(JiGuangBid.this, new ZxError(String.valueOf(errorCode), errorMsg), adInfo);
                            break;
                        case "FETCH_AND_SHOW":
                            listener.onNoAD(JiGuangBid.this, new ZxError(String.valueOf(errorCode), errorMsg), adInfo);
                            break;
                        default:
                    }
                }

                @Override
                public void onAdReward(RewardAdInfo rewardAdInfo) {
                    listener.onReward(JiGuangBid.this, Collections.emptyMap(), adInfo);
                }

                @Override
                public void onVideoCompleted(RewardAdInfo rewardAdInfo) {
                    listener.onVideoComplete(JiGuangBid.this, adInfo);
                }

                @Override
                public void onVideoError(RewardAdInfo rewardAdInfo, String msg) {
                    // The network gives only a message for video errors, so the code is fixed at
                    // -1.
                    listener.onVideoPlayError(JiGuangBid.this, new ZxError(String.valueOf(-1), msg), adInfo);
                }

                @Override
                public void onVideoSkip(RewardAdInfo rewardAdInfo) {
                    // A skip is passed on with 0 as its second argument.
                    listener.onAdSkip(JiGuangBid.this, 0, adInfo);
                }
            });
            rewardAd.loadAd(adInfo.getMapPid());
        });
    }

    @Override
    public void onLoadInterstitial(Activity act, AdInfo adInfo, String mode, String namespace, BaseZxRewardListener listener) {

    }

    /**
     * Requests a splash ad 500 ms later into the given container, with a countdown set to 5 * 1000
     * = 5000.
     */
    @Override
    public void onLoadSplash(AdInfo adInfo, ViewGroup container, String mode, String namespace, BaseZxSplashListener listener) {
        RunnableHelper.postDelay(500, () -> {
            SplashAd splashAd = new SplashAd(container.getContext());
            splashAd.setCountDownTime(5 * 1000);
            splashAd.setListener(new SplashAdListener() {
                @Override
                public void onAdReceive(SplashAdInfo splashAdInfo) {
                    // The splash is stored in every mode, so a fetch-and-show request is also kept
                    // and showSplash can find it.
                    saveSplash(adInfo.getMapPid(), splashAdInfo, container);
                    if ("FETCH_AND_SHOW".equals(mode)) {
                        // If showing fails, the caller hears only onNoAD, and the return means
                        // onADLoaded is never sent.
                        if (!showSplash(adInfo, container, listener)) {
                            listener.onNoAD(JiGuangBid.this, new ZxError("-1", "广告显示失败"), adInfo);
                            return;
                        }
                    }
                    listener.onADLoaded(JiGuangBid.this, 0, adInfo);
                }

                @Override
                public void onAdClose(SplashAdInfo splashAdInfo) {
                    listener.onADDismissed(JiGuangBid.this, adInfo);
                }

                @Override
                public void onAdClick(SplashAdInfo splashAdInfo) {
                    listener.onADClicked(JiGuangBid.this, adInfo);
                }

                @Override
                public void onAdFailed(DalneRioError dalneRioError) {
                    // Unlike the reward path, the error is read without a null check here. Unknown
                    // modes report nothing.
                    switch (mode) {
                        case "FETCH_ONLY":
                            listener.onPreLoadNoAD(JiGuangBid.this, new ZxError(String.valueOf(dalneRioError.getCode()), dalneRioError.getError()), adInfo);
                            break;
                        case "FETCH_AND_SHOW":
                            listener.onNoAD(JiGuangBid.this, new ZxError(String.valueOf(dalneRioError.getCode()), dalneRioError.getError()), adInfo);
                            break;
                        default:
                    }
                }

                @Override
                public void onAdExpose(SplashAdInfo splashAdInfo) {
                    listener.onADExposure(JiGuangBid.this, adInfo);
                }

                @Override
                public void onAdTick(long l) {
                    listener.onADTick(JiGuangBid.this, l, adInfo);
                }

                // Skips are not passed on to the listener.
                @Override
                public void onAdSkip(SplashAdInfo splashAdInfo) {

                }
            });

            splashAd.loadAd(adInfo.getMapPid());
        });
    }

    /**
     * Plays a stored reward ad. A null ad returns false so the caller knows nothing was shown.
     */
    @Override
    public boolean onShowReward(Activity activity, AdInfo adInfo, @Nullable RewardAdInfo ad, BaseZxRewardListener listener) {
        if (ad == null) {
            return false;
        }
        ad.showRewardAd(activity);
        return true;
    }

    @Override
    public boolean onShowInterstitial(Activity activity, AdInfo adInfo, @Nullable Object ad, BaseZxRewardListener listener) {

        return false;
    }

    /**
     * Adds the splash view to the container before rendering it. A null ad returns false and
     * leaves the container unchanged.
     */
    @Override
    public boolean onShowSplash(AdInfo adInfo, ViewGroup container, @Nullable SplashAdInfo ad, BaseZxSplashListener listener) {
        if (ad == null) {
            return false;
        }
        container.addView(ad.getSplashAdView());
        ad.render();
        return true;
    }
}
