/*
 * Adapts the GDT ad SDK to the shared league-member contract for splash, rewarded-video and banner
 * ads, plus bidding results. Each load method builds an SDK ad whose anonymous listener forwards
 * every SDK event to the caller's Zx listener, passing this member and the AdInfo. A loaded splash
 * is always stored in the inherited splashMap. A loaded reward is stored in rewardMap only in
 * "FETCH_ONLY" mode, and in "FETCH_AND_SHOW" mode the ad is shown at once. getCpmByPid,
 * isPreResReady and the win/lose notifiers read those maps by pid, so they can only act on ads
 * already stored there.
 */
package com.zx.sdk.league.member;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxBannerListener;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.UiHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The four type arguments fix the ad object types the base class stores and hands back: SplashAD,
 * RewardVideoAD, UnifiedBannerView, and Object for the interstitial slot that onShowInterstitial
 * receives.
 */
public class QQ extends BaseLeagueMember<SplashAD, RewardVideoAD, UnifiedBannerView, Object> {

    @Override
    public String getName() {
        // notifyBiddingLose compares this key, ignoring case, with the winner's league to choose
        // the adnId it reports.
        return "qq";
    }

    @Override
    public void onInit(Context context, String userSetAppId, boolean isDebugDevice) {
        // Install-status collection is a global SDK setting, so it is switched on before
        // GDTAdSdk.init, and only when the ZxSDK app id equals "1021".
        if ("1021".equals(ZxSDK.getAppId())) {
            GlobalSetting.setEnableCollectAppInstallStatus(true);
        }
        GDTAdSdk.init(context, userSetAppId);
    }

    @Override
    public int getCpmByPid(String sdkAdPosition, String pid) {
        // Starting from the base class value means a pid with no stored ad still returns a cpm.
        int cpm = super.getCpmByPid(sdkAdPosition, pid);
        switch (sdkAdPosition) {
            case "splash":
                if (splashMap.get(pid) != null) {
                    cpm = splashMap.get(pid).getECPM();
                }
            case "reward":
                if (rewardMap.get(pid) != null) {
                    cpm = rewardMap.get(pid).getECPM();
                }
        }
        // The value is cached under position followed by pid, e.g. "splash" and "9001" give the
        // key "splash9001".
        cpmCache.put(sdkAdPosition + pid, cpm);
        return cpm;
    }

