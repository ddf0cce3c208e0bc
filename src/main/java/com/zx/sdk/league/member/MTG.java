/*
 * Connects the MBridge ad SDK to the BaseLeagueMember framework for reward videos, interstitials
 * and splash ads. In the direct path a handler is created with its listener, loaded on the UI
 * thread, and then either cached through the save methods under FETCH_ONLY or shown at once under
 * FETCH_AND_SHOW. In the bidding path a BidManager fetches a BidResponsed, which goes into
 * bidResponsedMap, and a placeholder marks the position as filled. The real handler is built at
 * show time and loaded from the bid token. Express interstitial ad types that arrive through the
 * reward or splash entry points are sent down the interstitial path.
 */
package com.zx.sdk.league.member;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.ConfigHelper;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.RunnableHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Every type slot is Object because the inherited maps can hold SDK handlers or the bare
 * placeholder Objects that bidding puts in them.
 */
public class MTG extends BaseLeagueMember<Object, Object, Object, Object> {

    /**
     * Each interstitial or reward load, and each bid success, overwrites this field, so only the
     * listener of the latest call is kept, even when loads overlap.
     */
    private BaseZxRewardListener mBaseZxRewardListener = null;//竞价激励，全屏广告需要缓存监听，用于竞价获取token之后，传递lis

    /**
     * Keyed by the mapping id. An entry is added on bid success; getCpmByPid, the bidding notices
     * and the show methods read it, and clearFilledBiddingAd removes it. A second bid for the same
     * id replaces the earlier response.
     */
    private final HashMap<String, BidResponsed> bidResponsedMap = new HashMap<>();

    @Override
    public String getName() {
        // Also used as the first log argument in the bidding win and loss notices.
        return "mtg";
    }

    @Override
    public boolean isPreResReady(String pid, String mappingId) {
        // The cache is looked up by the mapping id, not the pid, because that is the key every
        // load path in this class stores under.
        Object cacheReward = getFilledRewardByPid(mappingId);
        if (cacheReward instanceof MBRewardVideoHandler) {
            return ((MBRewardVideoHandler) cacheReward).isReady();
        }
        if (cacheReward instanceof MBNewInterstitialHandler) {
            return ((MBNewInterstitialHandler) cacheReward).isReady();
        }
        // Bidding placeholders, splash handlers and empty slots fall through to the base class
        // check, since only the two direct handler types can report readiness themselves.
        return super.isPreResReady(pid, mappingId);
    }

    /**
     * 获取父类cpm，如果是个竞价广告，这里要覆盖替换
     *
     * @param pid      PID
     * @param mappedId 映射PID
     * @return cpm
     */
    @Override
    public int getCpmByPid(String pid, String mappedId) {
        // The configured cpm from the base class stays the result unless a bid response exists for
        // this mapping id.
        int cpm = super.getCpmByPid(pid, mappedId);
        if (bidResponsedMap.containsKey(mappedId)) {
            try {
                // The bid price is read as dollars and converted to fen, then the cast truncates.
                // Example: price "1.5" with an exchange rate of 7.0 gives 1.5*100*7.0 = 1050. If
                // the price cannot be parsed, the exception is swallowed and the base cpm is kept.
                cpm = (int) (Double.parseDouble(bidResponsedMap.get(mappedId).getPrice()) * 100 * ConfigHelper.getExchangeRate());
                LogHelper.d("MTG 请求价格成功", mappedId, Double.parseDouble(bidResponsedMap.get(mappedId).getPrice()) * 100 * ConfigHelper.getExchangeRate() + "");
                LogHelper.d("MTG 请求价格成功", mappedId, bidResponsedMap.get(mappedId).getPrice() + "美元 ", cpm + "分人民币");
            } catch (Exception ignored) {
            }
        }
        // The cache key is pid and mappedId joined together. It is rewritten on every call,
        // including the calls made only for logging in the notify methods.
        cpmCache.put(pid + mappedId, cpm);
        return cpm;
    }

