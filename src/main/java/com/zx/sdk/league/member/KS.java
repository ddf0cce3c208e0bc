/*
 * Connects the KsAdSDK ad library to this SDK's league-member contract: it initializes the
 * library, loads splash, rewarded-video and interstitial ads, shows them, and reports bidding
 * results back to the stored ads. Each load method turns the string slot id into a long, builds a
 * KsScene, asks KsAdSDK's load manager for ads, and relays most SDK callbacks to the caller's Zx
 * listener together with this member and the AdInfo. In "FETCH_ONLY" mode a loaded ad is kept in
 * the inherited splash, reward or interstitial map keyed by the slot id. The show, price and
 * bidding methods later read it back from those maps, while "FETCH_AND_SHOW" mode shows the ad as
 * soon as it loads.
 */
package com.zx.sdk.league.member;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.CollectionHelper;
import com.zx.sdk.util.LogHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Splash and reward entries are held as plain Object because onLoadInterstitial can store a
 * KsInterstitialAd under either one, so every reader tests the entry's type with instanceof before
 * calling into it.
 */
public class KS extends BaseLeagueMember<Object, Object, Object, KsInterstitialAd> {

  /**
   * Reads the price the SDK reports for the ad stored under this action and pid, and records it in
   * cpmCache.
   */
  @Override public int getCpmByPid(String action, String pid) {
    // The base-class value stays the result whenever no ad is stored for the pid, the stored
    // object is none of the three SDK types, or the SDK call throws.
    int cpm = super.getCpmByPid(action, pid);
    try {
      switch (action) {
        case "splash":
          if (splashMap.containsKey(pid)) {
            Object objAd = splashMap.get(pid);
            if (objAd instanceof KsSplashScreenAd) {
              cpm = ((KsSplashScreenAd) objAd).getECPM();
            } else if (objAd instanceof KsRewardVideoAd) {
              cpm = ((KsRewardVideoAd) objAd).getECPM();
            } else if (objAd instanceof KsInterstitialAd) {
              cpm = ((KsInterstitialAd) objAd).getECPM();
            }
          }
        case "reward":
          if (rewardMap.containsKey(pid)) {
            Object objAd = rewardMap.get(pid);
            if (objAd instanceof KsSplashScreenAd) {
              cpm = ((KsSplashScreenAd) objAd).getECPM();
            } else if (objAd instanceof KsRewardVideoAd) {
              cpm = ((KsRewardVideoAd) objAd).getECPM();
            } else if (objAd instanceof KsInterstitialAd) {
              cpm = ((KsInterstitialAd) objAd).getECPM();
            }
          }
        case "Illustration":
          if (interstitialMap.containsKey(pid)) {
            cpm = interstitialMap.get(pid).getECPM();
          }
        default:
          break;
      }
    } catch (Exception e) {
      // A throwing getECPM is only logged, so the method still caches and returns whatever cpm
      // held at that point.
      LogHelper.d("KS getCpmByPid exception " + e.getMessage());
    }
    // The cache key is the plain concatenation of action and pid, so action "reward" with pid
    // "8001" is stored under "reward8001". The write happens even when the value came from the
    // base class.
    cpmCache.put(action + pid, cpm);
    return cpm;
  }

  @Override public String getName() {
    return "ks";
  }

  /**
   * A stored rewarded-video ad is ready only while the SDK says it is still enabled. Anything
   * else, including a missing entry, is judged by the base class.
   */
  @Override public boolean isPreResReady(String action, String pid) {
    Object o = getFilledRewardByPid(pid);
    if (o instanceof KsRewardVideoAd) {
      return ((KsRewardVideoAd) o).isAdEnable();
    }
    return super.isPreResReady(action, pid);
  }

