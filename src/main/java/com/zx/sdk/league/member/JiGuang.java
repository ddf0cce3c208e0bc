/*
 * Adapts the JiGuang ad SDK (cn.jiguang.jgssp) to the ZxSDK league-member contract: it initializes
 * the SDK, loads splash, rewarded-video and interstitial ads, and later shows what was cached.
 * Each load is handed to RunnableHelper.runOnUIThread and branches on mode: "FETCH_AND_SHOW"
 * displays the ad as soon as it arrives, while "FETCH_ONLY" stores it through saveSplash,
 * saveReward or saveInterstitial under adInfo.getMapPid(). The show methods get that cached object
 * back and choose how to display it by its runtime type. SDK events are passed on to the ZxSDK
 * listeners together with this member and the adInfo. Both onLoadReward and onLoadSplash send the
 * express-interstitial ad type down the interstitial path.
 */
package com.zx.sdk.league.member;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.jgssp.ADJgSdk;
import cn.jiguang.jgssp.ad.ADJgInterstitialAd;
import cn.jiguang.jgssp.ad.ADJgRewardVodAd;
import cn.jiguang.jgssp.ad.ADJgSplashAd;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgInterstitialAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.entity.ADJgRewardExtra;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgInterstitialAdListener;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;
import cn.jiguang.jgssp.config.ADJgInitConfig;
import cn.jiguang.jgssp.config.CustomDeviceInfoController;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.RunnableHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The three Object type parameters let one cache slot hold different SDK types: the splash slot
 * can hold an ADJgSplashAd or an ADJgInterstitialAdInfo, and the reward slot can hold an
 * ADJgRewardVodAdInfo or an ADJgInterstitialAdInfo. Only the interstitial slot is typed exactly,
 * which is why onShowInterstitial receives ADJgInterstitialAdInfo directly.
 */
public class JiGuang extends BaseLeagueMember<Object, Object, Object, ADJgInterstitialAdInfo> {

    @Override
    public String getName() {
        return "jg";
    }

    @Override
    public boolean isPreResReady(String mode, String pid) {
        // The cached reward may be a rewarded-video info saved by onLoadReward or an interstitial
        // info saved by onLoadInterstitial for a "reward" display, so only the first kind is
        // checked here.
        Object obj = getFilledRewardByPid(pid);
        if (obj instanceof ADJgRewardVodAdInfo) {
            boolean isExpired = false;
            try {
                ADJgRewardVodAdInfo adInfo = (ADJgRewardVodAdInfo) obj;
                // The flag becomes true only when all four checks pass: the ad has not been shown,
                // is ready, is not released and has not expired. If any call throws, the flag
                // stays false and the cached ad counts as not ready.
                if (!adInfo.hasShown() && adInfo.isReady() && !adInfo.isReleased() && !adInfo.hasExpired()) {
                    isExpired = true;
                }
            } catch (Exception ignore) {
            }
            return isExpired;
        }
        // Any other cached type, including an interstitial info or an empty slot, is judged by the
        // base class.
        return super.isPreResReady(mode, pid);
    }