    @Override
    public void notifyBiddingLose(String pid, String mappedId, ReadyAdPosition winnerPosition, ZxSDK.LoseReason loseReason) {
        // A missing response means this position was not filled by bidding, or was already
        // cleared, so no notice is sent.
        BidResponsed bidResponsed = bidResponsedMap.get(mappedId);
        if (null == bidResponsed) {
            return;
        }
        // The loss is always reported as "price not highest", whatever loseReason was passed in.
        bidResponsed.sendLossNotice(ZxSDK.getContext().getApplicationContext(), BidLossCode.bidPriceNotHighest());
        // This getCpmByPid call recomputes the price and, as a side effect, rewrites cpmCache.
        LogHelper.d(getName(), "notifyBiddingLose", mappedId, "selfPrice =" + getCpmByPid(pid, mappedId), "WinnerPrice = " + winnerPosition.getCpm());
    }

    @Override
    public void notifyBiddingWin(String pid, String mappedId, @Nullable ReadyAdPosition loserPosition) {
        BidResponsed bidResponsed = bidResponsedMap.get(mappedId);
        if (null == bidResponsed) {
            return;
        }
        bidResponsed.sendWinNotice(ZxSDK.getContext().getApplicationContext());
        // A null loser is logged as 0.
        LogHelper.d(getName(), "notifyBiddingWin", mappedId, "selfPrice =" + getCpmByPid(pid, mappedId), "LoserPrice = " + (loserPosition != null ? loserPosition.getCpm() : 0));
    }

    @Override
    public void onInit(Context context, String sdkVersion, boolean asyncInit) {
        // When asyncInit is true, this method returns without initializing the SDK.
        if (asyncInit) {
            return;
        }

        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        // sdkVersion must hold two values joined by "@@". Its first and second parts become the
        // first two configuration arguments, next to the app id from ZxSDK. Without the separator,
        // index 1 throws ArrayIndexOutOfBoundsException.
        Map<String, String> map = sdk.getMBConfigurationMap(sdkVersion.split("@@")[0], sdkVersion.split("@@")[1], ZxSDK.getWxAppId());
        sdk.init(map, context);
    }

    @Override
    public void onLoadInterstitial(Activity activity, AdInfo adInfo, String loadMode, String eCPMType, BaseZxRewardListener lis) {
        String mappingId = adInfo.getMapPid();
        // The mapping id is expected in the form placement@@unit. The same split is repeated in
        // every load and show path.
        String mPlacementId = mappingId.split("@@")[0];
        String mAdUnitId = mappingId.split("@@")[1];
        mBaseZxRewardListener = lis;
        // Only the exact string "bidding" selects the bid path; any other eCPMType loads the ad
        // directly.
        if ("bidding".equals(eCPMType)) {
            BidManager bidManager = new BidManager(mPlacementId, mAdUnitId);
            bidManager.setBidListener(new BidListennning() {
                @Override
                public void onFailed(String s) {
                    LogHelper.d("MTG 请求价格失败", mappingId, s);
                    // loadMode decides whether a bid failure is reported as a preload error or as
                    // no ad.
                    onLoadAdError(s, loadMode, lis, adInfo);
                }

                @Override
                public void onSuccessed(BidResponsed bidResponsed) {
                    // The placeholder that goes with the stored bid response is chosen by the
                    // display value. For any display other than splash, reward or Illustration,
                    // only the response is stored, so no slot is marked as filled.
                    bidResponsedMap.put(mappingId, bidResponsed);
                    //放入占位对象
                    if ("splash".equals(adInfo.getDisplay())) {
                        // The splash placeholder is saved with a null view group, because no view
                        // exists yet at bid time.
                        saveSplash(mappingId, new Object(), null);
                    } else if ("reward".equals(adInfo.getDisplay())) {
                        rewardMap.put(mappingId, new Object());
                    } else if ("Illustration".equals(adInfo.getDisplay())) {
                        interstitialMap.put(mappingId, new Object());
                    }
                    //传递竞价监听
                    mBaseZxRewardListener = lis;
                }
            });
            // bid() is asynchronous. The load call returns before either onFailed or onSuccessed
            // runs.
            bidManager.bid();
        } else {
            // The listener is attached before load is posted to the UI thread, so no load callback
            // can arrive without a listener in place.
            MBNewInterstitialHandler mbNewInterstitialHandler = new MBNewInterstitialHandler(activity, mPlacementId, mAdUnitId);
            mbNewInterstitialHandler.setInterstitialVideoListener(getInterstitialListener(mbNewInterstitialHandler, adInfo, loadMode, lis));
            RunnableHelper.runOnUIThread(mbNewInterstitialHandler::load);
        }

    }

