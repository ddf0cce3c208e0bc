/*
 * Adapter for the BeiZi fusion library that supports splash and rewarded video. The interstitial
 * load does nothing and its show always returns false. Each load builds the library's ad object
 * with a listener that turns its callbacks into calls on the Zx listener. Finished ads go into the
 * base maps through saveSplash or saveReward, and bidding reads the eCPM from those cached
 * objects. Loading and showing are posted to the UI thread.
 */
package com.zx.sdk.league.member;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.RewardedVideoAd;
import com.beizi.fusion.RewardedVideoAdListener;
import com.beizi.fusion.SplashAd;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.RunnableHelper;
import com.zx.sdk.util.UiHelper;

import java.util.HashMap;

public class BeiZi extends BaseLeagueMember<SplashAd, RewardedVideoAd, Object, Object> {
    @Override
    public String getName() {
        return "beizi";
    }

    @Override
    public void onInit(Context context, String adAppId, boolean mustInit) {
        // mustInit is ignored, so the library's init runs on every load and show that goes through
        // the base init, each time with ZxSDK.oaid.
        BeiZis.init(context, adAppId,null, null, ZxSDK.oaid);
    }

    @Override
    public void destroyReward(Activity activity) {
        // Calls destroy on every cached reward; the map itself is not changed here, so the
        // destroyed objects stay cached under their pids.
        for (String s : rewardMap.keySet()) {
            RewardedVideoAd r = rewardMap.get(s);
            if (r != null) {
                r.destroy();
            }
        }
    }

    @Override
    public void destroySplash(Activity activity) {
        // Each cached splash is reported as not shown before being cancelled for this Activity.
        for (String s : splashMap.keySet()) {
            SplashAd splashAd = splashMap.get(s);
            if (splashAd != null) {
                splashAd.reportNotShow();
                splashAd.cancel(activity);
            }
        }
    }

    @Override
    public boolean isPreResReady(String adType, String mapId) {
        switch (adType) {
            case "reward":
                // A reward counts as ready only when it is cached and the library says it is
                // loaded. Interstitials fall to default and report false, unlike the base check.
                RewardedVideoAd ad = getFilledRewardByPid(mapId);
                return ad != null && ad.isLoaded();
            case "splash":
                return splashMap.get(mapId) != null;
            default:
                return false;
        }
    }

    @Override
    public int getCpmByPid(String adType, String pid) {
        // Starts from -1 and replaces it with the cached ad's getECPM. Any exception is logged and
        // the current value is still cached. For example, a cached reward for pid "p1" priced 50
        // stores 50 under "rewardp1".
        int realCpm = super.getCpmByPid(adType, pid);
        try {
            switch (adType) {
                case "splash":
                    if (splashMap.containsKey(pid)) {
                        SplashAd splashAd = splashMap.get(pid);
                        realCpm = splashAd.getECPM();
                    }
                case "reward":
                    if (rewardMap.containsKey(pid)) {
                        RewardedVideoAd rewardedVideoAd = rewardMap.get(pid);
                        realCpm = rewardedVideoAd.getECPM();
                    }
                default:
                    break;
            }
        } catch (Exception e) {
            LogHelper.d("beizi getCpmByPid exception " + e.getMessage());
        }
        cpmCache.put(adType + pid, realCpm);
        return realCpm;
    }

    @Override
    public void notifyBiddingLose(String adType, String pid, ReadyAdPosition ad, ZxSDK.LoseReason loseReason) throws Exception {
        super.notifyBiddingLose(adType, pid, ad, loseReason);
    }

    @Override
    public void onLoadInterstitial(Activity activity, AdInfo adInfo, String showType, String showId, BaseZxRewardListener rewardZxShowListener) {

    }

    @Override
    public void onLoadSplash(AdInfo adInfo, final ViewGroup splashContainer, String showType, final String showId, BaseZxSplashListener zxShowListener) {
        // A one-element array lets the anonymous listener refer to the ad object created in the
        // same expression.
        final SplashAd[] splashAd = new SplashAd[1];
        splashAd[0] = new SplashAd(splashContainer.getContext(), null, adInfo.getMapPid(), new AdListener() {
            @Override
            public void onAdLoaded() {
                // Saved before any show attempt, because showSplash takes the ad from splashMap;
                // with nothing saved it would pass null and fail.
                saveSplash(adInfo.getMapPid(), splashAd[0], splashContainer);
                // FETCH_AND_SHOW shows at once and reports onNoAD if showSplash refuses, for
                // example when the container is hidden. All other show types only report the load,
                // with 0.
                if ("FETCH_AND_SHOW".equals(showType)) {
                    if (!showSplash(adInfo, splashContainer, zxShowListener)) {
                        zxShowListener.onNoAD(BeiZi.this, new ZxError("-1", "广告显示失败"), adInfo);
                    } else {
                        zxShowListener.onADLoaded(BeiZi.this, 0, adInfo);
                    }
                } else if ("FETCH_ONLY".equals(showType)) {
                    zxShowListener.onADLoaded(BeiZi.this, 0, adInfo);
                } else {
                    zxShowListener.onADLoaded(BeiZi.this, 0, adInfo);
                }
            }

            @Override
            public void onAdShown() {
                zxShowListener.onADExposure(BeiZi.this, adInfo);
            }

            @Override
            public void onAdTick(long l) {
                zxShowListener.onADTick(BeiZi.this, l, adInfo);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Only FETCH_ONLY and FETCH_AND_SHOW produce a failure callback; any other show
                // type gets none.
                switch (showType) {
                    case "FETCH_ONLY":
                        zxShowListener.onPreLoadNoAD(BeiZi.this, new ZxError(String.valueOf(i), i + ""), adInfo);
                        break;
                    case "FETCH_AND_SHOW":
                        zxShowListener.onNoAD(BeiZi.this, new ZxError(String.valueOf(i), i + ""), adInfo);
                        break;
                    default:
                }
            }

            @Override
            public void onAdClosed() {
                zxShowListener.onADDismissed(BeiZi.this, adInfo);
            }

            @Override
            public void onAdClicked() {
                zxShowListener.onADClicked(BeiZi.this, adInfo);
            }

        }, 5000);
        // Requests an ad sized to the full screen, converted from pixels to dp, on the UI thread.
        RunnableHelper.runOnUIThread(() -> splashAd[0].loadAd(UiHelper.px2Dp(UiHelper.getScreenWidth()), UiHelper.px2Dp(UiHelper.getScreenHeight())));
    }

