package com.zx.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.listener.ZxListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.ConfigHelper;
import com.zx.sdk.util.LeagueMemberHelper;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.RunnableHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聚合广告入口：按配置（ConfigHelper）在各联盟成员间预加载、竞价、展示广告
 * <p>
 * 展示顺序：已缓存可用的竞价/目标广告按价格从高到低 → 目标广告依次实时加载展示 → 兜底广告依次实时加载展示 →
 * 都没有广告时 onNoAD(ZxError.NO_AD_FINAL)
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ZxSDK {

    /**
     * 配置服务地址（ConfigHelper 请求 BASE_API_URL + "/api/client/config"），应用启动时设置
     */
    public static String BASE_API_URL = "http://127.0.0.1:8080";

    public static String oaid = "";
    public static String vaid = "";

    /**
     * 应用提供的用户和设备信息
     */
    public static InfoProvider listener;

    public static final Map<String, Object> shownSplash = new HashMap<>();
    public static final Map<String, Object> shownReward = new HashMap<>();

    public static WeakReference<Activity> topActivityRef = new WeakReference<>(null);

    private static final String[] SHOW_TYPES = {"splash", "reward"};

    private static Context context;
    private static String appId;
    private static String wxAppId;

    public enum LoseReason {
        NO_AD, LOW_PRICE
    }

    public interface InfoProvider {
        String getToken();

        String getMobile();

        String getUserToken();

        String getDeviceId();

        String getUid();
    }

    /**
     * 初始化并加载广告配置
     *
     * @param appId    ZxSDK 的应用id
     * @param wxAppId  微信 appId（Mintegral 初始化用）
     * @param provider 用户和设备信息
     */
    public static void init(Context ctx, String appId, String wxAppId, InfoProvider provider) {
        context = ctx.getApplicationContext();
        ZxSDK.appId = appId;
        ZxSDK.wxAppId = wxAppId;
        listener = provider;
        ConfigHelper.loadConfig(false);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getWxAppId() {
        return wxAppId;
    }

    public static String getUid() {
        return listener == null ? "" : listener.getUid();
    }

    public static int getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isDebug() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void setTopActivity(Activity activity) {
        topActivityRef = new WeakReference<>(activity);
    }

    /**
     * 预加载广告位 mobPid 的竞价和目标广告；已有可用缓存时回调 onLoaded
     *
     * @param type      "splash" 或 "reward"
     * @param container 开屏广告容器，激励广告为 null
     */
    public static void preloadAdv(Activity activity, String type, String mobPid, ViewGroup container, ZxListener listener) {
        listener.onPreloading();
        listener.setOnPreloadErrorListener((error, adInfo) -> StrategyHelper.onFillError(adInfo.getMapAppid(), adInfo.getMapPid()));
        boolean ready = false;
        for (AdInfo adInfo : biddingAndTargets(mobPid)) {
            BaseLeagueMember<?, ?, ?, ?> member = member(adInfo);
            if (StrategyHelper.isFilterPreload(type, adInfo, member)) {
                ready |= member.isPreResReady(type, adInfo.getMapPid());
                continue;
            }
            load(activity, type, adInfo, container, "FETCH_ONLY", listener);
        }
        if (ready) {
            listener.onLoaded();
        }
    }

    /**
     * 展示广告位 mobPid 的广告：先展示价格最高的已缓存广告，否则依次实时加载目标广告和兜底广告
     */
    public static void showTargetAndBidding(Activity activity, String mobPid, String type, ViewGroup container, ZxListener listener) {
        ArrayList<AdInfo> targets = ConfigHelper.getTargets(mobPid);
        if (targets == null) {
            listener.onNoAD(new ZxError(ZxError.NO_AD_FINAL, "没有广告位配置 pid = " + mobPid));
            return;
        }
        ArrayList<AdInfo> grounds = ConfigHelper.getGrounds(mobPid);
        if (targets.isEmpty() && grounds.isEmpty() && ConfigHelper.getBidding(mobPid).isEmpty()) {
            listener.onNoAD(new ZxError(ZxError.NO_LEAGUE_MEMBER, "没有支持的联盟 pid = " + mobPid));
            return;
        }
        if ("splash".equals(type) && (container == null || container.getVisibility() != View.VISIBLE || container.getParent() == null)) {
            listener.onNoAD(new ZxError(ZxError.SPLASH_CONTAINER_NOT_VISIBLE, "开屏广告容器不可见"));
            return;
        }
        int showType = "splash".equals(type) ? 0 : 1;
        if (!showReady(activity, appId, mobPid, targets, container, showType, listener)) {
            showNextTarget(activity, appId, new ArrayList<>(targets), mobPid, container, showType, listener);
        }
    }

    private static boolean showReady(Activity activity, String appId, String mobPid, ArrayList<AdInfo> targets, ViewGroup container,
                                     int showType, ZxListener listener) {
        String type = SHOW_TYPES[showType];
        ArrayList<ReadyAdPosition> ready = new ArrayList<>();
        for (AdInfo adInfo : biddingAndTargets(mobPid)) {
            BaseLeagueMember<?, ?, ?, ?> member = member(adInfo);
            if (!member.isPreResReady(type, adInfo.getMapPid())) {
                continue;
            }
            int cpm = adInfo.isBiddingPosition() ? member.getCpmByPid(type, adInfo.getMapPid()) : adInfo.getCpm() * 100;
            if (adInfo.isBiddingPosition() && cpm < ConfigHelper.getMinBidCpm(mobPid)) {
                LogHelper.d("竞价低于最小出价", adInfo.getLeague(), adInfo.getMapPid(), String.valueOf(cpm));
                continue;
            }
            ready.add(ReadyAdPosition.of(adInfo, cpm));
        }
        Collections.sort(ready);
        for (int i = 0; i < ready.size(); i++) {
            ReadyAdPosition winner = ready.get(i);
            if (winner.isBiddingType()) {
                ReadyAdPosition second = i + 1 < ready.size() ? ready.get(i + 1) : null;
                notifyBidding(winner, type, second, null);
            }
            listener.setOnShowErrorListener(new ShowErrorFallbackListener(activity, appId, new ArrayList<>(targets), mobPid, container, showType, listener));
            if (show(activity, type, winner.getAdInfo(), container, listener)) {
                for (ReadyAdPosition loser : ready.subList(i + 1, ready.size())) {
                    if (loser.isBiddingType()) {
                        notifyBidding(loser, type, winner, LoseReason.LOW_PRICE);
                    }
                }
                StrategyHelper.saveLastWinPrice(type, winner.getCpm(), mobPid);
                return true;
            }
        }
        return false;
    }

    /**
     * 通知竞胜（loseReason 为 null）或竞败
     */
    private static void notifyBidding(ReadyAdPosition ad, String type, ReadyAdPosition other, LoseReason loseReason) {
        try {
            if (loseReason == null) {
                member(ad.getAdInfo()).notifyBiddingWin(type, ad.getMapPid(), other);
            } else {
                member(ad.getAdInfo()).notifyBiddingLose(type, ad.getMapPid(), other, loseReason);
            }
        } catch (Exception e) {
            LogHelper.e("notifyBidding", e);
        }
    }

    static void onTargetShowError(Activity activity, String appId, List ads, String pid, ViewGroup container, int showType,
                                  ZxListener listener, ZxError error, AdInfo showErrorAdInfo) {
        if (ads.remove(showErrorAdInfo)) {
            showNextTarget(activity, appId, ads, pid, container, showType, listener);
        }
    }

    private static void showNextTarget(Activity activity, String appId, List<AdInfo> ads, String pid, ViewGroup container, int showType, ZxListener listener) {
        if (ads.isEmpty()) {
            ArrayList<AdInfo> grounds = ConfigHelper.getGrounds(pid);
            showNextGround(grounds == null ? new ArrayList<>() : new ArrayList<>(grounds), activity, appId, pid, container, listener);
            return;
        }
        listener.setOnShowErrorListener(new ShowErrorFallbackListener(activity, appId, ads, pid, container, showType, listener));
        load(activity, SHOW_TYPES[showType], ads.get(0), container, "FETCH_AND_SHOW", listener);
    }

    static void onGroundShowError(ArrayList ads, AdInfo adInfo, Activity activity, String appId, String pid, ViewGroup container,
                                  ZxListener listener, ZxError error, AdInfo showErrorAdInfo) {
        if (adInfo.equals(showErrorAdInfo) && ads.remove(adInfo)) {
            showNextGround(ads, activity, appId, pid, container, listener);
        }
    }

    private static void showNextGround(ArrayList<AdInfo> ads, Activity activity, String appId, String pid, ViewGroup container, ZxListener listener) {
        if (ads.isEmpty()) {
            listener.setOnShowErrorListener(null);
            listener.onNoAD(new ZxError(ZxError.NO_AD_FINAL, "所有联盟都没有广告 pid = " + pid));
            return;
        }
        AdInfo adInfo = ads.get(0);
        listener.setOnShowErrorListener(new ShowErrorRetryListener(ads, adInfo, activity, appId, pid, container, listener));
        load(activity, listener instanceof BaseZxSplashListener ? "splash" : "reward", adInfo, container, "FETCH_AND_SHOW", listener);
    }

    private static void load(Activity activity, String type, AdInfo adInfo, ViewGroup container, String mode, ZxListener listener) {
        BaseLeagueMember<?, ?, ?, ?> member = member(adInfo);
        RunnableHelper.tryRun(() -> {
            if ("splash".equals(type)) {
                member.loadSplash(activity, adInfo, container, mode, adInfo.getBillType(), (BaseZxSplashListener) listener);
            } else {
                member.loadReward(activity, adInfo, mode, adInfo.getBillType(), (BaseZxRewardListener) listener);
            }
        });
    }

    private static boolean show(Activity activity, String type, AdInfo adInfo, ViewGroup container, ZxListener listener) {
        if ("splash".equals(type)) {
            return member(adInfo).showSplash(adInfo, container, (BaseZxSplashListener) listener);
        }
        return member(adInfo).showReward(activity, adInfo, (BaseZxRewardListener) listener);
    }

    /**
     * 曝光后其余已缓存的同一广告位竞价广告作废
     */
    public static void notifyClearBidding(String type, String mapPid) {
        RunnableHelper.tryRun(() -> {
            for (AdInfo adInfo : ConfigHelper.getBidding(ConfigHelper.getMobPidByLeaguePid(mapPid))) {
                if (!mapPid.equals(adInfo.getMapPid())) {
                    member(adInfo).clearFilledBiddingAd(type, adInfo.getMapPid());
                }
            }
        });
    }

    /**
     * @param shownOnly true：只销毁已经展示过的开屏广告；false：页面销毁，缓存的也一并销毁
     */
    public static void destroySplash(Activity activity, boolean shownOnly) {
        for (Map.Entry<String, Object> entry : shownSplash.entrySet()) {
            BaseLeagueMember member = LeagueMemberHelper.getLeagueMember(entry.getKey());
            RunnableHelper.tryRun(() -> member.destroyShownSplash(activity, entry.getValue()));
        }
        shownSplash.clear();
        if (!shownOnly) {
            for (BaseLeagueMember<?, ?, ?, ?> member : LeagueMemberHelper.getCreatedMembers()) {
                RunnableHelper.tryRun(() -> member.destroySplash(activity));
            }
        }
    }

    /**
     * @param shownOnly true：只销毁已经展示过的激励广告；false：页面销毁，缓存的也一并销毁
     */
    public static void destroyReward(Activity activity, boolean shownOnly) {
        for (Map.Entry<String, Object> entry : shownReward.entrySet()) {
            BaseLeagueMember member = LeagueMemberHelper.getLeagueMember(entry.getKey());
            RunnableHelper.tryRun(() -> member.destroyShownReward(activity, entry.getValue()));
        }
        shownReward.clear();
        if (!shownOnly) {
            for (BaseLeagueMember<?, ?, ?, ?> member : LeagueMemberHelper.getCreatedMembers()) {
                RunnableHelper.tryRun(() -> member.destroyReward(activity));
            }
        }
    }

    private static ArrayList<AdInfo> biddingAndTargets(String mobPid) {
        ArrayList<AdInfo> ads = new ArrayList<>(ConfigHelper.getBidding(mobPid));
        ArrayList<AdInfo> targets = ConfigHelper.getTargets(mobPid);
        if (targets != null) {
            ads.addAll(targets);
        }
        return ads;
    }

    private static BaseLeagueMember<?, ?, ?, ?> member(AdInfo adInfo) {
        return LeagueMemberHelper.getLeagueMember(adInfo.getLeague());
    }
}