    @Override
    public void onLoadReward(Activity activity, AdInfo adInfo, String pid, String eCPMType, BaseZxRewardListener lis) {

        // For express interstitial types, the pid argument is passed on as the load mode.
        // Throughout this method, pid is matched against FETCH_ONLY and FETCH_AND_SHOW.
        if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()) {
            onLoadInterstitial(activity, adInfo, pid, eCPMType, lis);
            return;
        }

        String mappingId = adInfo.getMapPid();
        String mPlacementId = mappingId.split("@@")[0];
        String mAdUnitId = mappingId.split("@@")[1];
        mBaseZxRewardListener = lis;
        if ("bidding".equals(eCPMType)) {
            BidManager bidManager = new BidManager(mPlacementId, mAdUnitId);
            bidManager.setBidListener(new BidListennning() {
                @Override
                public void onFailed(String s) {
                    LogHelper.d("MTG 请求价格失败", mappingId, s);
                    onLoadAdError(s, pid, lis, adInfo);
                }

                @Override
                public void onSuccessed(BidResponsed bidResponsed) {
                    // Unlike the interstitial path, a reward bid always places its placeholder in
                    // rewardMap.
                    bidResponsedMap.put(mappingId, bidResponsed);
                    //放入占位对象
                    rewardMap.put(mappingId, new Object());
                    //传递竞价监听
                    mBaseZxRewardListener = lis;
                }
            });
            bidManager.bid();
        } else {
            // The direct reward path mirrors the interstitial one. getRewardListener later saves
            // or shows this handler, depending on the mode held in pid.
            MBRewardVideoHandler mbRewardVideoHandler = new MBRewardVideoHandler(activity, mPlacementId, mAdUnitId);
            mbRewardVideoHandler.setRewardVideoListener(getRewardListener(mbRewardVideoHandler, adInfo, pid, lis));
            RunnableHelper.runOnUIThread(mbRewardVideoHandler::load);
        }
    }

    @Override
    public void onLoadSplash(AdInfo adInfo, ViewGroup viewGroup, String pid, String eCPMType, BaseZxSplashListener lis) {
        // The view group's context must be an Activity, or the cast throws. The anonymous listener
        // turns reward-style callbacks into their splash counterparts; for example, onADLoad
        // becomes onADLoaded(0) and onADClose becomes onADDismissed.
        if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()) {
            onLoadInterstitial((Activity) viewGroup.getContext(), adInfo, pid, eCPMType, new BaseZxRewardListener() {
                @Override
                public void onLoaded() {//预加载成功
                    lis.onLoaded();
                }

                @Override
                public void onPreloading() {
                    lis.onPreloading();
                }

                @Override
                public void onPreLoadADError(ZxError zxError) {//预加载失败
                    lis.onPreLoadNoAD(zxError);
                }

                @Override
                public void onADLoad() {//加载成功
                    lis.onADLoaded(0);
                }

                @Override
                public void onNoAD(ZxError zxError) {//加载失败
                    lis.onNoAD(zxError);
                }

                // Reward, skip and video callbacks have no splash counterpart, so they are
                // dropped.
                @Override
                public void onReward(@NonNull Map<String, Object> map) {

                }

                @Override
                public void onAdSkip(float v) {

                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoPlayError(ZxError zxError) {

                }

                @Override
                public void onADExpose() {//曝光
                    lis.onADExposure();
                }

                @Override
                public void onADClose() {//关闭
                    lis.onADDismissed();
                }

                @Override
                public void onADClick() {//点击
                    lis.onADClicked();
                }
            });
            return;
        }

        // As in the other load paths, pid carries the load mode here.
        String mappingId = adInfo.getMapPid();
        String mPlacementId = mappingId.split("@@")[0];
        String mAdUnitId = mappingId.split("@@")[1];


        if ("bidding".equals(eCPMType)) {
            // On bid success the handler is built with its mode fixed to FETCH_AND_SHOW, so its
            // load listener never saves it. It is put straight into splashMap, where onShowSplash
            // finds it and loads it with the bid token.
            BidManager bidManager = new BidManager(new SplashBidRequestParams(mPlacementId, mAdUnitId));
            bidManager.setBidListener(new BidListennning() {
                @Override
                public void onFailed(String s) {
                    LogHelper.d("MTG 请求价格失败", mappingId, s);
                    onLoadSplashError(s, pid, lis, adInfo);
                }

                @Override
                public void onSuccessed(BidResponsed bidResponsed) {
                    bidResponsedMap.put(mappingId, bidResponsed);
                    //创建handler
                    MBSplashHandler mbSplashHandler = getMBSplashHandler(mappingId, viewGroup, "FETCH_AND_SHOW", lis, adInfo, mPlacementId, mAdUnitId);
                    splashMap.put(mappingId, mbSplashHandler);
                }
            });
            bidManager.bid();
        } else {
            // The direct path builds the handler and then preloads it or loads and shows it,
            // depending on the mode.
            innerLoadSplash(mappingId, viewGroup, pid, lis, adInfo, mPlacementId, mAdUnitId);
        }
    }


    private void innerLoadSplash(String mappingId, ViewGroup viewGroup, String pid, BaseZxSplashListener lis, AdInfo adInfo, String mPlacementId, String mAdUnitId) {
        MBSplashHandler mbSplashHandler = getMBSplashHandler(mappingId, viewGroup, pid, lis, adInfo, mPlacementId, mAdUnitId);
        // For a mode other than these two, the handler and its listeners are built but nothing is
        // loaded or shown.
        switch (pid) {
            case "FETCH_ONLY":
                mbSplashHandler.preLoad();
                break;
            case "FETCH_AND_SHOW":
                mbSplashHandler.loadAndShow(viewGroup);
                break;
            default:
        }
    }

    @NonNull
    private MBSplashHandler getMBSplashHandler(String mappingId, ViewGroup viewGroup, String pid, BaseZxSplashListener lis, AdInfo adInfo, String mPlacementId, String mAdUnitId) {
        // The SDK receives the Activity only when the view group's context is one; otherwise it
        // receives null.
        MBSplashHandler mbSplashHandler = new MBSplashHandler(viewGroup.getContext() instanceof Activity ? (Activity) viewGroup.getContext() : null, mPlacementId, mAdUnitId);
        // Activity.registerActivityLifecycleCallbacks exists only from API 29. On older versions,
        // or with a non-Activity context, no pause, resume or destroy is forwarded to the handler.
        if ((viewGroup.getContext() instanceof Activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The one-element array lets the anonymous callback refer to itself when it
            // unregisters. A local variable cannot be read inside its own initializer.
            final Application.ActivityLifecycleCallbacks[] callback = new Application.ActivityLifecycleCallbacks[1];
            callback[0] = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    // These callbacks are registered on a single Activity, so they fire only for
                    // the Activity that hosts the splash.
                    mbSplashHandler.onResume();
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    mbSplashHandler.onPause();
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    // After the handler is destroyed, the callback removes itself, so it cannot
                    // touch a destroyed handler later.
                    mbSplashHandler.onDestroy();
                    ((Activity) viewGroup.getContext()).unregisterActivityLifecycleCallbacks(callback[0]);
                }
            };
            ((Activity) viewGroup.getContext()).registerActivityLifecycleCallbacks(callback[0]);
        }
        mbSplashHandler.setSplashLoadListener(new MBSplashLoadListener() {

            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
                // Loaded is reported first. Only FETCH_ONLY saves the handler, together with its
                // view group, for a later onShowSplash; FETCH_AND_SHOW is already displaying
                // through loadAndShow.
                lis.onADLoaded(0);
                if ("FETCH_ONLY".equals(pid)) {
                    //把handler放进去
                    saveSplash(mappingId, mbSplashHandler, viewGroup);
                }
            }

            @Override
            public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

            }


            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s, int i) {
                // The SDK's error code is dropped. Only the message is passed on, wrapped with
                // code "-1".
                onLoadSplashError(s, pid, lis, adInfo);
            }
        });
        mbSplashHandler.setSplashShowListener(new MBSplashShowListener() {


            @Override
            public void onShowSuccessed(MBridgeIds mBridgeIds) {
                lis.onADExposure(MTG.this, adInfo);
            }

            @Override
            public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                // A show failure is reported as a preload failure or as no ad, following the same
                // mode rule as load errors.
                switch (pid) {
                    case "FETCH_ONLY":
                        lis.onPreLoadNoAD(MTG.this, new ZxError("-1", s), adInfo);
                        break;
                    case "FETCH_AND_SHOW":
                        lis.onNoAD(MTG.this, new ZxError("-1", s), adInfo);
                    default:
                }
            }

            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                lis.onADClicked(MTG.this, adInfo);
            }

            @Override
            public void onDismiss(MBridgeIds mBridgeIds, int i) {
                lis.onADDismissed(MTG.this, adInfo);
            }


            @Override
            public void onAdTick(MBridgeIds mBridgeIds, long l) {
                // Each countdown value from the SDK is passed on unchanged.
                lis.onADTick(MTG.this, l, adInfo);
            }

            @Override
            public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

            }
        });
        return mbSplashHandler;
    }


    //插屏
    private NewInterstitialListener getInterstitialListener(Object handler, AdInfo adInfo, String loadMode, BaseZxRewardListener lis) {
        // Serves both direct interstitial loads and the handlers that onShowInterstitial builds
        // from bid tokens. The handler argument decides which show call is used.
        return new NewInterstitialListener() {
            @Override
            public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
                // The ad counts as loaded only when its resources are ready; campaign success
                // alone does nothing. Under FETCH_ONLY the handler goes to the reward or
                // interstitial cache, chosen by display.
                lis.onADLoad(MTG.this, adInfo);
                switch (loadMode) {
                    case "FETCH_ONLY":
                        if ("reward".equals(adInfo.getDisplay())) {
                            saveReward(adInfo.getMapPid(), handler);
                        } else {
                            saveInterstitial(adInfo.getMapPid(), handler);
                        }
                        break;
                    case "FETCH_AND_SHOW":
                        // A direct handler uses show(), while a bid-token handler uses
                        // showFromBid(). Any other object is not shown.
                        if (handler instanceof MBNewInterstitialHandler) {
                            ((MBNewInterstitialHandler) handler).show();
                        } else if (handler instanceof MBBidInterstitialVideoHandler) {
                            ((MBBidInterstitialVideoHandler) handler).showFromBid();
                        }
                        break;
                    default:
                }
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                lis.onADExpose(MTG.this, adInfo);
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                lis.onVideoPlayError(MTG.this, new ZxError("-1", s), adInfo);
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                // A reward is given only when isCompleteView is true. Here onReward fires before
                // onADClose, the reverse of the order in the reward-video listener.
                if (rewardInfo.isCompleteView()) {
                    lis.onReward(MTG.this, Collections.<String, Object>emptyMap(), adInfo);
                }
                lis.onADClose(MTG.this, adInfo);
            }

            @Override
            public void onAdClicked(MBridgeIds mBridgeIds) {
                lis.onADClick(MTG.this, adInfo);
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                lis.onVideoComplete(MTG.this, adInfo);
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onResourceLoadFail(MBridgeIds mBridgeIds, String s) {
                // A resource load failure follows the same mode-based error routing as a failed
                // bid.
                onLoadAdError(s, loadMode, lis, adInfo);
            }

            @Override
            public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

            }
        };
    }

    /**
     * MTG Reward 监听
     *
     * @param handler 激励视频handler
     * @param adInfo  广告配置参数
     * @param loadMode  模式 构造监听中，FETCH_ONLY则缓存handler，FETCH_AND_SHOW则调用显示
     * @return RewardVideoListener 监听
     */
    private RewardVideoListener getRewardListener(Object handler, AdInfo adInfo, String loadMode, BaseZxRewardListener lis) {
        // Reward-video counterpart of getInterstitialListener. Loading completes at
        // onVideoLoadSuccess, and FETCH_ONLY always caches into the reward map.
        return new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                // lis.onADLoad runs before the handler is saved or shown, in both modes.
                lis.onADLoad(MTG.this, adInfo);
                switch (loadMode) {
                    case "FETCH_ONLY":
                        saveReward(adInfo.getMapPid(), handler);
                        break;
                    case "FETCH_AND_SHOW":
                        if (handler instanceof MBRewardVideoHandler) {
                            ((MBRewardVideoHandler) handler).show();
                        } else if (handler instanceof MBBidRewardVideoHandler) {
                            ((MBBidRewardVideoHandler) handler).showFromBid();
                        }
                        break;
                    default:
                }
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                onLoadAdError(s, loadMode, lis, adInfo);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                lis.onADExpose(MTG.this, adInfo);
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                lis.onVideoPlayError(MTG.this, new ZxError("-1", s), adInfo);
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                // Close is always reported; the reward follows only when the video was watched to
                // the end.
                lis.onADClose(MTG.this, adInfo);
                if (rewardInfo.isCompleteView()) {
                    lis.onReward(MTG.this, Collections.emptyMap(), adInfo);
                }
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                lis.onADClick(MTG.this, adInfo);
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                lis.onVideoComplete(MTG.this, adInfo);
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {

            }
        };
    }

    /**
     * A direct handler is shown at once. Any other non-null ad is treated as a bidding
     * placeholder: a bid handler is built, and its listener runs in FETCH_AND_SHOW mode. A null ad
     * returns true without doing anything.
     */
    @Override
    public boolean onShowInterstitial(Activity activity, AdInfo adInfo, @Nullable Object ad, BaseZxRewardListener lis) {
        //一般的fetch
        if (ad instanceof MBNewInterstitialHandler) {
            ((MBNewInterstitialHandler) ad).show();
        } else {//竞价
            if (null != ad) {
                String mapPid = adInfo.getMapPid();
                // Returning false here, for example after clearFilledBiddingAd has removed the
                // response, tells the caller that nothing will be shown.
                if (!bidResponsedMap.containsKey(mapPid)) {
                    return false;
                }
                MBBidInterstitialVideoHandler mbBidNewInterstitialHandler;
                mbBidNewInterstitialHandler = new MBBidInterstitialVideoHandler(activity, mapPid.split("@@")[0], mapPid.split("@@")[1]);
                //透传使用
                mbBidNewInterstitialHandler.setInterstitialVideoListener(getInterstitialListener(mbBidNewInterstitialHandler, adInfo, "FETCH_AND_SHOW", lis));
                BidResponsed bidResponsed = bidResponsedMap.get(mapPid);
                String bidToken = bidResponsed.getBidToken();
                // Nothing appears yet. The ad shows later, when onResourceLoadSuccess calls
                // showFromBid.
                mbBidNewInterstitialHandler.loadFromBid(bidToken);
            }
        }
        return true;
    }

    @Override
    public boolean onShowReward(Activity activity, AdInfo adInfo, @Nullable Object ad, BaseZxRewardListener lis) {

        // When the interstitial path returns false, execution falls through to the reward path
        // with the same ad. That path returns false too if the bid response is missing.
        if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()) {
            boolean b = onShowInterstitial(activity, adInfo, ad, lis);
            if (b) {
                return true;
            }
        }

        //一般的fetch
        if (ad instanceof MBRewardVideoHandler) {
            ((MBRewardVideoHandler) ad).show();
        } else {//竞价
            if (null != ad) {
                String mapPid = adInfo.getMapPid();
                if (!bidResponsedMap.containsKey(mapPid)) {
                    return false;
                }
                // The reward bid handler is built per show and loaded from the stored token.
                // onVideoLoadSuccess then calls showFromBid.
                MBBidRewardVideoHandler mbBidRewardVideoHandler = new MBBidRewardVideoHandler(activity, mapPid.split("@@")[0], mapPid.split("@@")[1]);
                //透传使用
                mbBidRewardVideoHandler.setRewardVideoListener(getRewardListener(mbBidRewardVideoHandler, adInfo, "FETCH_AND_SHOW", lis));
                BidResponsed bidResponsed = bidResponsedMap.get(mapPid);
                String bidToken = bidResponsed.getBidToken();
                mbBidRewardVideoHandler.loadFromBid(bidToken);
            }
        }
        return true;
    }

    @Override
    public boolean onShowSplash(AdInfo adInfo, ViewGroup viewGroup, @Nullable Object ad, BaseZxSplashListener lis) {
        if (AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()) {
            // Uses the same callback adapter as onLoadSplash, so that interstitial events reach
            // the splash listener.
            boolean b = onShowInterstitial((Activity) viewGroup.getContext(), adInfo, ad, new BaseZxRewardListener() {
                @Override
                public void onLoaded() {//预加载成功
                    lis.onLoaded();
                }

                @Override
                public void onPreloading() {
                    lis.onPreloading();
                }

                @Override
                public void onPreLoadADError(ZxError zxError) {//预加载失败
                    lis.onPreLoadNoAD(zxError);
                }

                @Override
                public void onADLoad() {//加载成功
                    lis.onADLoaded(0);
                }

                @Override
                public void onNoAD(ZxError zxError) {//加载失败
                    lis.onNoAD(zxError);
                }

                @Override
                public void onReward(@NonNull Map<String, Object> map) {

                }

                @Override
                public void onAdSkip(float v) {

                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoPlayError(ZxError zxError) {

                }

                @Override
                public void onADExpose() {//曝光
                    lis.onADExposure();
                }

                @Override
                public void onADClose() {//关闭
                    lis.onADDismissed();
                }

                @Override
                public void onADClick() {//点击
                    lis.onADClicked();
                }
            });
            if (b) {
                return true;
            }
        }
        // Only a real MBSplashHandler can be shown here. A plain placeholder Object, such as the
        // one saveSplash receives from an express interstitial bid, returns false.
        if (ad instanceof MBSplashHandler) {
            //根据广告信息展示
            String mappedId = adInfo.getMapPid();
            // A stored bid response means the handler came from bidding and must load with its
            // token. Without one, the handler was preloaded under FETCH_ONLY and is shown
            // directly.
            if (bidResponsedMap.containsKey(mappedId)) {
                ((MBSplashHandler) ad).loadAndShowByToken(bidResponsedMap.get(adInfo.getMapPid()).getBidToken(), viewGroup);
            } else {
                ((MBSplashHandler) ad).show(viewGroup);
            }
        } else {
            return false;
        }
        return true;
    }


    /**
     * Used for reward and interstitial load errors. FETCH_ONLY reports a preload error and
     * FETCH_AND_SHOW reports no ad; any other mode reports nothing. The error code is always "-1".
     */
    private void onLoadAdError(String s, String loadMode, BaseZxRewardListener lis, AdInfo adInfo) {
        switch (loadMode) {
            case "FETCH_ONLY":
                lis.onPreLoadADError(MTG.this, new ZxError("-1", s), adInfo);
                break;
            case "FETCH_AND_SHOW":
                lis.onNoAD(MTG.this, new ZxError("-1", s), adInfo);
            default:
        }
    }


    /**
     * Splash version of onLoadAdError, with the same mode rules and code "-1".
     */
    private void onLoadSplashError(String s, String loadMode, BaseZxSplashListener lis, AdInfo adInfo) {
        switch (loadMode) {
            case "FETCH_ONLY":
                lis.onPreLoadNoAD(MTG.this, new ZxError("-1", s), adInfo);
                break;
            case "FETCH_AND_SHOW":
                lis.onNoAD(MTG.this, new ZxError("-1", s), adInfo);
            default:
        }
    }

    @Override
    public void clearFilledBiddingAd(String pid, String mappingId) {
        // The base class clears its own state first. Removing the response afterwards means
        // getCpmByPid falls back to the base cpm, the bidding notices do nothing, and the show
        // paths return false for this id.
        super.clearFilledBiddingAd(pid, mappingId);
        bidResponsedMap.remove(mappingId);
    }
}
