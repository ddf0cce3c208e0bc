/*
 * Adapts the IFLY ad SDK to the shared league-member contract for splash ads and their bidding
 * results. onLoadSplash builds an IFLYSplashAd whose listener, on load, stores the ad in the
 * inherited splashMap and the returned SplashDataRef in splashDataRefMap, both keyed by pid. In
 * "FETCH_AND_SHOW" mode the ad is then shown at once. getCpmByPid reads the price from that data
 * ref, and the win/lose notifiers report the outcome through it, so they act only for a pid whose
 * splash has loaded.
 */
package com.zx.sdk.league.member;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lormeno.priory.IFLYAdSDK;
import com.lormeno.priory.IFLYSplashAd;
import com.lormeno.priory.IFLYVideoAd;
import com.lormeno.priory.config.AdError;
import com.lormeno.priory.conn.SplashDataRef;
import com.lormeno.priory.listener.IFLYSplashListener;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.LogHelper;

import java.util.HashMap;

/**
 * The type arguments fix the stored ad types: IFLYSplashAd for splash, IFLYVideoAd for reward, and
 * Object for the two other slots.
 */
public class XunFei extends BaseLeagueMember<IFLYSplashAd, IFLYVideoAd, Object, Object> {
    /**
     * Holds each pid's latest load result, which carries its price and bidding callbacks. It is
     * written in onAdLoaded and cleared at the start of each new load.
     */
    private final HashMap<String, SplashDataRef> splashDataRefMap = new HashMap<>();

    @Override
    public String getName() {
        return "xunfei";
    }

    @Override
    public void onInit(Context context, String userSetAppId, boolean isDebugDevice) {
        IFLYAdSDK.init(context);
    }