    @Override
    public void onLoadSplash(AdInfo adInfo, ViewGroup container, final String mode, final String type, final BaseZxSplashListener listener) {
        // A one-element array lets the anonymous listener reach the SplashAD, which is assigned
        // only after its constructor returns.
        final SplashAD[] splashAD = new SplashAD[1];
        // The trailing 5000 argument is the fetch delay in milliseconds given to the SDK.
        splashAD[0] = new SplashAD(context, adInfo.getMapPid(), new SplashADListener() {

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The splash is saved in every mode, so isPreResReady, getCpmByPid and the bidding
                // notifiers can find it by pid.
                saveSplash(adInfo.getMapPid(), splashAD[0], container);
                if ("FETCH_AND_SHOW".equals(mode)) {
                    // If showing fails, the caller gets onNoAD and the early return skips
                    // onADLoaded, so in this mode only one of the two is reported.
                    boolean showSuccess = showSplash(adInfo, container, listener);
                    if (!showSuccess) {
                        listener.onNoAD(QQ.this, new ZxError("-1", "广告显示失败"), adInfo);
                        return;
                    }
                }
                listener.onADLoaded(QQ.this, expireTimestamp, adInfo);
            }

            @Override
            public void onADClicked() {
                listener.onADClicked(QQ.this, adInfo);
            }

            @Override
            public void onADExposure() {
                listener.onADExposure(QQ.this, adInfo);
            }

            @Override
            public void onADPresent() {
                listener.onADPresent(QQ.this, adInfo);
            }

            @Override
            public void onADDismissed() {
                listener.onADDismissed(QQ.this, adInfo);
            }

            @Override
            public void onNoAD(AdError error) {
                // Only the two known modes produce a caller callback; any other mode value reports
                // nothing here.
                switch (mode) {
                    case "FETCH_ONLY":
                        listener.onPreLoadNoAD(QQ.this, new ZxError(String.valueOf(error.getErrorCode()), error.getErrorMsg()), adInfo);
                        break;
                    case "FETCH_AND_SHOW":
                        listener.onNoAD(QQ.this, new ZxError(String.valueOf(error.getErrorCode()), error.getErrorMsg()), adInfo);
                        break;
                }
                // A loss notice goes to the SDK only in bidding flows and only once the ad object
                // exists. It carries the fixed lossReason and adnId values below.
                if (splashAD[0] == null || !"bidding".equals(type)) {
                    return;
                }
                HashMap<String, Object> lossParams = new HashMap<>();
                lossParams.put("lossReason", 2);
                lossParams.put("adnId", "2");
                sendLossNotification(adInfo.getMapPid(), splashAD[0], lossParams);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                listener.onADTick(QQ.this, millisUntilFinished, adInfo);
            }

        }, 5000);
        // fetchAdOnly loads without displaying. Display happens later, when onShowSplash calls
        // showAd on the container.
        splashAD[0].fetchAdOnly();
    }

    @Override
    public boolean onShowSplash(AdInfo adInfo, ViewGroup container, @Nullable SplashAD splashAD, BaseZxSplashListener listener) {
        // A null ad yields false so the caller can report a show failure, as onADLoaded does.
        if (splashAD == null) {
            return false;
        }
        splashAD.showAd(container);
        return true;
    }

    @Override
    public void onLoadReward(final Activity activity, final AdInfo adInfo, final String mode, final String type, final BaseZxRewardListener listener) {
        // Same one-element array so the listener can reach the RewardVideoAD created around it.
        final RewardVideoAD[] rewardVideoAD = new RewardVideoAD[1];
        rewardVideoAD[0] = new RewardVideoAD(activity, adInfo.getMapPid(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // FETCH_AND_SHOW shows the ad straight away without storing it, so isPreResReady
                // and the bidding notifiers find no reward for that pid. FETCH_ONLY stores it for
                // a later onShowReward.
                switch (mode) {
                    case "FETCH_AND_SHOW":
                        rewardVideoAD[0].showAD();
                        break;
                    case "FETCH_ONLY":
                        saveReward(adInfo.getMapPid(), rewardVideoAD[0]);
                        break;
                }
                listener.onADLoad(QQ.this, adInfo);
            }

            @Override
            public void onVideoCached() {
                listener.onVideoCached(QQ.this, adInfo);
            }

            // Both the SDK's show and expose events are forwarded to the caller as onADExpose.
            @Override
            public void onADShow() {
                listener.onADExpose(QQ.this, adInfo);
            }

            @Override
            public void onADExpose() {
                listener.onADExpose(QQ.this, adInfo);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                listener.onReward(QQ.this, map, adInfo);
                // After the reward is forwarded, the SDK manager is asked to show its
                // open-or-install dialog, and the clicked button index is only logged.
                GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(i ->
                        LogHelper.d("qq ad showOpenOrInstallAppDialog onButtonClick:" + i));
            }

            @Override
            public void onADClick() {
                listener.onADClick(QQ.this, adInfo);
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete(QQ.this, adInfo);
            }

            @Override
            public void onADClose() {
                listener.onADClose(QQ.this, adInfo);
            }

            @Override
            public void onError(AdError error) {
                switch (mode) {
                    case "FETCH_ONLY":
                        listener.onPreLoadADError(QQ.this, new ZxError(String.valueOf(error.getErrorCode()), error.getErrorMsg()), adInfo);
                        break;
                    case "FETCH_AND_SHOW":
                        listener.onNoAD(QQ.this, new ZxError(String.valueOf(error.getErrorCode()), error.getErrorMsg()), adInfo);
                        break;
                }
                // As with splash, a loss notice is sent only for bidding loads whose ad object
                // exists.
                if (rewardVideoAD[0] == null || !"bidding".equals(type)) {
                    return;
                }
                HashMap<String, Object> lossParams = new HashMap<>();
                lossParams.put("lossReason", 2);
                lossParams.put("adnId", "2");
                sendLossNotification(adInfo.getMapPid(), rewardVideoAD[0], lossParams);
            }


        }, true);

        // The verification options carry the ZxSDK uid and are set before loadAD, so the load
        // request includes them.
        ServerSideVerificationOptions ssvo = new ServerSideVerificationOptions.Builder()
                .setUserId(ZxSDK.getUid())
                .build();
        rewardVideoAD[0].setServerSideVerificationOptions(ssvo);
        rewardVideoAD[0].loadAD();
    }

    @Override
    public boolean onShowReward(Activity activity, AdInfo adInfo, @Nullable RewardVideoAD reward, BaseZxRewardListener rewardAdLoadListener) {
        // Returns false when nothing was stored for this pid, letting the caller treat it as a
        // failed show.
        if (reward == null) {
            return false;
        }
        reward.showAD();
        return true;
    }

    @Override
    public void onLoadInterstitial(Activity activity, AdInfo adInfo, String mode, String type, BaseZxRewardListener listener) {

    }

    @Override
    public boolean onShowInterstitial(Activity activity, AdInfo adInfo, @Nullable Object interstitialAd, BaseZxRewardListener listener) {
        return false;
    }

    @Override
    public boolean onShowBanner(Activity activity, final AdInfo adInfo, final ViewGroup container, final BaseZxBannerListener listener) {
        // Clearing the container first keeps an earlier banner from staying beside the new one.
        container.removeAllViews();

        // Full screen width at a 6.4:1 ratio, e.g. a 1080 px width gives round(1080 / 6.4) =
        // round(168.75) = 169 px height.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                UiHelper.getScreenWidth(),
                (int) Math.round( UiHelper.getScreenWidth() / 6.4f));

        // The array lets the close, close-button and no-ad callbacks reach the view being
        // constructed.
        final UnifiedBannerView[] mUnifiedBannerView = new UnifiedBannerView[1];
        mUnifiedBannerView[0] = new UnifiedBannerView(activity, adInfo.getMapPid(),
                new UnifiedBannerADListener() {

                    @Override
                    public void onADClicked() {
                        listener.onAdClick(null, QQ.this, adInfo);
                    }

                    @Override
                    public void onADExposure() {
                        listener.onAdShow(null, QQ.this, adInfo);
                        // The close button is added only after exposure. Tapping it empties the
                        // container and destroys the view through dismissBanner.
                        addCloseBtnToBanner(container, ()-> dismissBanner(container, mUnifiedBannerView));
                    }

                    @Override
                    public void onADReceive() {
                    }

                    @Override
                    public void onADClosed() {
                        listener.onAdClose(null, QQ.this, adInfo);
                        dismissBanner(container, mUnifiedBannerView);
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        listener.onAdFailed(new ZxError(adError.getErrorCode() + "", adError.getErrorMsg()), QQ.this, adInfo);
                        dismissBanner(container, mUnifiedBannerView);
                    }

                    @Override
                    public void onADLeftApplication() {
                    }
                });
        // The view is placed in the container before loadAD, so it is already in the layout when
        // loading starts.
        container.addView(mUnifiedBannerView[0], layoutParams);
        mUnifiedBannerView[0].loadAD();
        saveBanner(activity, adInfo.getMapPid(), mUnifiedBannerView[0]);
        // Returns true as soon as loading starts. A failed load is reported later through
        // onAdFailed, and the banner is then dismissed.
        return true;
    }

    @Override
    public void onDestroyBanner(UnifiedBannerView bannerView) {
        bannerView.destroy();
    }

    /**
     * Shared teardown for the SDK close event, the added close button and the no-ad case. It
     * empties the container and destroys the view if one was created.
     */
    private void dismissBanner(ViewGroup container, UnifiedBannerView[] mUnifiedBannerView) {
        container.removeAllViews();
        UnifiedBannerView bannerView = mUnifiedBannerView[0];
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * Returns 1 for every reason, so each loss notice built in notifyBiddingLose carries
     * lossReason 1.
     */
    public int getLoseReason(ZxSDK.LoseReason loseReason) {
        return 1;
    }

    @Override
    public boolean isPreResReady(String sdkAdPosition, String pid) {
        // Positions other than "reward" and "splash" stay not ready.
        boolean isReady = false;
        switch (sdkAdPosition) {
            case "reward":
                // A reward found by pid counts as ready only if the SDK still reports it valid and
                // not yet shown. Expired or shown rewards are logged and reported not ready.
                RewardVideoAD rewardMap = getFilledRewardByPid(pid);
                if (rewardMap == null) {
                    break;
                }

                if (!rewardMap.isValid()) {
                    LogHelper.d("【联盟=" + getName() + "】" + "预加载的Reward广告已经过期，所以失效" + " appId = " + mobAppId + " pid =" + pid);
                } else if (rewardMap.hasShown()) {
                    LogHelper.d("【联盟=" + getName() + "】" + "预加载的Reward广告已经显示，所以失效" + " appId = " + mobAppId + " pid =" + pid);
                } else {
                    isReady = true;
                }
                break;
            case "splash":
                // Splash readiness is only presence in splashMap, with no expiry or shown check.
                isReady = splashMap.get(pid) != null;
                break;
        }
        return isReady;
    }

    @Nullable
    private IBidding getIBidding(String sdkAdPosition, String pid) {
        IBidding iBidding = null;
        switch (sdkAdPosition) {
            case "reward":
                iBidding = rewardMap.get(pid);
                break;
            case "splash":
                iBidding = splashMap.get(pid);
                break;
        }
        return iBidding;
    }

    @Override
    public void notifyBiddingLose(String sdkAdPosition, String pid, ReadyAdPosition winner, ZxSDK.LoseReason loseReason) {
        IBidding iBidding = getIBidding(sdkAdPosition, pid);
        if (iBidding == null) {
            return;
        }
        // 通知获胜方的出价，以及竞败原因等
        HashMap<String, Object> lossParamsMap = new HashMap<>();

        // The winner is dereferenced here, so a loss notice needs a non-null winner, whose cpm
        // becomes winPrice.
        lossParamsMap.put("winPrice", winner.getCpm());
        lossParamsMap.put("lossReason", getLoseReason(loseReason));

        // slot的竞价方
        String adid;
        // 广点通
        if (getName().equalsIgnoreCase(winner.getLeague())) {
            adid = "1";
        } else {
            // 其它竞价
            adid = "2";
        }
        lossParamsMap.put("adnId", adid);

        sendLossNotification(pid, iBidding, lossParamsMap);
    }

    /**
     * Sends the notice through the SDK ad first, then logs the pid and parameters under this
     * member's name.
     */
    private void sendLossNotification(String pid, IBidding iBidding, HashMap<String, Object> lossParamsMap) {
        iBidding.sendLossNotification(lossParamsMap);
        LogHelper.d(getName(), "notifyBiddingLose", pid, lossParamsMap.toString());
    }

    @Override
    public void notifyBiddingWin(String sdkAdPosition,
                                 String pid, @Nullable ReadyAdPosition loser) {
        IBidding iBidding = getIBidding(sdkAdPosition, pid);
        if (iBidding == null) {
            return;
        }

        // 通知竞胜
        HashMap<String, Object> winParamsMap = new HashMap<>();

        // getCpmByPid recomputes this ad's price and refreshes cpmCache as a side effect.
        // highestLossPrice is added only when a loser exists.
        winParamsMap.put("expectCostPrice", getCpmByPid(sdkAdPosition, pid));
        if (loser != null) {
            winParamsMap.put("highestLossPrice", loser.getCpm());
        }

        iBidding.sendWinNotification(winParamsMap);
        LogHelper.d(getName(), "notifyBiddingWin", pid, winParamsMap.toString());
    }
}