    @Override
    public void onInit(Context context, String appId, boolean debug) {
        // Debug logging comes from ZxSDK.isDebug(). All privacy and data-collection switches are
        // turned on, and the app id is passed unchanged.
        RunnableHelper.runOnUIThread(() -> ADJgSdk.getInstance().init(context,
                new ADJgInitConfig.Builder()
                        // 设置应用ID
                        .appId(appId)
                        // 设置是否开启sdk的debug日志
                        .debug(ZxSDK.isDebug())
                        // 同意sdk隐私协议
                        .agreePrivacyStrategy(true)
                        // 允许sdk收集OAID
                        .isCanUseOaid(true)
                        // 允许sdk收集设备的wifi状态信息
                        .isCanUseWifiState(true)
                        // 允许sdk收集设备经纬度信息
                        .isCanUseLocation(true)
                        // 允许sdk收集设备手机信息
                        .isCanUsePhoneState(true)
                        .filterThirdQuestion(true)
                        // 允许sdk查询手机应用安装列表信息
                        .isCanReadInstallList(true)
                        // 允许sdk读写外部存储
                        .isCanUseReadWriteExternal(true)
                        // 自定义向SDK提供的设备参数，OAID和VAID由ZxSDK提供
                        .setCustomDeviceInfoController(new CustomDeviceInfoController() {
                            // The android id, IMEI, location and MAC overrides only return the
                            // base controller's value, so those four keep the SDK's default
                            // behaviour.
                            @Override
                            public String getAndroidId() {
                                return super.getAndroidId();
                            }

                            @Override
                            public String getImei() {
                                return super.getImei();
                            }

                            @Override
                            public Location getLocation() {
                                return super.getLocation();
                            }

                            @Override
                            public String getMacAddress() {
                                return super.getMacAddress();
                            }

                            @Override
                            public String getOaid() {
                                // ZxSDK.oaid is read on every call instead of being captured when
                                // init runs.
                                return ZxSDK.oaid;
                            }

                            @Override
                            public String getVaid() {
                                return ZxSDK.vaid;
                            }
                        })
                        .build()));
    }