  /**
   * Tells the stored ad that it lost the auction and passes the winner's price in winEcpm. The ad
   * is looked up in the map that matches the action, and nothing is reported when no ad is stored
   * or the action is none of the three known strings.
   */
  @Override public void notifyBiddingLose(String action, String pid, ReadyAdPosition loseBidding,
      ZxSDK.LoseReason reason) {
    AdExposureFailedReason itemLoss = new AdExposureFailedReason();
    itemLoss.winEcpm = loseBidding.getCpm();
    if ("splash".equals(action)) {
      Object o = splashMap.get(pid);
      if (o instanceof KsRewardVideoAd) {
        ((KsRewardVideoAd) o).reportAdExposureFailed(2, itemLoss);
      } else if (o instanceof KsSplashScreenAd) {
        ((KsSplashScreenAd) o).reportAdExposureFailed(2, itemLoss);
      } else if (o instanceof KsInterstitialAd) {
        ((KsInterstitialAd) o).reportAdExposureFailed(2, itemLoss);
      }
    } else if ("reward".equals(action)) {
      Object o = rewardMap.get(pid);
      if (o instanceof KsRewardVideoAd) {
        ((KsRewardVideoAd) o).reportAdExposureFailed(2, itemLoss);
      } else if (o instanceof KsSplashScreenAd) {
        ((KsSplashScreenAd) o).reportAdExposureFailed(2, itemLoss);
      } else if (o instanceof KsInterstitialAd) {
        ((KsInterstitialAd) o).reportAdExposureFailed(2, itemLoss);
      }
    } else if ("Illustration".equals(action)) {
      // The interstitial map is typed, so only a null check is needed before reporting.
      KsInterstitialAd MBridgeInterstitialVideoAD = interstitialMap.get(pid);
      if (MBridgeInterstitialVideoAD != null) {
        MBridgeInterstitialVideoAD.reportAdExposureFailed(2,
            itemLoss);
      }
    }

    // Calling getCpmByPid for the log line also rewrites the cpmCache entry for this action and
    // pid.
    LogHelper.d(getName(), "notifyBiddingLose", pid, "selfPrice =" + getCpmByPid(action, pid),
        "WinnerPrice = " + loseBidding.getCpm());
  }

  /**
   * Sets the winning ad's bid price to this member's own eCPM as computed by getCpmByPid, so the
   * ad must still be in its map. losePosition is read only for the log line; when it is null, 0 is
   * logged.
   */
  @Override public void notifyBiddingWin(String action, String pid,
      @Nullable ReadyAdPosition losePosition) {
    int cpm = getCpmByPid(action, pid);
    if ("splash".equals(action)) {
      Object o = splashMap.get(pid);
      if (o instanceof KsRewardVideoAd) {
        ((KsRewardVideoAd) o).setBidEcpm(cpm);
      } else if (o instanceof KsSplashScreenAd) {
        ((KsSplashScreenAd) o).setBidEcpm(cpm);
      } else if (o instanceof KsInterstitialAd) {
        ((KsInterstitialAd) o).setBidEcpm(cpm);
      }
    } else if ("reward".equals(action)) {
      Object o = rewardMap.get(pid);
      if (o instanceof KsRewardVideoAd) {
        ((KsRewardVideoAd) o).setBidEcpm(cpm);
      } else if (o instanceof KsSplashScreenAd) {
        ((KsSplashScreenAd) o).setBidEcpm(cpm);
      } else if (o instanceof KsInterstitialAd) {
        ((KsInterstitialAd) o).setBidEcpm(cpm);
      }
    } else if ("Illustration".equals(action)) {
      KsInterstitialAd MBridgeInterstitialVideoAD = interstitialMap.get(pid);
      if (MBridgeInterstitialVideoAD != null) {
        MBridgeInterstitialVideoAD.setBidEcpm(cpm);
      }
    }

    LogHelper.d(getName(), "notifyBiddingWin", pid, "selfPrice =" + getCpmByPid(action, pid),
        "LoserPrice = " + (losePosition != null ? losePosition.getCpm() : 0));
  }

  /**
   * KsScene takes a long slot id, so "5000123" becomes 5000123L. A null or non-numeric id throws
   * inside the try, is logged, and yields null, and each load method then returns without calling
   * any listener.
   */
  private Long getFormatPid(String pid) {
    Long ksPid = null;
    try {
      ksPid = Long.parseLong(pid);
    } catch (Exception e) {
      LogHelper.e("KS getFormatPid", e);
    }
    return ksPid;
  }

  @Override public void onInit(Context context, String appId, boolean coppa) {
    // The SDK is initialized with ZxSDK's context rather than the one passed in, and the app name
    // and debug flag also come from ZxSDK.
    KsAdSDK.init(ZxSDK.getContext(), new SdkConfig.Builder().appId(appId)
        .appName(ZxSDK.getAppName())
        .showNotification(true)
        .debug(ZxSDK.isDebug())
        .build());
  }