    @Override
    public void onLoadSplash(AdInfo adInfo, final ViewGroup container, final String mode, String sourceType, final BaseZxSplashListener listener) {
        final String pid = adInfo.getMapPid();
        // Dropping the previous entry keeps a failed reload from leaving an old price or bidding
        // target for this pid.
        splashDataRefMap.remove(pid);
        final IFLYSplashAd[] splashAds = new IFLYSplashAd[1];
        // The one-element array lets the listener reach the ad assigned only after its constructor
        // returns.
        splashAds[0] = new IFLYSplashAd(container.getContext(), pid, new IFLYSplashListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onAdLoaded(SplashDataRef splashDataRef) {
                // The loaded price is set back on the ad as auction_price before the ad is saved.
                splashAds[0].setParameter("auction_price", splashDataRef.getPrice());
                saveSplash(pid, splashAds[0], container);
                splashDataRefMap.put(pid, splashDataRef);
                if ("FETCH_AND_SHOW".equals(mode)) {
                    boolean showSuccess = showSplash(adInfo, container, listener);
                    if (!showSuccess) {
                        listener.onNoAD(XunFei.this, new ZxError("-1", "广告显示失败"), adInfo);
                        return;
                    }
                }
                // Passes 0 as the expiry, since this SDK's load callback supplies none.
                listener.onADLoaded(XunFei.this, 0L, adInfo);
            }


            @Override
            public void onAdExposure() {
                listener.onADExposure(XunFei.this, adInfo);
            }

            @Override
            public void onAdClick() {
                listener.onADClicked(XunFei.this, adInfo);
            }

            // Both a skip and the countdown ending are reported to the caller as onADDismissed.
            @Override
            public void onAdSkip() {
                listener.onADDismissed(XunFei.this, adInfo);
            }

            @Override
            public void onAdFailed(AdError adError) {
                // The SDK error's localized message is used as the error code and its description
                // as the message. Modes other than the two known ones report nothing.
                switch (mode) {
                    case "FETCH_AND_SHOW":
                        listener.onNoAD(XunFei.this, new ZxError(adError.getLocalizedMessage(), adError.getErrorDescription()), adInfo);
                        break;
                    case "FETCH_ONLY":
                        listener.onPreLoadNoAD(XunFei.this, new ZxError(adError.getLocalizedMessage(), adError.getErrorDescription()), adInfo);
                        break;
                }
            }

            @Override
            public void onAdTimeOver() {
                listener.onADDismissed(XunFei.this, adInfo);
            }

            @Override
            public void onDownloading() {
            }
        });
        // Request parameters are set before loadAd: a 5 count-down, a download alert on, and debug
        // mode off.
        splashAds[0].setParameter("oaid", ZxSDK.oaid);
        splashAds[0].setParameter("count_down", 5);
        splashAds[0].setParameter("download_alert", Boolean.TRUE);
        splashAds[0].setParameter("debug_mode", Boolean.FALSE);
        // 底价
        splashAds[0].setParameter("bid_floor", 1.0);
        splashAds[0].loadAd();
    }

    @Override
    public boolean onShowSplash(AdInfo adInfo, ViewGroup container, @Nullable IFLYSplashAd splashAd, BaseZxSplashListener listener) {
        // Returns false for a null ad so the caller can report the failed show.
        if (splashAd == null) {
            return false;
        }
        splashAd.showAd(container);
        return true;
    }

    @Override
    public int getCpmByPid(String sdkAdPosition, String pid) {
        // The base class value is kept when no price can be read.
        int cpm = super.getCpmByPid(sdkAdPosition, pid);

        try {
            switch (sdkAdPosition) {
                case "splash":
                    // The stored price is scaled by 100 and truncated, e.g. 1.239 becomes 123.9
                    // and then 123. Any exception, such as a missing data ref, is logged and
                    // leaves the base value.
                    if (splashMap.containsKey(pid)) {
                        cpm = (int) (splashDataRefMap.get(pid).getPrice() * 100);
                    }
                    break;
            }
        } catch (Exception e) {
            LogHelper.d("XunFei getCpmByPid exception " + e.getMessage());
        }
        // Cached under position followed by pid, as in the other members.
        cpmCache.put(sdkAdPosition + pid, cpm);
        return cpm;
    }

    @Override
    public boolean isPreResReady(String sdkAdPosition, String pid) {
        // Readiness is only presence in the stored map for the position. Other positions stay
        // false.
        boolean isReady = false;
        switch (sdkAdPosition) {
            case "reward":
                isReady = rewardMap.get(pid) != null;
                break;
            case "splash":
                isReady = splashMap.get(pid) != null;
                break;
        }

        return isReady;
    }

    @Override
    public void notifyBiddingLose(String sdkAdPosition,
                                  String pid, ReadyAdPosition winner, ZxSDK.LoseReason loseReason) throws Exception {
        // 通知竞价失败
        SplashDataRef splashDataRef = splashDataRefMap.get(pid);
        // Only splash loads fill splashDataRefMap, so for other positions or unloaded pids the
        // call only logs. A failure is reported with the fixed code 101.
        if (splashDataRef != null) {
            splashDataRef.onBiddingFailure(101, "");
        }
        // The log recomputes this member's cpm, which refreshes cpmCache, and prints 0 when there
        // is no winner.
        LogHelper.d(getName(), "notifyBiddingLose", pid, "selfPrice =" + getCpmByPid(sdkAdPosition, pid),
                "WinnerPrice = " + (winner != null ? winner.getCpm() : 0));
    }

    @Override
    public void notifyBiddingWin(String sdkAdPosition,
                                 String pid, @Nullable ReadyAdPosition loser) throws Exception {
        // 通知竞价成功
        SplashDataRef splashDataRef = splashDataRefMap.get(pid);
        // Success is reported through the data ref without any price. The log shows 0 when there
        // is no loser.
        if (splashDataRef != null) {
            splashDataRef.onBiddingSuccess();
        }
        LogHelper.d(getName(), "notifyBiddingWin", pid, "selfPrice =" + getCpmByPid(sdkAdPosition, pid),
                "LoserPrice = " + (loser != null ? loser.getCpm() : 0));
    }

    @Override
    public void onLoadInterstitial(Activity activity, AdInfo adInfo, String mode, String sourceType, BaseZxRewardListener listener) {

    }

    @Override
    public boolean onShowInterstitial(Activity activity, AdInfo adInfo, @Nullable Object interstitialAd, BaseZxRewardListener listener) {
        return false;
    }

    @Override
    public void onLoadReward(Activity activity, AdInfo adInfo, String mode, String sourceType, BaseZxRewardListener listener) {

    }

    @Override
    public boolean onShowReward(Activity activity, AdInfo adInfo, @Nullable IFLYVideoAd iflyVideoAd, BaseZxRewardListener listener) {
        return false;
    }

    @Override
    public void destroyReward(Activity activity) {
    }

    @Override
    public void destroyShownReward(Activity activity, IFLYVideoAd iflyVideoAd) {
    }

    @Override
    public void destroySplash(Activity activity) {
    }

    @Override
    public void destroyShownSplash(Activity activity, IFLYSplashAd iflySplashAd) {
    }
}
