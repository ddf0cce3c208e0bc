/*
 * Adapts the mobads SDK to the league-member contract of BaseLeagueMember, so splash, reward,
 * interstitial ("Illustration") and banner ads can be loaded, cached, shown and reported in
 * bidding. Loads run in FETCH_ONLY mode, which stores the ready ad in the base class maps under
 * its mapped pid for a later onShow call, or in FETCH_AND_SHOW mode, which displays the ad as soon
 * as it is ready. Reward and splash slots whose ad type is the express interstitial are routed
 * through onLoadInterstitial, so a slot map can hold either the native ad class or an
 * ExpressInterstitialAd, and readers tell them apart with instanceof. The bidding notifications
 * send the result to the stored ad and keep the latest winner in splashWinner or rewardWinner,
 * which the next load of a bidding position adds to its request.
 */
package com.zx.sdk.league.member.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.google.gson.Gson;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxShortVideoListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.Winner;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.view.widget.BaseNewsAdView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fourth type argument makes interstitialMap hold ExpressInterstitialAd; the other three maps
 * are typed Object and may hold different ad classes per slot.
 */
public class BaiDu extends BaseLeagueMember<Object,Object,Object,ExpressInterstitialAd> {

    /**
     * Each winner starts from Winner.load with its key, is replaced by notifyBiddingLose or
     * notifyBiddingWin, and is read when the next splash or reward request for a bidding position
     * is built.
     */
    private Winner splashWinner = Winner.load("splashWinner");
    private Winner rewardWinner =  Winner.load("rewardWinner");

    /**
     * Clears every child view from the given group, dropping whatever banner it was showing.
     */
    private void dismissBanner(ViewGroup viewGroup) {
        viewGroup.removeAllViews();
    }

    /**
     * Maps a competing league name to the numeric value sent under "adn" in bidding results: "ks"
     * gives 3, "sig" gives 4, and any other name gives 10. The switch needs a non-null league
     * string.
     */
    private Integer getAdn(String league) {
        switch (league) {
            case "ks":
                return 3;
            case "sig":
                return 4;
            default:
                return 10;
        }
    }