  /**
   * Loads one interstitial ad. Depending on mode, it is either stored under the slot display named
   * in adInfo or shown right away, and its interaction events are relayed to a reward-style
   * listener.
   */
  @Override public void onLoadInterstitial(Activity context, AdInfo adInfo, String mode,
      String action, BaseZxRewardListener listener) {
    Long mapPid = getFormatPid(adInfo.getMapPid());
    if (null == mapPid) {
      return;
    }
    KsScene scene = new KsScene.Builder(mapPid).build();
    KsLoadManager manager = KsAdSDK.getLoadManager();
    manager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
      @Override public void onError(int code, String msg) {
        // Load errors become preload errors in "FETCH_ONLY" mode and no-ad in "FETCH_AND_SHOW"
        // mode. Any other mode string drops the error silently.
        switch (mode) {
          case "FETCH_ONLY":
            listener.onPreLoadADError(KS.this, new ZxError(String.valueOf(code), msg), adInfo);
            break;
          case "FETCH_AND_SHOW":
            listener.onNoAD(KS.this, new ZxError(String.valueOf(code), msg), adInfo);
            break;
          default:
            break;
        }
      }

      @Override public void onRequestResult(int adNumber) {

      }

      @Override public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
        // An empty or null list is reported as no-ad whatever the mode.
        if (CollectionHelper.isEmpty(list)) {
          listener.onNoAD(KS.this, new ZxError("-1", "返回的广告列表为空"), adInfo);
          return;
        }
        // onADLoad fires before the interaction listener is attached and before the ad is stored
        // or shown.
        listener.onADLoad(KS.this, adInfo);
        if (list != null && list.size() > 0) {
          // Only the first ad in the list is used; any others are ignored.
          KsInterstitialAd ad = list.get(0);
          ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override public void onAdClicked() {
              listener.onADClick(KS.this, adInfo);
            }

            @Override public void onAdShow() {
              listener.onADExpose(KS.this, adInfo);
            }

            @Override public void onAdClosed() {

            }

            @Override public void onPageDismiss() {
              // When this interstitial fills a "reward" slot, closing its page grants the reward,
              // with the slot id under "Id", before the close is reported.
              if ("reward".equals(adInfo.getDisplay())) {
                Map<String, Object> map = new HashMap<>();
                map.put("Id", adInfo.getMapPid());
                listener.onReward(KS.this, map, adInfo);
              }
              listener.onADClose(KS.this, adInfo);
            }

            @Override public void onVideoPlayError(int what, int extra) {
              listener.onVideoPlayError(KS.this,
                  new ZxError(String.valueOf(what), String.valueOf(extra)), adInfo);
            }

            @Override public void onVideoPlayStart() {

            }

            @Override public void onSkippedAd() {

            }

            @Override public void onVideoPlayEnd() {

            }
          });
          // In "FETCH_ONLY" mode the ad is stored only if the display is "splash", "reward" or
          // "Illustration". Splash entries are stored without a container.
          switch (mode) {
            case "FETCH_ONLY":
              if ("splash".equals(adInfo.getDisplay())) {
                saveSplash(adInfo.getMapPid(), ad, null);
              } else if ("reward".equals(adInfo.getDisplay())) {
                saveReward(adInfo.getMapPid(), ad);
              } else if ("Illustration".equals(adInfo.getDisplay())) {
                saveInterstitial(adInfo.getMapPid(), ad);
              }
              break;
            case "FETCH_AND_SHOW":
              ad.showInterstitialAd(context,
                  new KsVideoPlayConfig.Builder().build());
              break;
            default:
              break;
          }
        }
      }
    });
  }

  /**
   * Loads one rewarded-video ad, or hands off to onLoadInterstitial when the slot's ad type is
   * express interstitial.
   */
  @Override public void onLoadReward(Activity activity, AdInfo adInfo, String mode, String action,
      BaseZxRewardListener listener) {
    if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()) {
      onLoadInterstitial(activity, adInfo, mode, action, listener);
      return;
    }
    Long mapPid = getFormatPid(adInfo.getMapPid());
    if (null == mapPid) {
      return;
    }
    KsScene.Builder builder = new KsScene.Builder(mapPid);
    // The current user id is sent as "thirdUserId" in the reward callback extra data attached to
    // the scene.
    Map<String, String> callbackExtraData = new HashMap<>();
    callbackExtraData.put("thirdUserId", ZxSDK.getUid());
    builder.rewardCallbackExtraData(callbackExtraData);
    KsLoadManager manager = KsAdSDK.getLoadManager();
    // A null load manager ends the call without notifying the listener.
    if (null == manager) {
      return;
    }
    manager.loadRewardVideoAd(builder.build(), new KsLoadManager.RewardVideoAdListener() {
      @Override public void onError(int code, String msg) {
        switch (mode) {
          case "FETCH_ONLY":
            listener.onPreLoadADError(KS.this, new ZxError(String.valueOf(code), msg), adInfo);
            break;
          case "FETCH_AND_SHOW":
            listener.onNoAD(KS.this, new ZxError(String.valueOf(code), msg), adInfo);
            break;
          default:
            break;
        }
      }

      @Override public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        if (CollectionHelper.isEmpty(list)) {
          listener.onNoAD(KS.this, new ZxError("-1", "返回的广告列表为空"), adInfo);
          return;
        }
        // Only the first returned ad is kept.
        KsRewardVideoAd ad = list.get(0);
        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
          @Override public void onPageDismiss() {
            listener.onADClose(KS.this, adInfo);
          }

          @Override public void onVideoPlayError(int what, int extra) {
            listener.onVideoPlayError(KS.this, new ZxError(String.valueOf(what), String.valueOf(extra)),
                adInfo);
          }

          @Override public void onVideoPlayEnd() {
            listener.onVideoComplete(KS.this, adInfo);
          }

          @Override public void onVideoSkipToEnd(long l) {

          }

          // The SDK's reward check is passed on with an empty map, unlike the interstitial path,
          // which passes the slot id.
          @Override public void onRewardVerify() {
            listener.onReward(KS.this, Collections.emptyMap(), adInfo);
          }

          @Override public void onRewardStepVerify(int i, int i1) {
            listener.onRewardStepVerify(KS.this, i, i1, adInfo);
          }

          @Override public void onAdClicked() {
            listener.onADClick(KS.this, adInfo);
          }

          // Exposure is reported when video playback starts.
          @Override public void onVideoPlayStart() {
            listener.onADExpose(KS.this, adInfo);
          }

          @Override public void onExtraRewardVerify(int i) {

          }
        });
        // The ad is stored or shown first, and only then is onADLoad called on the listener.
        switch (mode) {
          case "FETCH_ONLY":
            saveReward(adInfo.getMapPid(), ad);
            break;
          case "FETCH_AND_SHOW":
            ad.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().build());
            break;
          default:
            break;
        }
        listener.onADLoad();
      }

      @Override public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

      }
    });
  }

  /**
   * Loads a splash ad into the given container, or loads an interstitial through an adapter when
   * the slot's ad type is express interstitial.
   */
  @Override public void onLoadSplash(AdInfo adInfo, ViewGroup container, String mode,
      String action, BaseZxSplashListener listener) {
    if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()) {
      // The container's context must be an Activity, or this cast throws. The anonymous reward
      // listener maps interstitial events onto splash callbacks and ignores the video and reward
      // events.
      onLoadInterstitial((Activity) container.getContext(), adInfo, mode, action,
          new BaseZxRewardListener() {

            @Override public void onVideoPlayError(ZxError error) {

            }

            @Override public void onVideoComplete() {

            }

            @Override public void onVideoCached() {

            }

            @Override public void onReward(@NonNull Map<String, Object> map) {

            }

            @Override public void onRewardStepVerify(int rewardType, int rewardAmount) {

            }

            @Override public void onNoAD(ZxError error) {
              listener.onNoAD(error);
            }

            @Override public void onLoaded() {
              listener.onLoaded();
            }

            @Override public void onPreLoadADError(ZxError error) {
              listener.onPreLoadNoAD(error);
            }

            // An interstitial load is reported to the splash listener with a price of 0.
            @Override public void onADLoad() {
              listener.onADLoaded(0);
            }

            @Override public void onPreloading() {
              listener.onPreloading();
            }

            @Override public void onADExpose() {
              listener.onADExposure();
            }

            @Override public void onADClick() {
              listener.onADClicked();
            }

            @Override public void onAdSkip(float currentPlayTime) {

            }

            @Override public void onADClose() {
              listener.onADDismissed();
            }
          });
      return;
    }
    // The splash listener is kept in the field before the slot id is parsed, so it is replaced
    // even when the load is abandoned.
    this.listener = listener;
    Long mapPid = getFormatPid(adInfo.getMapPid());
    if (null == mapPid) {
      return;
    }
    KsScene scene = new KsScene.Builder(mapPid).build();
    KsLoadManager manager = KsAdSDK.getLoadManager();
    if (null == manager) {
      return;
    }
    manager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
      @Override public void onError(int what, String msg) {
        switch (mode) {
          case "FETCH_ONLY":
            listener.onPreLoadNoAD(KS.this, new ZxError(String.valueOf(what), msg), adInfo);
            break;
          case "FETCH_AND_SHOW":
            listener.onNoAD(KS.this, new ZxError(String.valueOf(what), msg), adInfo);
            break;
          default:
            break;
        }
      }

      @Override public void onRequestResult(int code) {

      }

      // In "FETCH_ONLY" mode the splash ad is stored together with its container. In
      // "FETCH_AND_SHOW" mode it is added to the container at once.
      @Override public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        switch (mode) {
          case "FETCH_ONLY":
            saveSplash(adInfo.getMapPid(), ksSplashScreenAd, container);
            break;
          case "FETCH_AND_SHOW":
            onShowSplash(adInfo, container, ksSplashScreenAd, listener);
            break;
          default:
            break;
        }
        // The load is reported after the ad has been stored or shown, with -1 as the price
        // argument.
        listener.onADLoaded(KS.this, -1, adInfo);
      }
    });
  }

  /**
   * Shows a ready ad for a reward slot, which may hold an interstitial or a rewarded-video ad. A
   * null or unknown object returns false.
   */
  @Override public boolean onShowReward(Activity activity, AdInfo adInfo,
      @Nullable Object readyAd, BaseZxRewardListener listener) {
    // An interstitial that fails to show also fails the rewarded-video check below, so the method
    // returns false.
    if (readyAd instanceof KsInterstitialAd) {
      if (onShowInterstitial(activity, adInfo, (KsInterstitialAd) readyAd, listener)) {
        return true;
      }
    }
    if (readyAd instanceof KsRewardVideoAd) {
      ((KsRewardVideoAd) readyAd).showRewardVideoAd(activity,
          new KsVideoPlayConfig.Builder().build());
      return true;
    }
    return false;
  }

  private BaseZxSplashListener listener;

  @Override public boolean onShowSplash(AdInfo adInfo, ViewGroup container,
      @Nullable Object readyAd, BaseZxSplashListener listener) {
    if (readyAd instanceof KsSplashScreenAd) {
      // Each show builds its own interaction listener bound to this listener and adInfo, then adds
      // the SDK's view to the container.
      View view = ((KsSplashScreenAd) readyAd).getView(container.getContext(),
          new SplashScreenAdInteractionListener(listener, this, adInfo));
      container.addView(view);
      return true;
    } else if (readyAd instanceof KsInterstitialAd) {
      // The Activity cast sits inside the try, so a container whose context is not an Activity
      // makes the method return false instead of throwing.
      try {
        ((KsInterstitialAd) readyAd).showInterstitialAd((Activity) container.getContext(),
            new KsVideoPlayConfig.Builder().build());
      } catch (Exception e) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Returns false when showing throws, and that includes a null interstitialAd, whose
   * NullPointerException is caught here.
   */
  @Override
  public boolean onShowInterstitial(Activity activity, AdInfo adInfo,
      @Nullable KsInterstitialAd interstitialAd, BaseZxRewardListener listener) {
    try {
      interstitialAd.showInterstitialAd(activity, new KsVideoPlayConfig.Builder().build());
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  /**
   * Passes splash-view events on to the Zx splash listener, tagging each one with the KS member
   * and AdInfo it was built with.
   */
  public static class SplashScreenAdInteractionListener
      implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    private BaseZxSplashListener listener;
    private KS ks;
    private AdInfo adInfo;

    public SplashScreenAdInteractionListener(BaseZxSplashListener listener, KS ks, AdInfo adInfo) {
      this.listener = listener;
      this.ks = ks;
      this.adInfo = adInfo;
    }

    @Override public void onDownloadTipsDialogShow() {
      listener.onDownloadTipsDialogShow(ks, adInfo);
    }

    @Override public void onDownloadTipsDialogDismiss() {
      listener.onDownloadTipsDialogDismiss(ks, adInfo);
    }

    @Override public void onDownloadTipsDialogCancel() {
      listener.onDownloadTipsDialogCancel(ks, adInfo);
    }

    @Override public void onAdClicked() {
      listener.onADClicked(ks, adInfo);
    }

    /**
     * A show-time error is reported as no-ad, with the code turned into a string.
     */
    @Override public void onAdShowError(int code, String extra) {
      listener.onNoAD(ks, new ZxError(String.valueOf(code), extra), adInfo);
    }

    @Override public void onAdShowStart() {
      listener.onADExposure(ks, adInfo);
    }

    /**
     * The normal end of a splash and a skip (below) both reach the listener as the same dismissal.
     */
    @Override public void onAdShowEnd() {
      listener.onADDismissed(ks, adInfo);
    }

    @Override public void onSkippedAd() {
      listener.onADDismissed(ks, adInfo);
    }
  }
}