    @Override
    public void onLoadInterstitial(Activity context, AdInfo adInfo, String mode, String oldPid, BaseZxRewardListener rewardListener) {
        RunnableHelper.runOnUIThread(() -> {
            // A new ad object is bound to the given Activity on each load, so a single load never
            // shares its listener with another load.
            ADJgInterstitialAd adJgInterstitialAd = new ADJgInterstitialAd(context);
            adJgInterstitialAd.setListener(new ADJgInterstitialAdListener() {
                @Override
                public void onAdFailed(ADJgError adJgError) {
                    // How a failure is reported depends on the mode. A fetch-and-show failure
                    // means no ad to display, a fetch-only failure is a preload error, and any
                    // other mode reports nothing.
                    switch (mode) {
                        case "FETCH_AND_SHOW":
                            rewardListener.onNoAD(JiGuang.this, new ZxError(String.valueOf(adJgError.getCode()), adJgError.getError()), adInfo);
                            break;
                        case "FETCH_ONLY":
                            rewardListener.onPreLoadADError(JiGuang.this, new ZxError(String.valueOf(adJgError.getCode()), adJgError.getError()), adInfo);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onAdReady(ADJgInterstitialAdInfo adJgInterstitialAdInfo) {
                }

                @Override
                public void onAdClick(ADJgInterstitialAdInfo adJgInterstitialAdInfo) {
                    rewardListener.onADClick(JiGuang.this, adInfo);
                }

                @Override
                public void onAdClose(ADJgInterstitialAdInfo adJgInterstitialAdInfo) {
                    // An interstitial that fills a "reward" display grants its reward when it
                    // closes, sending a map such as {"Id": "<mapPid>"}. The reward call comes
                    // before onADClose, so the receiver always sees the reward before the close.
                    if ("reward".equals(adInfo.getDisplay())) {
                        Map<String, Object> result = new HashMap<>();
                        result.put("Id", adInfo.getMapPid());
                        rewardListener.onReward(JiGuang.this, result, adInfo);
                    }
                    rewardListener.onADClose(JiGuang.this, adInfo);
                }


                @Override
                public void onAdExpose(ADJgInterstitialAdInfo adJgInterstitialAdInfo) {
                    rewardListener.onADExpose(JiGuang.this, adInfo);
                }

                @Override
                public void onAdReceive(ADJgInterstitialAdInfo adJgInterstitialAdInfo) {
                    // In fetch-and-show mode the ad is displayed at once. In fetch-only mode it is
                    // cached in the slot that matches the requested display kind, so the matching
                    // onShow method can find it later.
                    switch (mode) {
                        case "FETCH_AND_SHOW":
                            adJgInterstitialAdInfo.showInterstitial(context);
                            break;
                        case "FETCH_ONLY":
                            if ("splash".equals(adInfo.getDisplay())) {
                                // No container is stored with this splash entry. onShowSplash
                                // shows an interstitial info using the parent's Activity instead.
                                saveSplash(adInfo.getMapPid(), adJgInterstitialAdInfo, null);
                            } else if ("reward".equals(adInfo.getDisplay())) {
                                saveReward(adInfo.getMapPid(), adJgInterstitialAdInfo);
                            } else if ("Illustration".equals(adInfo.getDisplay())) {
                                saveInterstitial(adInfo.getMapPid(), adJgInterstitialAdInfo);
                            }
                            break;
                        default:
                            break;
                    }
                    // This fires in every mode, including unknown ones, and it comes after the ad
                    // has been shown or cached.
                    rewardListener.onADLoad(JiGuang.this, adInfo);
                }
            });
            // The mapped pid is used both as the request id and as the cache key in onAdReceive.
            adJgInterstitialAd.loadAd(adInfo.getMapPid());
        });
    }


    @Override
    public void onLoadReward(Activity context, AdInfo adInfo, String mode, String oldPid, BaseZxRewardListener rewardListener) {
        RunnableHelper.runOnUIThread(() -> {
            // For the express-interstitial ad type, the same listener is reused on the
            // interstitial path. The method returns before any rewarded-video object is created.
            if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()) {
                onLoadInterstitial(context, adInfo, mode, oldPid, rewardListener);
                return;
            }
            ADJgRewardVodAd adJgRewardVodAd = new ADJgRewardVodAd(context);
            // The ZxSDK user id travels with the request as the reward extra.
            ADJgRewardExtra adJgRewardExtra = new ADJgRewardExtra(ZxSDK.getUid());
            // 构建ADJgExtraParams对象，视频不静音播放
            ADJgExtraParams adJgExtraParams = new ADJgExtraParams.Builder()
                    .rewardExtra(adJgRewardExtra)
                    .setVideoWithMute(false)
                    .build();
            adJgRewardVodAd.setLocalExtraParams(adJgExtraParams);
            adJgRewardVodAd.setListener(new ADJgRewardVodAdListener() {
                @Override
                public void onAdFailed(ADJgError adJgError) {
                    // When the SDK gives a null error, the listener still gets one: code "-1"
                    // together with the default message.
                    int code = -1;
                    String msg = "加载失败";
                    if (adJgError != null) {
                        code = adJgError.getCode();
                        msg = adJgError.getError();
                    }
                    switch (mode) {
                        case "FETCH_AND_SHOW":
                            rewardListener.onNoAD(JiGuang.this, new ZxError(String.valueOf(code), msg), adInfo);
                            break;
                        case "FETCH_ONLY":
                            rewardListener.onPreLoadADError(JiGuang.this, new ZxError(String.valueOf(code), msg), adInfo);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onReward(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                    // Unlike the interstitial-as-reward path, this reward carries an empty map
                    // with no "Id" entry.
                    rewardListener.onReward(JiGuang.this, Collections.emptyMap(), adInfo);
                }

                @Override
                public void onVideoCache(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                    rewardListener.onVideoCached(JiGuang.this, adInfo);
                }

                @Override
                public void onVideoComplete(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                    rewardListener.onVideoComplete(JiGuang.this, adInfo);
                }

                @Override
                public void onVideoError(ADJgRewardVodAdInfo adJgRewardVodAdInfo, ADJgError error) {
                    // The numeric error code is turned into a string by concatenation to fit
                    // ZxError's string code.
                    rewardListener.onVideoPlayError(JiGuang.this, new ZxError("" + error.getCode(), error.getError()), adInfo);
                }

                @Override
                public void onAdClick(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                    rewardListener.onADClick(JiGuang.this, adInfo);
                }

                @Override
                public void onAdClose(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                    rewardListener.onADClose(JiGuang.this, adInfo);
                }

                @Override
                public void onAdExpose(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                    rewardListener.onADExpose(JiGuang.this, adInfo);
                }

                @Override
                public void onAdReceive(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                    switch (mode) {
                        case "FETCH_AND_SHOW":
                            // Fetch-and-show displays the ad right away through the SDK's
                            // convenience helper. Fetch-only keeps the info so isPreResReady and
                            // onShowReward can use it later.
                            ADJgAdUtil.showRewardVodAdConvenient(context, adJgRewardVodAdInfo);
                            break;
                        case "FETCH_ONLY":
                            saveReward(adInfo.getMapPid(), adJgRewardVodAdInfo);
                            break;
                        default:
                            break;
                    }
                    rewardListener.onADLoad(JiGuang.this, adInfo);
                }
            });
            adJgRewardVodAd.loadAd(adInfo.getMapPid());
        });
    }

    @Override
    public void onLoadSplash(AdInfo adInfo, ViewGroup parent, String mode, String oldPid, BaseZxSplashListener splashListener) {
        RunnableHelper.runOnUIThread(() -> {
            if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()) {
                // The parent's context is cast to Activity, so the container must belong to an
                // Activity or this cast throws.
                onLoadInterstitial((Activity) parent.getContext(), adInfo, mode, oldPid, new BaseZxRewardListener() {
                    // This adapter turns reward-style callbacks into splash ones: close becomes
                    // dismissed, expose becomes exposure, load becomes loaded, and errors become
                    // noAD or preLoadNoAD.
                    @Override
                    public void onADClose() {
                        splashListener.onADDismissed();
                    }

                    @Override
                    public void onADExpose() {
                        splashListener.onADExposure();
                    }

                    @Override
                    public void onADLoad() {
                        // The 0L passed as the load time matches what the native splash path
                        // reports in onAdReceive.
                        splashListener.onADLoaded(0L);
                    }

                    // The video, reward, skip and step-verify callbacks are left empty, so the
                    // splash listener gets nothing for them.
                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onNoAD(ZxError error) {
                        splashListener.onNoAD(error);
                    }

                    @Override
                    public void onLoaded() {
                        splashListener.onLoaded();
                    }

                    @Override
                    public void onVideoPlayError(ZxError error) {
                    }

                    @Override
                    public void onReward(@NonNull Map<String, Object> info) {
                    }

                    @Override
                    public void onAdSkip(float percent) {
                    }

                    @Override
                    public void onRewardStepVerify(int f1, int f2) {
                    }

                    @Override
                    public void onADClick() {
                        splashListener.onADClicked();
                    }

                    @Override
                    public void onPreloading() {
                        splashListener.onPreloading();
                    }

                    @Override
                    public void onPreLoadADError(ZxError error) {
                        splashListener.onPreLoadNoAD(error);
                    }
                });
                return;
            }
            ADJgSplashAd adJgSplashAd = new ADJgSplashAd((Activity) parent.getContext(), parent);
            // The creative size is read from the container when the load starts, so a container
            // that has not been laid out yet reports 0 by 0.
            ADJgExtraParams adJgExtraParams = new ADJgExtraParams.Builder()
                    // 创意尺寸取容器宽高
                    .adSize(new ADJgAdSize(parent.getWidth(), parent.getHeight()))
                    .build();
            adJgSplashAd.setLocalExtraParams(adJgExtraParams);
            // 不使用沉浸式开屏
            adJgSplashAd.setImmersive(false);
            adJgSplashAd.setListener(new ADJgSplashAdListener() {
                @Override
                public void onADTick(long millisUntilFinished) {
                    splashListener.onADTick(JiGuang.this, millisUntilFinished, adInfo);
                }

                @Override
                public void onAdClick(ADJgAdInfo adJgAdInfo) {
                    splashListener.onADClicked(JiGuang.this, adInfo);
                }

                @Override
                public void onAdClose(ADJgAdInfo adJgAdInfo) {
                    splashListener.onADDismissed(JiGuang.this, adInfo);
                }

                @Override
                public void onAdExpose(ADJgAdInfo adJgAdInfo) {
                    splashListener.onADExposure(JiGuang.this, adInfo);
                }

                @Override
                public void onAdFailed(ADJgError adJgError) {
                    switch (mode) {
                        case "FETCH_AND_SHOW":
                            splashListener.onNoAD(JiGuang.this, new ZxError(String.valueOf(adJgError.getCode()), adJgError.getError()), adInfo);
                            break;
                        case "FETCH_ONLY":
                            splashListener.onPreLoadNoAD(JiGuang.this, new ZxError(String.valueOf(adJgError.getCode()), adJgError.getError()), adInfo);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onAdReceive(ADJgAdInfo adJgAdInfo) {
                    // The load is reported before the ad is cached. In fetch-and-show mode nothing
                    // is cached at all.
                    splashListener.onADLoaded(JiGuang.this, 0L, adInfo);
                    if ("FETCH_ONLY".equals(mode)) {
                        // The splash ad object itself is stored with its parent container, not the
                        // ADJgAdInfo. onShowSplash later calls showSplash on this same object.
                        saveSplash(adInfo.getMapPid(), adJgSplashAd, parent);
                    }
                }

                @Override
                public void onAdSkip(ADJgAdInfo adJgAdInfo) {
                }

                @Override
                public void onReward(ADJgAdInfo adJgAdInfo) {
                }
            });
            // The mode decides which load call is used: loadAd for fetch-and-show and loadOnly for
            // fetch-only. Any other mode sets the listener but never sends a request.
            switch (mode) {
                case "FETCH_AND_SHOW":
                    adJgSplashAd.loadAd(adInfo.getMapPid());
                    break;
                case "FETCH_ONLY":
                    adJgSplashAd.loadOnly(adInfo.getMapPid());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public boolean onShowReward(Activity context, AdInfo adInfo, @Nullable Object obj, BaseZxRewardListener rewardListener) {
        // A cached interstitial is shown through showInterstitial with the same listener. If that
        // returns false, the type check below does not match and the method returns false.
        if (obj instanceof ADJgInterstitialAdInfo) {
            if (showInterstitial(context, adInfo, rewardListener)) {
                return true;
            }
        }
        if (obj instanceof ADJgRewardVodAdInfo) {
            // The method returns true once the helper has been called. It does not confirm that
            // the ad actually appeared.
            ADJgAdUtil.showRewardVodAdConvenient(context, (ADJgRewardVodAdInfo) obj);
            return true;
        }
        return false;
    }

    @Override
    public boolean onShowSplash(AdInfo adInfo, ViewGroup parent, @Nullable Object obj, BaseZxSplashListener splashListener) {
        if (obj instanceof ADJgInterstitialAdInfo) {
            // This passes no listener, so this call hands showInterstitial no listener for the
            // interstitial's display.
            if (showInterstitial((Activity) parent.getContext(), adInfo, null)) {
                return true;
            }
        }
        // This is the object saved by onLoadSplash in fetch-only mode. showSplash displays it in
        // the container it was created with.
        if (obj instanceof ADJgSplashAd) {
            ADJgSplashAd adJgSplashAd = (ADJgSplashAd) obj;
            adJgSplashAd.showSplash();
            return true;
        }
        return false;
    }

    @Override
    public boolean onShowInterstitial(Activity activity, AdInfo adInfo, @Nullable ADJgInterstitialAdInfo obj, BaseZxRewardListener interstitialListener) {
        // A null obj throws here and ends up as false, just like any exception raised while
        // showing.
        try {
            obj.showInterstitial(activity);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