    @Override
    public void onLoadReward(final Activity activity, final AdInfo adInfo, final String showType, final String showId, final BaseZxRewardListener zxShowListener) {
        // Same array holder as the splash, so the load callback can show or cache this very
        // object.
        final RewardedVideoAd[] mRewardedVideoAd = new RewardedVideoAd[1];
        mRewardedVideoAd[0] = new RewardedVideoAd(activity, adInfo.getMapPid(), new RewardedVideoAdListener() {
            @Override
            public void onRewarded() {
                zxShowListener.onReward(BeiZi.this, new HashMap<>(),adInfo);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                zxShowListener.onADClose(BeiZi.this, adInfo);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int p0) {
                switch (showType) {
                    case "FETCH_ONLY":
                        zxShowListener.onPreLoadADError(BeiZi.this, new ZxError(String.valueOf(p0), p0 + ""), adInfo);
                        break;
                    case "FETCH_AND_SHOW":
                        zxShowListener.onNoAD(BeiZi.this, new ZxError(String.valueOf(p0), p0 + ""), adInfo);
                        break;
                    default:
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // FETCH_ONLY caches the ad for a later showReward. FETCH_AND_SHOW shows it
                // directly without caching, and only if isLoaded is true. onADLoad follows in
                // every case, after the show call.
                switch (showType) {
                    case "FETCH_ONLY":
                        saveReward(adInfo.getMapPid(), mRewardedVideoAd[0]);
                        break;
                    case "FETCH_AND_SHOW":
                        if (mRewardedVideoAd[0] != null && mRewardedVideoAd[0].isLoaded()) {
                            mRewardedVideoAd[0].showAd(activity);
                        }
                        break;
                    default:
                }
                zxShowListener.onADLoad(BeiZi.this, adInfo);
            }

            @Override
            public void onRewardedVideoClick() {
                zxShowListener.onADClick(BeiZi.this, adInfo);
            }

            @Override
            public void onRewardedVideoAdShown() {
                zxShowListener.onADExpose(BeiZi.this, adInfo);
            }

            @Override
            public void onRewardedVideoComplete() {

            }

        }, 10000L, 1);
        // The listener is attached before the load is posted to the UI thread, so no callback can
        // be missed.
        RunnableHelper.runOnUIThread(() -> mRewardedVideoAd[0].loadAd());
    }

    @Override
    public boolean onShowInterstitial(Activity activity, AdInfo adInfo, @Nullable Object o, BaseZxRewardListener rewardListener) {
        return false;
    }

    @Override
    public void destroyShownReward(Activity activity, RewardedVideoAd o) {
        // Null is accepted because the base showReward records whatever it removed, including
        // null.
        if (o != null) {
            o.destroy();
        }
    }

    @Override
    public void destroyShownSplash(Activity activity, final SplashAd s) {
        if (s != null) {
            s.cancel(activity);
        }
    }

    @Override
    public boolean onShowReward(final Activity activity, AdInfo adInfo, @Nullable RewardedVideoAd r, BaseZxRewardListener rewardListener) {
        // An unloaded or missing ad returns false. Otherwise showAd is posted to the UI thread and
        // true is returned at once, without waiting for the ad to appear.
        if (r != null && r.isLoaded()) {
            RunnableHelper.runOnUIThread(() -> r.showAd(activity));
            return true;
        }
        return false;
    }

    @Override
    public boolean onShowSplash(AdInfo adInfo, final ViewGroup splashContainer, @Nullable final SplashAd s, BaseZxSplashListener zxSplashListener) {
        // Null means showSplash found nothing cached for the pid, so nothing is shown.
        if (s == null) {
            return false;
        }
        RunnableHelper.runOnUIThread(() -> s.show(splashContainer));
        return true;
    }
}
