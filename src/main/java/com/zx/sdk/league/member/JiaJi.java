/*
 * Adapts the JjSdk incentive-ad SDK to the league-member base used by ZxSDK, and only rewarded
 * video is loaded here. onInit starts the SDK once. onLoadReward then requests an ad and either
 * keeps it for later or shows it at once, and relays the ad's interaction callbacks to the reward
 * listener. isPreResReady answers from rewardMap and splashMap, which come from the base class,
 * and onShowReward plays a kept ad. The interstitial, splash and bidding hooks do nothing, and
 * their show methods return false.
 */
package com.zx.sdk.league.member;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.syzj.open.AdManager;
import com.syzj.open.IncentiveAd;
import com.syzj.views.JjSdk;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.ZxError;

import java.util.HashMap;

/**
 * 加级广告
 */
public class JiaJi extends BaseLeagueMember<Object, IncentiveAd, Object, Object> {


    @Override
    public String getName() {
        return "jiaji";
    }

    @Override
    public int getCpmByPid(String namespace, String zxStrategyId) {
        // Delegates unchanged, so the base class's CPM lookup applies to this member.
        return super.getCpmByPid(namespace, zxStrategyId);
    }

    @Override
    public boolean isPreResReady(String namespace, String zxStrategyId) {
        // Any namespace other than "reward" or "splash" yields false; a null namespace would throw
        // NullPointerException in the string switch.
        switch (namespace) {
            case "reward":
                IncentiveAd rewardAd = rewardMap.get(zxStrategyId);
                // A stored ad counts as ready only while isAdEnable() holds, so an entry still in
                // rewardMap that is no longer enabled reports false.
                if (rewardAd == null || !rewardAd.isAdEnable()) {
                    return false;
                }
                return true;

            case "splash":
                // Splash readiness is only presence in splashMap, since no splash ad is loaded by
                // this class.
                return splashMap.get(zxStrategyId) != null;

            default:
                break;
        }
        return false;
    }

    @Override
    public void notifyBiddingLose(String namespace, String zxStrategyId,
                                     ReadyAdPosition lossPosition, ZxSDK.LoseReason loseReason) throws Exception {

    }

    @Override
    public void notifyBiddingWin(String namespace, String zxStrategyId,
                                    @Nullable ReadyAdPosition secondPosition) throws Exception {

    }

    @Override
    public void onInit(Context context, String appId, boolean isInit) {
        // isInit true means the SDK was already started, so JjSdk.init runs only when it is false.
        if (!isInit) {
            JjSdk.init(context, appId);

        }
    }


    @Override
    public void onLoadReward(Activity act, AdInfo adInfo, String mode, String namespace, BaseZxRewardListener listener) {
        // The SDK request uses the mapped placement id from adInfo rather than the strategy id.
        JjSdk.requestIncentiveAd(
                adInfo.getMapPid(),
                new AdManager.IncentiveAdListener() {
                    @Override
                    public void onLoaded(IncentiveAd ad) {
                        // onADLoad fires before the mode is examined, so the listener hears of the
                        // load in every mode. In a mode other than the two named, the ad is
                        // neither kept nor shown.
                        listener.onADLoad(JiaJi.this, adInfo);
                        switch (mode) {
                            case "FETCH_ONLY":
                                // In FETCH_ONLY the ad is handed to saveReward under the mapped
                                // placement id, for a later onShowReward.
                                saveReward(adInfo.getMapPid(), ad);
                                break;
                            case "FETCH_AND_SHOW":
                                ad.showAd(act);
                                break;
                            default:
                        }
                        // Callbacks are registered on every loaded ad regardless of mode; in
                        // FETCH_AND_SHOW this happens after showAd has been called.
                        ad.setInteractionListener(new IncentiveAd.InteractionListener() {
                            @Override
                            public void onAdClick() {
                                listener.onADClick(JiaJi.this, adInfo);
                            }

                            @Override
                            public void onAdVerify() {
                                // Reward verification is reported with an empty extra-data map.
                                listener.onReward(JiaJi.this, new HashMap<>(), adInfo);
                            }

                            @Override
                            public void onAdSkipped() {
                                // The skip is reported with a position of 0, since the SDK
                                // callback supplies none.
                                listener.onAdSkip(JiaJi.this, 0, adInfo);
                            }

                            // Completion and countdown end are not relayed; the reward comes only
                            // from onAdVerify.
                            @Override
                            public void onAdComplete() {

                            }

                            @Override
                            public void onAdShow() {
                                listener.onADExpose(JiaJi.this, adInfo);
                            }

                            @Override
                            public void onAdClose() {
                                listener.onADClose(JiaJi.this, adInfo);
                            }

                            @Override
                            public void onAdCountdownFinish() {

                            }

                            @Override
                            public void onAdError() {
                                // The SDK callback carries no error detail, so a fixed code "-1"
                                // and text are reported.
                                listener.onVideoPlayError(JiaJi.this, new ZxError("-1", "onAdError"), adInfo);
                            }
                        });

                    }

                    @Override
                    public void onError(int code, String message) {
                        // The SDK's numeric code is dropped and "-1" is used with its message. The
                        // error is reported as a preload error when fetching only, or as no-ad
                        // when showing directly; other modes report nothing.
                        switch (mode) {
                            case "FETCH_ONLY":
                                listener.onPreLoadADError(JiaJi.this, new ZxError("-1", message), adInfo);
                                break;
                            case "FETCH_AND_SHOW":
                                listener.onNoAD(JiaJi.this, new ZxError("-1", message), adInfo);
                                break;
                            default:
                        }
                    }
                }
        );
    }

    @Override
    public void onLoadInterstitial(Activity act, AdInfo adInfo, String mode, String namespace, BaseZxRewardListener listener) {

    }

    @Override
    public void onLoadSplash(AdInfo adInfo, ViewGroup container, String mode, String namespace, BaseZxSplashListener listener) {

    }

    @Override
    public boolean onShowReward(Activity activity, AdInfo adInfo, @Nullable IncentiveAd ad,
                                   BaseZxRewardListener listener) {
        // A null ad yields false, with nothing shown and no listener call.
        if (ad != null) {
            ad.showAd(activity);
            return true;
        }
        return false;
    }

    @Override
    public void destroyReward(Activity activity) {
    }

    @Override
    public void destroyShownReward(Activity activity, IncentiveAd ad) {

    }

    @Override
    public boolean onShowInterstitial(Activity activity, AdInfo adInfo, @Nullable Object ad, BaseZxRewardListener listener) {
        // Interstitials are not loaded by this class, so showing one always returns false.
        return false;
    }

    @Override
    public void destroySplash(Activity activity) {

    }

    @Override
    public boolean onShowSplash(AdInfo adInfo, ViewGroup container, @Nullable Object ad, BaseZxSplashListener listener) {
        return false;
    }

    @Override
    public void destroyShownSplash(Activity activity, Object ad) {

    }

}
