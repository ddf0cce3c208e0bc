/*
 * Adapts the Sigmob WindAds SDK to the league-member base. onInit starts the SDK. The onLoad
 * methods build reward-video, splash and new-interstitial requests whose listeners relay SDK
 * events to the Zx listeners, and the onShow methods display ads held from an earlier load. In
 * FETCH_ONLY mode a ready ad is kept with saveReward, saveSplash or saveInterstitial under its
 * mapped pid; in FETCH_AND_SHOW mode it is shown at once. getCpmByPid and the bidding notices
 * later look the pid up in rewardMap, splashMap and interstitialMap. When no ad is held, pricing
 * falls back to the base value and notices are skipped. Express-interstitial configs are sent to
 * the interstitial loader from both the reward and the splash entry points.
 */
package com.zx.sdk.league.member.sigmob;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.sdk.base.g_2;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class Sigmob extends BaseLeagueMember<Object, Object, Object, WindNewInterstitialAd> {

    @Override
    public String getName() {
        // Short league name, also used as the log tag in the bidding notices.
        return "sig";
    }

    @Override
    public void onInit(Context ctx, String appId, boolean skip) {
        // When skip is true the SDK is not started at all.
        if (skip) return;

        WindAds mWindAds = WindAds.sharedAds();
        mWindAds.setUserAge(18);

        // appId packs id and key as "id@@key": for "A@@B" the key is B and the id is A. The key is
        // read before appId is reassigned, because the reassignment drops the key part. A value
        // without "@@" throws ArrayIndexOutOfBoundsException here, and any parts after the second
        // are ignored.
        String appKey = appId.split("@@")[1];
        appId = appId.split("@@")[0];

        WindAdOptions windAdOptions = new WindAdOptions(appId, appKey);
        // Starts the shared WindAds instance with the split id and key.
        mWindAds.startWithOptions(ctx, windAdOptions);

    }

    @Override
    public void onLoadReward(Activity context, AdInfo adConfig, String loadMode, String id, BaseZxRewardListener listener) {
        // 先判断模板
        if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adConfig.getAdType()) {
            // Express-interstitial configs go to the interstitial loader with this same listener,
            // so the reward callbacks then come from an interstitial ad.
            onLoadInterstitial(context, adConfig, loadMode, id, listener);
            return;
        }

        // The request uses the mapped pid and the SDK user id, and its third argument is left
        // null.
        WindRewardAdRequest request = new WindRewardAdRequest(adConfig.getMapPid(), ZxSDK.getUid(), null);
        WindRewardVideoAd windRewardVideoAd = new WindRewardVideoAd(request);

        windRewardVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String s) {
                // onADLoad fires before the ready check, so the host hears of a load even when the
                // ad is not ready and nothing is kept or shown.
                listener.onADLoad(Sigmob.this, adConfig);
                if (windRewardVideoAd.isReady()) {
                    // A loadMode other than the two listed strings does nothing after the load.
                    switch (loadMode) {
                        case "FETCH_ONLY":
                            saveReward(adConfig.getMapPid(), windRewardVideoAd);
                            break;
                        case "FETCH_AND_SHOW":
                            windRewardVideoAd.show(new HashMap<>());
                            break;
                    }
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String s) {

            }

            @Override
            public void onRewardAdPreLoadFail(String s) {

            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String s) {
                // Load failures become preload errors in FETCH_ONLY and no-ad in FETCH_AND_SHOW,
                // with the SDK's numeric error code turned into the ZxError code string.
                switch (loadMode) {
                    case "FETCH_ONLY":
                        listener.onPreLoadADError(Sigmob.this, new ZxError(String.valueOf(windAdError.getErrorCode()), windAdError.getMessage()), adConfig);
                        break;
                    case "FETCH_AND_SHOW":
                        listener.onNoAD(Sigmob.this, new ZxError(String.valueOf(windAdError.getErrorCode()), windAdError.getMessage()), adConfig);
                        break;
                }

            }

            @Override
            public void onRewardAdPlayStart(String s) {
                // The start of playback is reported as the exposure.
                listener.onADExpose(Sigmob.this, adConfig);
            }

            @Override
            public void onRewardAdPlayEnd(String s) {
                listener.onVideoComplete(Sigmob.this, adConfig);
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String s) {
                listener.onVideoPlayError(Sigmob.this, new ZxError(String.valueOf(windAdError.getErrorCode()), windAdError.getMessage()), adConfig);
            }

            @Override
            public void onRewardAdClicked(String s) {
                listener.onADClick(Sigmob.this, adConfig);
            }

            @Override
            public void onRewardAdClosed(String s) {
                listener.onADClose(Sigmob.this, adConfig);
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
                Map<String, Object> rewardMap = new HashMap<>();
                rewardMap.put("Id", adConfig.getMapPid());
                // onReward is sent only when the SDK marks the reward as granted, and the map
                // carries the pid under "Id".
                if (windRewardInfo.isReward()) {
                    listener.onReward(Sigmob.this, rewardMap, adConfig);
                }
            }
        });
        windRewardVideoAd.setCurrency("CNY");
        // Loading starts only after the listener and currency are set, so every callback above can
        // reach the host.
        windRewardVideoAd.loadAd();


    }

    @Override
    public void onLoadSplash(AdInfo adConfig, ViewGroup adContainer, String loadMode, String id, BaseZxSplashListener listener) {
        // 先判断模板
        if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adConfig.getAdType()) {
            // The splash listener is adapted to a reward listener. Load, expose, click, close and
            // both error kinds are forwarded, while video, reward-step, reward and skip events are
            // dropped. The container's Context is cast to Activity, so it must be one or a
            // ClassCastException is thrown.
            onLoadInterstitial((Activity) adContainer.getContext(), adConfig, loadMode, id, new BaseZxRewardListener() {
                @Override
                public void onADLoad() {
                    // This adapter passes 0 to onADLoaded, while the native splash path below
                    // passes -1.
                    listener.onADLoaded(0);
                }

                @Override
                public void onLoaded() {
                    listener.onLoaded();
                }

                @Override
                public void onPreloading() {
                listener.onPreloading();
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                }

                @Override
                public void onReward(@NonNull Map<String, Object> map) {
                }

                @Override
                public void onADExpose() {
                    listener.onADExposure();
                }

                @Override
                public void onADClick() {
                    listener.onADClicked();
                }

                @Override
                public void onADClose() {
                    listener.onADDismissed();
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onAdSkip(float v) {
                }

                @Override
                public void onVideoPlayError(ZxError error) {
                }

                @Override
                public void onNoAD(ZxError error) {
                    listener.onNoAD(error);
                }

                @Override
                public void onPreLoadADError(ZxError error) {
                    listener.onPreLoadNoAD(error);
                }
            });
            return;
        }

        // The splash request passes an empty user id, unlike the reward and interstitial requests,
        // which pass ZxSDK.getUid().
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(adConfig.getMapPid(), "", null);
//禁止广告自动隐藏
        windSplashAdRequest.setDisableAutoHideAd(true);
// 超时时间设置
        windSplashAdRequest.setFetchDelay(2);
        // A one-element array lets the anonymous listener refer to the splash object, which is
        // assigned only after the listener is built.
        WindSplashAD[] mWindSplashADContainer = new WindSplashAD[1];
        mWindSplashADContainer[0] = new WindSplashAD(windSplashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                // Load success is always reported with -1. The ad and its container are kept only
                // in FETCH_ONLY; in FETCH_AND_SHOW, loadAndShow below handles display.
                listener.onADLoaded(Sigmob.this, -1, adConfig);
                if ("FETCH_ONLY".equals(loadMode)) {
                    saveSplash(adConfig.getMapPid(), mWindSplashADContainer[0], adContainer);
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
                switch (loadMode) {
                    case "FETCH_ONLY":
                        listener.onPreLoadNoAD(Sigmob.this, new ZxError(String.valueOf(windAdError.getErrorCode()), windAdError.getMessage()), adConfig);
                        break;
                    case "FETCH_AND_SHOW":
                        listener.onNoAD(Sigmob.this, new ZxError(String.valueOf(windAdError.getErrorCode()), windAdError.getMessage()), adConfig);
                        break;
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                listener.onADExposure(Sigmob.this, adConfig);
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String placementId) {

            }

            @Override
            public void onSplashAdClick(String placementId) {
                listener.onADClicked(Sigmob.this, adConfig);
            }

            @Override
            public void onSplashAdClose(String placementId) {
                listener.onADDismissed(Sigmob.this, adConfig);
            }

            @Override
            public void onSplashAdSkip(String placementId) {

            }
        });
        //设置币种
        mWindSplashADContainer[0].setCurrency("CNY");

        // FETCH_ONLY only loads, so the ad can be shown later through onShowSplash. FETCH_AND_SHOW
        // loads straight into adContainer, and any other mode never starts loading.
        switch (loadMode) {
            case "FETCH_ONLY":
                mWindSplashADContainer[0].loadAd();
                break;
            case "FETCH_AND_SHOW":
                mWindSplashADContainer[0].loadAndShow(adContainer);
                break;
        }


    }

    @Override
    public boolean onShowReward(Activity activity, AdInfo adConfig, @Nullable Object ad, BaseZxRewardListener listener) {
        // An interstitial kept for reward display is shown through onShowInterstitial. If that
        // returns false, the reward-video check below also fails and false is returned.
        if (ad instanceof WindNewInterstitialAd && onShowInterstitial(activity, adConfig, (WindNewInterstitialAd) ad, listener)) {
            return true;
        }
        if (ad instanceof WindRewardVideoAd) {
            ((WindRewardVideoAd) ad).show(new HashMap<>());
            return true;
        }
        return false;
    }

    @Override
    public boolean onShowSplash(AdInfo adConfig, ViewGroup adContainer, @Nullable Object ad, BaseZxSplashListener listener) {
        // Splash ads show into the given container. Interstitials kept for splash display ignore
        // the container.
        if (ad instanceof WindSplashAD) {
            ((WindSplashAD) ad).show(adContainer);
            return true;
        }
        if (ad instanceof WindNewInterstitialAd) {
            ((WindNewInterstitialAd) ad).show(new HashMap<>());
            return true;
        }
        return false;
    }

    @Override
    public int getCpmByPid(String type, String pid) {
        // Starts from the base value, which is kept when no held ad matches the pid. If
        // Integer.parseInt rejects a getEcpm string, the exception is caught and logged, and the
        // last value assigned is kept.
        int cpm = super.getCpmByPid(type, pid);
        try {
            switch (type) {
                case "splash":
                    if (splashMap.containsKey(pid)) {
                        Object value = splashMap.get(pid);
                        if (value instanceof WindSplashAD) {
                            cpm = Integer.parseInt(((WindSplashAD) value).getEcpm());
                        } else if (value instanceof WindNewInterstitialAd) {
                            cpm = Integer.parseInt(((WindNewInterstitialAd) value).getEcpm());
                        }
                    }
                case "reward":
                    if (rewardMap.containsKey(pid)) {
                        Object value = rewardMap.get(pid);
                        if (value instanceof WindRewardVideoAd) {
                            cpm = Integer.parseInt(((WindRewardVideoAd) value).getEcpm());
                        } else if (value instanceof WindNewInterstitialAd) {
                            cpm = Integer.parseInt(((WindNewInterstitialAd) value).getEcpm());
                        }
                    }
                case "Illustration":
                    if (interstitialMap.containsKey(pid)) {
                        WindNewInterstitialAd value = interstitialMap.get(pid);
                        cpm = Integer.parseInt(value.getEcpm());
                    }
                    break;
            }
        } catch (Exception e) {
            LogHelper.d("sigmob getCpmByPid exception " + e.getMessage());
        }
        // Each call records its result in cpmCache under type + pid; for example, "reward" and
        // "p1" give the key "rewardp1".
        cpmCache.put(type + pid, cpm);
        return cpm;
    }

    @Override
    public boolean onShowInterstitial(Activity activity, AdInfo adConfig, @Nullable WindNewInterstitialAd ad, BaseZxRewardListener listener) {
        try {
            // Any exception from show, including a NullPointerException for a null ad, yields
            // false, which onShowReward treats as not shown.
            ad.show(new HashMap<>());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onLoadInterstitial(Activity context, AdInfo adConfig, String loadMode, String id, BaseZxRewardListener listener) {

        // Like the reward-video request, this uses the mapped pid and the SDK user id.
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(adConfig.getMapPid(), ZxSDK.getUid(), null);
        WindNewInterstitialAd adv = new WindNewInterstitialAd(request);
        adv.setWindNewInterstitialAdListener(new WindNewInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                // 缓存加载到广告
                listener.onADLoad(Sigmob.this, adConfig);
                if (adv.isReady()) {
                    switch (loadMode) {
                        case "FETCH_ONLY":
                            // In FETCH_ONLY the display field picks where the ad is kept: "splash"
                            // (with no container), "reward" or "Illustration". Any other display
                            // value leaves the loaded ad unkept.
                            if ("splash".equals(adConfig.getDisplay())) {
                                saveSplash(adConfig.getMapPid(), adv, null);
                            } else if ("reward".equals(adConfig.getDisplay())) {
                                saveReward(adConfig.getMapPid(), adv);
                            } else if ("Illustration".equals(adConfig.getDisplay())) {
                                saveInterstitial(adConfig.getMapPid(), adv);
                            }
                            break;
                        case "FETCH_AND_SHOW":
                            adv.show(new HashMap<>());
                            break;
                    }

                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                // 缓存准备成功
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                // 缓存准备失败
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
                // 加载错误
                switch (loadMode) {
                    case "FETCH_ONLY":
                        listener.onPreLoadADError(Sigmob.this, new ZxError(String.valueOf(windAdError.getErrorCode()), windAdError.getMessage()), adConfig);
                        break;
                    case "FETCH_AND_SHOW":
                        listener.onNoAD(Sigmob.this, new ZxError(String.valueOf(windAdError.getErrorCode()), windAdError.getMessage()), adConfig);
                        break;
                }
            }


            @Override
            public void onInterstitialAdShow(String placementId) {
                // 曝光回调
                listener.onADExpose(Sigmob.this, adConfig);

            }

            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String placementId) {
                // 播放错误
                listener.onVideoPlayError(Sigmob.this, new ZxError(String.valueOf(windAdError.getErrorCode()), windAdError.getMessage()), adConfig);

            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                // 点击回调
                listener.onADClick(Sigmob.this, adConfig);
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                // For the reward display, the reward is sent when the ad closes, with the pid
                // under "Id" and before onADClose.
                if ("reward".equals(adConfig.getDisplay())) {
                    Map<String, Object> rewardMap = new HashMap<>();
                    rewardMap.put("Id", adConfig.getMapPid());
                    listener.onReward(Sigmob.this, rewardMap, adConfig);

                }
                listener.onADClose(Sigmob.this, adConfig);

            }
        });
        adv.loadAd();
    }

    @Override
    public void notifyBiddingWin(String type, String pid, @Nullable ReadyAdPosition adPosition) {
        Map<String, Object> map = new HashMap<>();
        // The own price comes from getCpmByPid, which also refreshes cpmCache.
        int cpm = getCpmByPid(type, pid);
        map.put("AUCTION_PRICE", cpm);
        if (adPosition != null) {
            // The highest losing price is added only when a runner-up position is given.
            map.put("HIGHEST_LOSS_PRICE", adPosition.getCpm());
        }
        map.put("CURRENCY", "CNY");
        // Each of the three SDK ad classes is assigned to this g_2 variable, which provides the
        // win and loss notice calls.
        g_2 ad = null;
        if ("reward".equals(type)) {
            if (rewardMap.get(pid) instanceof WindRewardVideoAd) {
                ad = (WindRewardVideoAd) rewardMap.get(pid);
            } else if (rewardMap.get(pid) instanceof WindNewInterstitialAd) {
                ad = (WindNewInterstitialAd) rewardMap.get(pid);
            }
        } else if ("splash".equals(type)) {
            if (splashMap.get(pid) instanceof WindSplashAD) {
                ad = (WindSplashAD) splashMap.get(pid);
            } else if (splashMap.get(pid) instanceof WindNewInterstitialAd) {
                ad = (WindNewInterstitialAd) splashMap.get(pid);
            }
        } else if ("Illustration".equals(type)) {
            ad = interstitialMap.get(pid);
        }
        // Nothing is sent when no held ad of a known class exists for this type and pid, and
        // nothing is sent for unknown type strings either.
        if (ad == null) {
            return;
        }

        ad.sendWinNotificationWithInfo(map);
        // The winning price is also set on the ad after the notice is sent.
        ad.setBidEcpm(cpm);
        LogHelper.d(getName(), "notifyBiddingWin", pid, String.valueOf(cpm), map.toString());
    }

    @Override
    public void notifyBiddingLose(String type, String pid, ReadyAdPosition adPosition, ZxSDK.LoseReason reason) {
        Map<String, Object> map = new HashMap<>();
        // Here AUCTION_PRICE is the winner's price from adPosition, not this ad's own price.
        // adPosition is dereferenced directly, so it must not be null.
        map.put("AUCTION_PRICE", adPosition.getCpm());
        map.put("CURRENCY", "CNY");
        // The loss reason is always low price, whatever reason is passed in.
        map.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
        // ADN_ID names the winning league through getWinId.
        map.put("ADN_ID", getWinId(adPosition));
        g_2 ad = null;
        if ("reward".equals(type)) {
            if (rewardMap.get(pid) instanceof WindRewardVideoAd) {
                ad = (WindRewardVideoAd) rewardMap.get(pid);
            } else if (rewardMap.get(pid) instanceof WindNewInterstitialAd) {
                ad = (WindNewInterstitialAd) rewardMap.get(pid);
            }
        } else if ("splash".equals(type)) {
            if (splashMap.get(pid) instanceof WindSplashAD) {
                ad = (WindSplashAD) splashMap.get(pid);
            } else if (splashMap.get(pid) instanceof WindNewInterstitialAd) {
                ad = (WindNewInterstitialAd) splashMap.get(pid);
            }
        } else if ("Illustration".equals(type)) {
            ad = interstitialMap.get(pid);
        }
        if (ad == null) {
            return;
        }


        ad.sendLossNotificationWithInfo(map);
        // The log recomputes this ad's own price through getCpmByPid, which writes cpmCache again.
        LogHelper.d(getName(), "notifyBiddingLose", pid, "出价", String.valueOf(getCpmByPid(type, pid)), "竞胜价", String.valueOf(adPosition.getCpm()), map.toString());
    }

    /**
     * Maps the winner's league name to a fixed id string. For example, "qq" gives "3", and any
     * unlisted league, or a null one, gives "10001".
     */
    private String getWinId(ReadyAdPosition adPosition) {
        String namePos = adPosition.getLeague();
        if ("bd".equals(namePos)) {
            return "5";
        }
        if ("sig".equals(namePos)) {
            return "1";
        }
        if ("qq".equals(namePos)) {
            return "3";
        }
        if ("ks".equals(namePos)) {
            return "4";
        }
        if ("mtg".equals(namePos)) {
            return "6";
        }
        return "10001";
    }
}