    /**
     * Starts from the base class price and replaces it with the eCPM level of any stored ad for
     * this pid, then caches the result.
     */
    @Override
    public int getCpmByPid(String type, String pid) {
        int adPrice = super.getCpmByPid(type, pid);
        try {
            // The cases fall through on purpose, so a "splash" query also checks the reward,
            // Illustration and banner maps for the same pid, and whichever map checked last holds
            // the pid sets the returned price; "banner" checks only the banner map, and any other
            // type keeps the base price.
            switch (type) {
                case "splash":
                    if (splashMap.containsKey(pid)) {
                        Object splashAd = splashMap.get(pid);
                        if (splashAd instanceof SplashAd){
                            // getECPMLevel returns a string; a value that does not parse throws,
                            // and the catch below leaves adPrice as it stood before the failing
                            // parse.
                            adPrice = Integer.parseInt(((SplashAd) splashAd).getECPMLevel());
                        }else if (splashAd instanceof ExpressInterstitialAd){
                            adPrice = Integer.parseInt(((ExpressInterstitialAd) splashAd).getECPMLevel());
                        }
                    }
                    //noinspection fallthrough
                case "reward":
                    if (rewardMap.containsKey(pid)) {
                        Object rewardAd = rewardMap.get(pid);
                        if (rewardAd instanceof RewardVideoAd) {
                            adPrice = Integer.parseInt(((RewardVideoAd) rewardAd).getECPMLevel());
                        }else if(rewardAd instanceof ExpressInterstitialAd){
                            adPrice = Integer.parseInt(((ExpressInterstitialAd) rewardAd).getECPMLevel());
                        }
                    }
                    //noinspection fallthrough
                case "Illustration":
                    // interstitialMap is typed to ExpressInterstitialAd, so no instanceof check is
                    // needed here.
                    if (interstitialMap.containsKey(pid)) {
                        ExpressInterstitialAd interAd = interstitialMap.get(pid);
                        adPrice = Integer.parseInt(interAd.getECPMLevel());
                    }
                case "banner":
                    if (bannerMap.containsKey(pid)) {
                        Object bannerAd = bannerMap.get(pid);
                        if (bannerAd instanceof ExpressResponse){
                            adPrice = Integer.parseInt(((ExpressResponse) bannerAd).getECPMLevel());
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            LogHelper.d("Bd getCpmByPid exception "+e.getMessage());
        }
        // The cache key joins type and pid with no separator, for example type "reward" and pid
        // "123" give "reward123".
        cpmCache.put(""+type+pid, adPrice);
        return adPrice;
    }

    /**
     * Turns the SDK lose reason into the reason code sent to the ad: NO_AD gives "100", and every
     * other reason gives "203".
     */
    public String getLoseReason(ZxSDK.LoseReason loseReason) {

        switch (loseReason) {
            case NO_AD:
                return "100";
            default:
                return "203";
        }

    }

    @Override
    public String getName() {
        return "bd";
    }

    /**
     * Builds the lose report, records who won, and passes the report to the stored ad through
     * biddingFail.
     */
    @Override
    public void notifyBiddingLose(String type, String pid,
                                  ReadyAdPosition readyAdPosition,
                                  ZxSDK.LoseReason loseReason) {
        Map<String, Object> winInfo = new LinkedHashMap<>();

        // With no winning position the report carries only reason and timing, with no "ecpm" or
        // "adn" entries.
        if (readyAdPosition != null) {
            winInfo.put("ecpm", readyAdPosition.getCpm());
            winInfo.put("adn", getAdn(readyAdPosition.getLeague()));
        }
        winInfo.put("reason", getLoseReason(loseReason));
        winInfo.put("ad_t", 3);
        // ad_time is in whole seconds, so a clock of 12,345 ms becomes 12.
        winInfo.put("ad_time", System.currentTimeMillis() / 1000);
        winInfo.put("bid_t", 3);

        // For reward and splash the stored ad may be the native ad class or an
        // ExpressInterstitialAd, so both are handled; a pid with nothing stored returns early and
        // records no winner.
        if ("reward".equals(type)) {
            Object ad = rewardMap.get(pid);
            if (ad == null) {
                return;
            }
            if (readyAdPosition != null) {
                // Remembering the winner lets the next bidding reward load attach its dsp and cpm
                // through the custom extras in onLoadReward.
                rewardWinner = new Winner("rewardWinner", readyAdPosition.getLeague(), readyAdPosition.getCpm());
            }

            if(ad instanceof RewardVideoAd){
                ((RewardVideoAd)ad).biddingFail(winInfo,null);
            }else  if(ad instanceof ExpressInterstitialAd){
                ((ExpressInterstitialAd)ad).biddingFail(winInfo,null);
            }
        } else if ("splash".equals(type)) {
            Object ad = splashMap.get(pid);
            if (ad == null) {
                return;
            }
            if (readyAdPosition != null) {
                splashWinner = new Winner("splashWinner", readyAdPosition.getLeague(), readyAdPosition.getCpm());
            }

            if(ad instanceof SplashAd){
                ((SplashAd)ad).biddingFail(winInfo,null);
            }else  if(ad instanceof ExpressInterstitialAd){
                ((ExpressInterstitialAd)ad).biddingFail(winInfo,null);
            }
        } else if ("Illustration".equals(type)) {
            ExpressInterstitialAd ad = interstitialMap.get(pid);
            if (ad == null) {
                return;
            }
            ad.biddingFail(winInfo, null);
        } else if ("banner".equals(type)) {
            // A banner entry that is not an ExpressResponse, or a missing one, is skipped without
            // a report.
            Object ad = bannerMap.get(pid);
            if(ad instanceof ExpressResponse){
                ((ExpressResponse)ad).biddingFail(winInfo, null);
            }
        }

        // getCpmByPid here also refreshes cpmCache for this type and pid as a side effect of
        // logging.
        LogHelper.d(getName(),
                "notifyBiddingLose",pid,"selfPrice =" + getCpmByPid(type, pid),
                "WinnerPrice = "+(readyAdPosition != null ? readyAdPosition.getCpm() : null),"winInfo = "+winInfo);
    }

    /**
     * Reports a win to the stored ad through biddingSuccess, passing the loser's price as the
     * eCPM, and records this member as the current winner.
     */
    @Override
    public void notifyBiddingWin(String type, String pid,
                                 @Nullable ReadyAdPosition loserReadyAdInfo) {
        Map<String, Object> winInfo = new LinkedHashMap<>();
        // With no loser the eCPM reported is the string "0"; here the price is sent as a string,
        // while the lose report puts the cpm value in as it is.
        String cpm = "0";
        if (loserReadyAdInfo != null) {
            cpm = String.valueOf(loserReadyAdInfo.getCpm());
            winInfo.put("adn", getAdn(loserReadyAdInfo.getLeague()));
        }
        winInfo.put("ecpm",cpm );
        winInfo.put("ad_t", 4);
        winInfo.put("ad_time", System.currentTimeMillis() / 1000);
        winInfo.put("bid_t", 3);

        if ("reward".equals(type)) {
            Object ad = rewardMap.get(pid);
            if (ad == null) {
                return;
            }
            // The winner is recorded under the name "bd", matching getName, with the price read
            // back through getCpmByPid.
            rewardWinner = new Winner("rewardWinner", "bd", getCpmByPid(type, pid));
            if(ad instanceof RewardVideoAd){
                ((RewardVideoAd)ad).biddingSuccess(winInfo,null);
            }else  if(ad instanceof ExpressInterstitialAd){
                ((ExpressInterstitialAd)ad).biddingSuccess(winInfo,null);
            }
        } else if ("splash".equals(type)) {
            Object ad = splashMap.get(pid);
            splashWinner = new Winner("splashWinner", "bd", getCpmByPid(type, pid));
            if(ad instanceof SplashAd){
                ((SplashAd)ad).biddingSuccess(winInfo,null);
            }else  if(ad instanceof ExpressInterstitialAd){
                ((ExpressInterstitialAd)ad).biddingSuccess(winInfo,null);
            }
        } else if ("Illustration".equals(type)) {
            ExpressInterstitialAd ad = interstitialMap.get(pid);
            if (ad == null) {
                return;
            }
            ad.biddingSuccess(winInfo, null);
        } else if ("banner".equals(type)) {
            Object ad = bannerMap.get(pid);
            if(ad instanceof ExpressResponse){
                ((ExpressResponse)ad).biddingSuccess(winInfo, null);
            }
        }

        LogHelper.d(getName(),
                "notifyBiddingWin",pid,"selfPrice =" + getCpmByPid(type, pid),
                "LoserPrice = "+cpm);
    }

    /**
     * Hands news-feed rendering to BaiduNewsAdView, built from the context and ad info it is
     * given.
     */
    @Override
    public BaseNewsAdView onGetNewsView(Context context, AdInfo adInfo) {
        return new BaiduNewsAdView(context,adInfo);
    }

    /**
     * Creates the short-video fragment and passes the slot's mapped app id in its arguments under
     * the key "appId".
     */
    @Override
    public Fragment onGetShortVideoFragment(BaseZxShortVideoListener baseZxShortVideoListener, AdInfo adInfo) {
        Fragment fragment = new BaiduFragment();

        Bundle bundle = new Bundle();
        bundle.putString("appId",adInfo.getMapAppid());
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Sets up the SDK once with the given app id and the app name from ZxSDK; the config is built
     * with ZxSDK.getContext() and not the context argument.
     */
    @Override
    public void onInit(Context context, String appid, boolean isDebug) {
        new BDAdConfig.Builder()
                .setAppName(ZxSDK.getAppName())
                .setAppsid(appid)
                .setHttps(false)
                .setDialogParams(
                        new BDDialogParams.Builder()
                                .setDlDialogType(0)
                                .setDlDialogAnimStyle(0)
                                .build()
                ).build(ZxSDK.getContext()).init();
        // These permission switches are set after init and let the SDK read device id, location,
        // storage and the installed app list.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
    }

    /**
     * Loads an express interstitial for any display kind; the display field of adInfo decides
     * where a FETCH_ONLY result is saved and whether closing it grants a reward.
     */
    @Override
    public void onLoadInterstitial(Activity activity,
                                   AdInfo adInfo,
                                   final String mode,
                                   final String timeOut,
                                   final BaseZxRewardListener listener) {
        final RequestParameters requestParameters = new RequestParameters.Builder().build();
        ExpressInterstitialAd expressInterstitialAd = new ExpressInterstitialAd(activity, adInfo.getMapPid());
        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onLpClosed() {

            }

            @Override
            public void onAdFailed(int errorCode, String msg) {
                // Only the two known modes reach the listener; with any other mode a failure is
                // reported solely to the ad through biddingFail below.
                switch (mode) {
                    case "FETCH_ONLY":
                        listener.onPreLoadADError(BaiDu.this,new ZxError(""+errorCode, msg), adInfo);
                        break;
                    case "FETCH_AND_SHOW":
                        listener.onNoAD(BaiDu.this,new ZxError(""+errorCode, msg), adInfo);
                        break;
                }
                // Each failure path sends a no-ad report with reason "100", the same code
                // getLoseReason gives for NO_AD.
                Map<String, Object> winInfo = new LinkedHashMap<>();
                winInfo.put("reason", "100");
                winInfo.put("ad_t", 3);
                winInfo.put("ad_time", System.currentTimeMillis() / 1000);
                winInfo.put("bid_t", 3);
                expressInterstitialAd.biddingFail(winInfo, null);
            }

            @Override
            public void onAdClick() {
                listener.onADClick(BaiDu.this,adInfo);
            }

            @Override
            public void onADLoaded() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            // When the interstitial stands in for a reward slot, closing it counts as earning the
            // reward, so onReward with an empty map is sent before onADClose.
            @Override
            public void onAdClose() {
                if("reward".equals(adInfo.getDisplay())){
                    listener.onReward(BaiDu.this, Collections.<String, Object>emptyMap(),adInfo);
                }
                listener.onADClose(BaiDu.this, adInfo);
            }

            @Override
            public void onNoAd(int i, String s) {
                switch (mode) {
                    case "FETCH_ONLY":
                        listener.onPreLoadADError(BaiDu.this,new ZxError("" + i, s), adInfo);
                        break;
                    case "FETCH_AND_SHOW":
                        listener.onNoAD(BaiDu.this,new ZxError("" + i, s), adInfo);
                        break;
                }
                Map<String, Object> winInfo = new LinkedHashMap<>();
                winInfo.put("reason", "100");
                winInfo.put("ad_t", 3);
                winInfo.put("ad_time", System.currentTimeMillis() / 1000);
                winInfo.put("bid_t", 3);
                expressInterstitialAd.biddingFail(winInfo, null);
            }

            @Override
            public void onADExposed() {
                listener.onADExpose(BaiDu.this, adInfo);
            }

            @Override
            public void onADExposureFailed() {

            }

            // Success is reported only when the cached ad reports ready; otherwise the load is
            // treated as no ad and reported as a failed bid.
            @Override
            public void onAdCacheSuccess() {
                if (expressInterstitialAd.isReady()) {
                    listener.onADLoad(BaiDu.this, adInfo);
                    switch (mode) {
                        case "FETCH_ONLY":
                            // The ad is saved in the map matching its display kind; a display
                            // value other than splash, reward or Illustration is not saved, and a
                            // splash entry is saved with no container.
                            if("splash".equals(adInfo.getDisplay())){
                                saveSplash(adInfo.getMapPid(),expressInterstitialAd,null);
                            }else if("reward".equals(adInfo.getDisplay())){
                                saveReward(adInfo.getMapPid(),expressInterstitialAd);
                            }else  if("Illustration".equals(adInfo.getDisplay())){
                                saveInterstitial(adInfo.getMapPid(),expressInterstitialAd);
                            }
                            break;
                        case "FETCH_AND_SHOW":
                            // FETCH_AND_SHOW shows the ad as soon as it is cached, so nothing is
                            // stored for a later onShow call.
                            expressInterstitialAd.show();
                            break;
                    }


                } else {
                    listener.onNoAD(BaiDu.this,new ZxError("-1","isNotReady"), adInfo);
                    Map<String, Object> winInfo = new LinkedHashMap<>();
                    winInfo.put("reason", "100");
                    winInfo.put("ad_t", 3);
                    winInfo.put("ad_time", System.currentTimeMillis() / 1000);
                    winInfo.put("bid_t", 3);
                    expressInterstitialAd.biddingFail(winInfo, null);
                }
            }

            @Override
            public void onAdCacheFailed() {
                switch (mode) {
                    case "FETCH_ONLY":
                        listener.onPreLoadADError(BaiDu.this,new ZxError("-1", "onAdCacheFailed"), adInfo);
                        break;
                    case "FETCH_AND_SHOW":
                        listener.onNoAD(BaiDu.this,new ZxError("-1", "onAdCacheFailed"), adInfo);
                        break;
                }
                Map<String, Object> winInfo = new LinkedHashMap<>();
                winInfo.put("reason", "100");
                winInfo.put("ad_t", 3);
                winInfo.put("ad_time", System.currentTimeMillis() / 1000);
                winInfo.put("bid_t", 3);
                expressInterstitialAd.biddingFail(winInfo, null);
            }
        });
        expressInterstitialAd.setDownloadListener(new ExpressInterstitialAd.InterAdDownloadWindowListener() {
            @Override
            public void onADPermissionShow() {

            }

            @Override
            public void onADPermissionClose() {

            }

            @Override
            public void adDownloadWindowShow() {

            }

            @Override
            public void adDownloadWindowClose() {

            }

            @Override
            public void onADPrivacyClick() {

            }

            @Override
            public void onADPrivacyClose() {

            }
        });
        // Listeners and request parameters are all set before load, so every callback of this
        // request reaches them.
        expressInterstitialAd.setDialogFrame(false);
        expressInterstitialAd.setRequestParameters(requestParameters);
        expressInterstitialAd.load();
    }



    /**
     * Loads a rewarded video, or hands express interstitial slots to onLoadInterstitial with the
     * same listener.
     */
    @Override
    public void onLoadReward(final Activity activity,
                             final AdInfo adInfo,
                             final String mode,
                             String timeOut,
                             final BaseZxRewardListener listener) {


        if(AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()){
            onLoadInterstitial(activity,adInfo,mode,timeOut,listener);
            return;
        }

        // holder so the listener can reach the ad created together with it
        final RewardVideoAd[] rewardVideoAdContainer = new RewardVideoAd[1];
        rewardVideoAdContainer[0] = new RewardVideoAd(activity,
                        adInfo.getMapPid(),
                        new RewardVideoAd.RewardVideoAdListener() {

                            @Override
                            public void onAdClick() {
                                listener.onADClick(BaiDu.this, adInfo);
                            }

                            @Override
                            public void onVideoDownloadSuccess() {

                            }

                            @Override
                            public void onVideoDownloadFailed() {

                            }

                            @Override
                            public void playCompletion() {
                                listener.onVideoComplete(BaiDu.this, adInfo);
                            }

                            @Override
                            public void onAdClose(float v) {
                                listener.onADClose(BaiDu.this, adInfo);
                            }

                            @Override
                            public void onAdFailed(String s) {
                                switch (mode) {
                                    case "FETCH_ONLY":
                                        listener.onPreLoadADError(BaiDu.this,new ZxError("-1", s), adInfo);
                                        break;
                                    case "FETCH_AND_SHOW":
                                        listener.onNoAD(BaiDu.this,new ZxError("-1", s), adInfo);
                                        break;
                                }

                                Map<String, Object> winInfo = new LinkedHashMap<>();
                                winInfo.put("reason", "100");
                                winInfo.put("ad_t", 3);
                                winInfo.put("ad_time", System.currentTimeMillis() / 1000);
                                winInfo.put("bid_t", 3);
                                rewardVideoAdContainer[0].biddingFail(winInfo, null);
                            }

                            @Override
                            public void onRewardVerify(boolean b) {
                                // Only a verified completion grants the reward; a false
                                // verification sends nothing to the listener.
                                if(b){
                                    listener.onReward(BaiDu.this, Collections.<String, Object>emptyMap(), adInfo);
                                }
                            }
                            @Override
                            public void onAdShow() {
                                listener.onADExpose(BaiDu.this, adInfo);
                            }

                            @Override
                            public void onAdLoaded() {
                                // The ready check guards both the store and the immediate show; an
                                // ad that loaded but is not ready is turned into a no-ad report
                                // and a failed bid.
                                if(rewardVideoAdContainer[0].isReady()){
                                    listener.onADLoad(BaiDu.this, adInfo);
                                    switch (mode) {
                                        case "FETCH_ONLY":
                                            saveReward(adInfo.getMapPid(), rewardVideoAdContainer[0]);
                                            break;
                                        case "FETCH_AND_SHOW":
                                            rewardVideoAdContainer[0].show();
                                            break;
                                    }
                                }else{
                                    listener.onNoAD(BaiDu.this,new ZxError("-1","isNotReady"), adInfo);
                                    Map<String, Object> winInfo = new LinkedHashMap<>();
                                    winInfo.put("reason","100");
                                    winInfo.put("ad_t",3);
                                    winInfo.put("ad_time",System.currentTimeMillis()/1000);
                                    winInfo.put("bid_t",3);
                                    rewardVideoAdContainer[0].biddingFail(winInfo, null);
                                }
                            }

                            @Override
                            public void onAdSkip(float v) {
                                listener.onAdSkip(BaiDu.this, v, adInfo);
                            }
                        },
                        false);
        final RewardVideoAd rewardVideoAd = rewardVideoAdContainer[0];
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // Only bidding positions with a recorded reward winner carry the winner's dsp and cpm as
        // custom extras "A" and "B"; other loads keep the default parameters.
        if(rewardWinner!=null && adInfo.isBiddingPosition()){
            RequestParameters parameters = new RequestParameters.Builder()
                    .addCustExt("A", rewardWinner.getDsp())
                    .addCustExt("B", rewardWinner.getCpm())
                    .build();
            rewardVideoAd.setRequestParameters(parameters);
        }
        // The SDK user id and the whole AdInfo as JSON via Gson are attached to the ad before
        // load, so they go with this request.
        rewardVideoAd.setUserId(ZxSDK.getUid());
        rewardVideoAd.setExtraInfo(new Gson().toJson(adInfo));
        rewardVideoAd.setShowDialogOnSkip(false);
        rewardVideoAd.load();
    }


    /**
     * Loads a splash ad into the given container, or, for express interstitial slots, runs an
     * interstitial load whose reward-style callbacks are forwarded to the splash listener.
     */
    @Override
    public void onLoadSplash(final AdInfo adInfo,
                             final ViewGroup container,
                             final String mode,
                             String timeOutMills,
                             final BaseZxSplashListener listener) {

        if(AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD == adInfo.getAdType()){
            // The container's context is cast to Activity, so this path needs a container hosted
            // directly in an Activity.
            onLoadInterstitial((Activity)container.getContext(),adInfo,mode,timeOutMills,new BaseZxRewardListener() {
                @Override
                public void onVideoCached() {

                }

                @Override
                public void onADClick() {
                    listener.onADClicked();
                }

                @Override
                public void onLoaded() {
                    listener.onLoaded();
                }

                @Override
                public void onPreLoadADError(ZxError zxError) {
                    listener.onPreLoadNoAD(zxError);
                }

                @Override
                public void onADClose() {
                    listener.onADDismissed();
                }

                @Override
                public void onVideoPlayError(ZxError zxError) {

                }

                @Override
                public void onPreloading() {
                    listener.onPreloading();
                }

                @Override
                public void onNoAD(ZxError zxError) {
                    listener.onNoAD(zxError);
                }

                @Override
                public void onAdSkip(float f) {

                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                @Override
                public void onADExpose() {
                    listener.onADExposure();
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onADLoad() {
                    // The forwarded load reports 0L here, while the native splash path below
                    // reports -1L.
                    listener.onADLoaded(0L);
                }

                @Override
                public void onReward(@NonNull Map<String, Object> map) {

                }
            });
            return;
        }

        // A one-element holder lets the listener, created inside the constructor call, reach the
        // SplashAd it belongs to.
        final SplashAd[] splashAd = new SplashAd[1];

        // The timeout extra is the fixed string "4200" and is set regardless of timeOutMills.
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .addExtra("timeout", "4200")
                .addExtra("displayDownloadInfo","true")
                .addExtra("use_dialog_frame","true");

        // As in onLoadReward, bidding positions with a recorded splash winner add its dsp and cpm
        // as custom extras "A" and "B".
        if(splashWinner!=null && adInfo.isBiddingPosition()){
            builder.addCustExt("A",splashWinner.getDsp())
                    .addCustExt("B",splashWinner.getCpm());
        }

        splashAd[0] = new SplashAd(
                container.getContext(),
                adInfo.getMapPid(),
                builder.build(),
                new SplashInteractionListener() {
                    @Override

                    public void onAdCacheSuccess() {
                    }

                    @Override
                    public void onAdCacheFailed() {
                    }

                    public void onAdDismissed() {
                        listener.onADDismissed(BaiDu.this, adInfo);
                    }

                    public void onAdPresent() {
                    }

                    public void onAdFailed(String s) {
                        switch (mode) {
                            case "FETCH_ONLY":
                                listener.onPreLoadNoAD(BaiDu.this,new ZxError("-1", s), adInfo);
                                break;
                            case "FETCH_AND_SHOW":
                                listener.onNoAD(BaiDu.this,new ZxError("-1", s), adInfo);
                                break;
                        }

                        Map<String, Object> winInfo = new LinkedHashMap<>();
                        winInfo.put("reason", "100");
                        winInfo.put("ad_t", 3);
                        winInfo.put("ad_time", System.currentTimeMillis() / 1000);
                        winInfo.put("bid_t", 3);
                        splashAd[0].biddingFail(winInfo, null);
                    }

                    public void onAdClick() {
                        listener.onADClicked(BaiDu.this, adInfo);
                    }

                    // Closing the landing page is also reported as a dismissal of the splash.
                    public void onLpClosed() {
                        listener.onADDismissed(BaiDu.this, adInfo);
                    }

                    // FETCH_ONLY stores the ad with its container for onShowSplash; FETCH_AND_SHOW
                    // does nothing here because loadAndShow below already displays it.
                    @Override
                    public void onADLoaded() {
                        listener.onADLoaded(BaiDu.this,-1L,adInfo);
                        switch (mode) {
                            case "FETCH_ONLY":
                                saveSplash(adInfo.getMapPid(), splashAd[0], container);
                                break;
                            case "FETCH_AND_SHOW":
                                break;
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        listener.onADExposure(BaiDu.this, adInfo);
                    }

                    @Override
                    public void onAdSkip() {

                    }
                });
        // The mode decides whether the ad is only fetched or fetched and drawn straight into the
        // container; any other mode starts no request.
        switch (mode) {
            case "FETCH_ONLY":
                splashAd[0].load();
                break;
            case "FETCH_AND_SHOW":
                splashAd[0].loadAndShow(container);
                break;
        }
    }

    /**
     * Shows a stored reward entry by its runtime type and returns true once it has been
     * dispatched; null or any other type returns false.
     */
    @Override
    public boolean onShowReward(Activity activity,
                                AdInfo adInfo,
                                @Nullable Object o,
                                BaseZxRewardListener listener) {
        if(o instanceof RewardVideoAd){
            ((RewardVideoAd) o).show();
            return true;
        }else if(o instanceof ExpressInterstitialAd){
            onShowInterstitial(activity,adInfo,(ExpressInterstitialAd)o,listener);
            return true;
        }
        return false;
    }

    /**
     * Returns false when the stored splash is not ready or is of another type, including null, so
     * the caller can handle the ad as not shown.
     */
    @Override
    public boolean onShowSplash(AdInfo adInfo,
                                ViewGroup container,
                                @Nullable Object o,
                                BaseZxSplashListener listener) {

        if(o instanceof SplashAd){
            SplashAd splashAd = (SplashAd) o;
            if (splashAd.isReady()){
                splashAd.show(container);
                return true;
            }
        }else if(o instanceof ExpressInterstitialAd){
            ((ExpressInterstitialAd) o).show((Activity) container.getContext());
            return true;
        }
        return false;
    }

    /**
     * Any Throwable from show, including one caused by a null ad, is caught and reported as false,
     * so the caller sees a failed show and not an exception.
     */
    @Override
    public boolean onShowInterstitial(Activity activity,
                                      AdInfo adInfo,
                                      @Nullable ExpressInterstitialAd ad,
                                      BaseZxRewardListener listener) {
        try{
            ad.show(activity);
            return true;
        }catch (Throwable e){
            return false;
        }
    }
}
