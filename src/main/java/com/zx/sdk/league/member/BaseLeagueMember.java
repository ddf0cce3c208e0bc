/*
 * Base class for one ad network's adapter: the public load, show and getter methods log, lazily
 * initialize the network through init, record a fetch event and then delegate to the subclass
 * hooks. Subclass load callbacks hand finished ads back through the save methods, which cache them
 * per mapped placement id (getMapPid). The show methods take the cached ad out of its map before
 * passing it, possibly null, to the matching onShow hook. Banners are instead tracked per Activity
 * until destroyBanner disposes of them. Bidding support rests on getCpmByPid, which subclasses
 * override and which fills cpmCache for getCachedCpmByPid.
 */
package com.zx.sdk.league.member;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zx.sdk.StrategyHelper;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxBannerListener;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxShortVideoListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ReadyAdPosition;
import com.zx.sdk.util.CollectionHelper;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.RunnableHelper;
import com.zx.sdk.util.UiHelper;
import com.zx.sdk.util.ZxEventHelper;
import com.zx.sdk.view.widget.BaseNewsAdView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 抽象出来的用来处理 多家SDK联盟的抽象类
 *
 * @param <S> 联盟的Splash广告类型
 * @param <R> 联盟的Reward广告类型
 * @param <B> 联盟的Banner广告类型
 * @param <I> 联盟的Interstitial广告类型
 */
public abstract class BaseLeagueMember<S, R, B, I> {
    /**
     * Overwritten on every init call, so it holds the context of the most recent load or show;
     * getShortVideoFragment passes this field back into init, and it is null until some other
     * entry point has run init.
     */
    protected Context context;
    // appId
    protected String mobAppId;
    // true表示初始化完成
    protected boolean initialized = false;
    /**
     * Keyed by mapped placement id; each pid holds one ad, so a later save for the same pid
     * replaces the earlier one. Entries are removed by showSplash or clearFilledBiddingAd.
     */
    protected final HashMap<String, S> splashMap = new HashMap<>();
    protected final HashMap<String, R> rewardMap = new HashMap<>();
    // 临时插屏广告每次只能容纳一个对象
    protected final HashMap<String, I> interstitialMap = new HashMap<>();
    /**
     * A list per Activity because several banners can be saved for the same Activity;
     * destroyBanner disposes of them and drops the entry.
     */
    protected final HashMap<Activity, ArrayList<B>> bannerMap = new HashMap<>();

    /**
     * Runs before every load and before showBanner and getShortVideoFragment. onInit receives the
     * flag as it was before this call: false the first time, true afterwards. The flag is set only
     * after onInit returns, so if onInit throws it stays false and the next call passes false
     * again.
     */
    private void init(Context activity, String appId) {
        context = activity;
        mobAppId = appId;
        onInit(activity, appId, initialized);
        initialized = true;
    }

    /**
     * 初始化联盟SDK
     *
     * @param context  上下文
     * @param adAppId  需要初始化的id
     * @param mustInit 之前是否已经初始化过
     */
    public abstract void onInit(Context context, String adAppId, boolean mustInit);

    /**
     * 开始加载Interstitial广告，已有缓存时不再加载
     *
     * @param activity       activity
     * @param adInfo         adInfo
     * @param showType       展现策略类型
     * @param showId         展现策略唯一id
     * @param zxShowListener 监听
     */
    public final void loadInterstitial(final Activity activity, final AdInfo adInfo,
                                       final String showType, final String showId,
                                       final BaseZxRewardListener zxShowListener) {
        // Any cached interstitial, whatever its pid, blocks a new load; the cache empties only
        // when showInterstitial removes the entry, so one interstitial is cached at a time.
        if (interstitialMap.size() > 0) {
            LogHelper.d(getName(), "开始加载Interstitial广告,但是已经有缓存了，不再继续加载",
                    adInfo.getMapAppid(), adInfo.getMapPid(), showType, showId, adInfo.getAdType() + "");
            return;
        }
        LogHelper.d(getName(), "开始加载Interstitial广告",
                adInfo.getMapAppid(), adInfo.getMapPid(), showType, showId, adInfo.getAdType() + "");
        // Init runs before the fetch event and the subclass load, so onLoadInterstitial always
        // sees the network initialized or an init attempt made.
        RunnableHelper.tryRun(() -> init(activity, adInfo.getMapAppid()));
        // "Illustration" is the ad-type key used for interstitials; isPreResReady checks the same
        // string.
        ZxEventHelper.record("Illustration", "fetch", adInfo, BaseLeagueMember.this);
        onLoadInterstitial(activity, adInfo, showType, showId, zxShowListener);
    }

    /**
     * 开始加载Reward广告
     *
     * @param activity       activity
     * @param adInfo         adInfo
     * @param showType       展现策略类型
     * @param showId         展现策略唯一id
     * @param zxShowListener 监听
     */
    public final void loadReward(final Activity activity, final AdInfo adInfo,
                                 final String showType, final String showId, final BaseZxRewardListener zxShowListener) {
        LogHelper.d(getName(), "开始加载Reward广告",
                adInfo.getMapAppid(), adInfo.getMapPid(), showType, showId, adInfo.getAdType() + "");
        // Unlike interstitials, reward loads are not blocked by an existing cache entry; saving a
        // reward again for the same pid replaces the older one.
        RunnableHelper.tryRun(() -> init(activity, adInfo.getMapAppid()));
        ZxEventHelper.record("reward", "fetch",
                adInfo, BaseLeagueMember.this);
        onLoadReward(activity, adInfo, showType, showId, zxShowListener);
    }

    /**
     * 开始加载Splash广告，加载在UI线程进行
     *
     * @param adInfo          广告位id对象
     * @param splashContainer 需要显示Splash的容器
     * @param showType        展现策略类型
     * @param showId          展现策略id
     * @param zxShowListener  监听
     */
    public final void loadSplash(Context context, AdInfo adInfo, ViewGroup splashContainer,
                                 String showType, String showId, BaseZxSplashListener zxShowListener) {
        RunnableHelper.tryRun(() -> init(context, adInfo.getMapAppid()));
        ZxEventHelper.record("splash", "fetch", adInfo, BaseLeagueMember.this);
        LogHelper.d(getName(), "开始加载Splash广告",
                adInfo.getMapAppid(), adInfo.getMapPid(), showType, showId, adInfo.getAdType() + "");
        // Init, the fetch event and the log run on the caller's thread; only the subclass load is
        // posted to the UI thread.
        RunnableHelper.runOnUIThread(
                () -> onLoadSplash(adInfo, splashContainer, showType, showId, zxShowListener));
    }

    /**
     * 表示有唯一Banner需要显示
     *
     * @param activity         activity
     * @param adInfo           adInfo
     * @param bannerContainer  当前需要显示 Banner的布局
     * @param zxBannerListener 监听
     */
    public boolean showBanner(Activity activity, AdInfo adInfo,
                              ViewGroup bannerContainer, BaseZxBannerListener zxBannerListener) {
        RunnableHelper.tryRun(() -> init(activity, adInfo.getMapAppid()));
        LogHelper.e("联盟=" + getName(),
                " 开始显示Banner广告 appId = " + adInfo.getMapAppid() + " leaguePid = " + adInfo.getMapPid());
        // The default onShowBanner returns true, so a subclass that does not override it always
        // reports a shown banner.
        if (onShowBanner(activity, adInfo, bannerContainer, zxBannerListener)) {
            LogHelper.d("联盟=" + getName(),
                    " 显示Banner广告 appId = " + adInfo.getMapAppid() + " leaguePid = " + adInfo.getMapPid());
            return true;
        }
        return false;
    }

    /**
     * 表示有唯一Interstitial需要显示
     *
     * @param activity               activity
     * @param adInfo                 adInfo
     * @param zxInterstitialListener 监听
     */
    public boolean showInterstitial(Activity activity, AdInfo adInfo, BaseZxRewardListener zxInterstitialListener) {
        LogHelper.e("联盟=" + getName(),
                " 开始显示Interstitial广告 appId = " + mobAppId + " thirdPid = " + adInfo.getMapPid());
        // Removing the entry before the hook means each cached interstitial is handed over at most
        // once; when nothing is cached for this pid the hook receives null and decides the result.
        if (onShowInterstitial(activity, adInfo,
                interstitialMap.remove(adInfo.getMapPid()), zxInterstitialListener)) {
            LogHelper.d("联盟=" + getName(),
                    " 显示Interstitial广告 appId = " + mobAppId + " thirdPid = " + adInfo.getMapPid());
            return true;
        }
        return false;
    }

    /**
     * 预加载的广告是否已经缓存好
     *
     * @return 是否已缓存
     */
    public boolean isPreResReady(String adType, String mapId) {
        // The keys match the ad-type strings passed to ZxEventHelper.record in the load methods. A
        // null adType throws NullPointerException, because a Java switch on a null String does.
        switch (adType) {
            case "reward":
                return rewardMap.get(mapId) != null;
            case "splash":
                return splashMap.get(mapId) != null;
            case "Illustration":
                return interstitialMap.get(mapId) != null;
            default:
                return false;
        }
    }

    /**
     * 表示有唯一Reward需要显示
     *
     * @param activity       activity
     * @param adInfo         adInfo
     * @param rewardListener 监听
     */
    public boolean showReward(Activity activity, AdInfo adInfo, BaseZxRewardListener rewardListener) {
        LogHelper.e("联盟=" + getName(),
                " 开始显示Reward广告 appId = " + mobAppId + " thirdPid = " + adInfo.getMapPid());
        // The cached reward is taken out first. ZxSDK.destroyReward is then called before the new
        // one is recorded in ZxSDK.shownReward under this network's name. r is stored even when
        // null, and the hook still runs with it.
        R r = rewardMap.remove(adInfo.getMapPid());
        ZxSDK.destroyReward(activity, true);
        ZxSDK.shownReward.put(getName(), r);
        if (onShowReward(activity, adInfo, r, rewardListener)) {
            LogHelper.d("联盟=" + getName(),
                    " 显示Reward广告 appId = " + mobAppId + " thirdPid = " + adInfo.getMapPid(), adInfo.getAdType() + "");
            return true;
        }
        return false;
    }

    /**
     * 表示有唯一Splash需要显示
     *
     * @param adInfo          adInfo
     * @param splashContainer splash容器
     * @param splashListener  监听
     */
    public boolean showSplash(AdInfo adInfo, ViewGroup splashContainer, BaseZxSplashListener splashListener) {
        // The visibility check comes before the cache removal, so a hidden container leaves the
        // cached splash in splashMap for a later attempt.
        if (isSplashContainerNotVisible(splashContainer)) {
            LogHelper.d("联盟=" + getName(),
                    "因为Splash广告的容器不可见，这次不显示 appId = " + mobAppId + " pid =" + adInfo.getMapPid());
            return false;
        }
        LogHelper.e("联盟=" + getName(),
                " 开始显示Splash广告 appId = " + mobAppId + " thirdPid = " + adInfo.getMapPid(), adInfo.getAdType() + "");
        S s = splashMap.remove(adInfo.getMapPid());
        // The container's context is cast to Activity, so the container must belong to an
        // Activity; any other context throws ClassCastException here.
        ZxSDK.destroySplash((Activity) splashContainer.getContext(), true);
        ZxSDK.shownSplash.put(getName(), s);
        if (onShowSplash(adInfo, splashContainer, s, splashListener)) {
            LogHelper.d("联盟=" + getName(),
                    " 显示Splash广告 appId = " + mobAppId + " thirdPid = " + adInfo.getMapPid());
            return true;
        }
        return false;
    }


    /**
     * 获取通用的 新闻视图
     *
     * @param context  上下文
     * @param newsInfo 广告位信息
     * @return 新闻视图
     */
    public final BaseNewsAdView getNewsView(Context context, AdInfo newsInfo) {
        LogHelper.d("联盟", getName(), " 获取新闻资讯",
                "appId",
                newsInfo.getMapAppid(),
                "pid",
                newsInfo.getMapPid());
        // The default onGetNewsView returns null, so a network that does not override it yields no
        // news view.
        return onGetNewsView(context, newsInfo);
    }

    // =============================子类实现的方法=================================

    public BaseNewsAdView onGetNewsView(Context context, AdInfo newsInfo) {
        return null;
    }

    /**
     * 开始加载Interstitial广告
     *
     * @param activity             context
     * @param adInfo               adInfo
     * @param showType             展现策略类型
     * @param showId               展现策略Id
     * @param rewardZxShowListener 监听
     */
    public abstract void onLoadInterstitial(final Activity activity, final AdInfo adInfo, final String showType, final String showId, final BaseZxRewardListener rewardZxShowListener);

    /**
     * 开始加载Splash广告
     *
     * @param splashContainer splash需要适配的容器
     * @param adInfo          adInfo
     * @param showType        展现策略类型
     * @param showId          展现策略Id
     * @param zxShowListener  监听
     */
    public abstract void onLoadSplash(AdInfo adInfo, ViewGroup splashContainer, String showType, String showId, BaseZxSplashListener zxShowListener);

    /**
     * 开始加载Reward广告
     *
     * @param activity             context
     * @param adInfo               adInfo
     * @param showType             展现策略类型
     * @param showId               展现策略Id
     * @param rewardZxShowListener 监听
     */
    public abstract void onLoadReward(final Activity activity, final AdInfo adInfo, final String showType, final String showId, final BaseZxRewardListener rewardZxShowListener);


    /**
     * 开始显示Interstitial广告
     *
     * @param activity activity
     * @param adInfo   adInfo
     * @param t        缓存的插屏广告
     */
    public abstract boolean onShowInterstitial(Activity activity, AdInfo adInfo, @Nullable I t, BaseZxRewardListener rewardListener);

    /**
     * 开始显示Reward广告
     *
     * @param activity activity
     * @param adInfo   adInfo
     * @param r        缓存的R
     */
    public abstract boolean onShowReward(Activity activity, AdInfo adInfo, @Nullable R r, BaseZxRewardListener rewardListener);

    /**
     * 开始显示Splash广告
     *
     * @param adInfo          adInfo
     * @param splashContainer 当前需要显示 Splash的布局
     */
    public abstract boolean onShowSplash(AdInfo adInfo, ViewGroup splashContainer, @Nullable S s, BaseZxSplashListener zxSplashListener);

    /**
     * 显示 Banner广告
     *
     * @param activity         activity
     * @param adInfo           adInfo
     * @param bannerContainer  当前需要显示 Banner的布局
     * @param zxBannerListener 监听
     */
    public boolean onShowBanner(Activity activity, AdInfo adInfo, ViewGroup bannerContainer, BaseZxBannerListener zxBannerListener) {
        return true;
    }

    /**
     * 销毁Banner广告
     */
    public void onDestroyBanner(B b) {

    }

    /**
     * 销毁此activity上保存的所有Banner广告
     *
     * @param activity activity
     */
    public void destroyBanner(Activity activity) {
        // Returns early when this Activity has no saved banners, so calling it twice is harmless.
        ArrayList<B> arrayList = bannerMap.get(activity);
        if (CollectionHelper.isEmpty(arrayList)) {
            return;
        }
        for (B b : arrayList) {
            LogHelper.d("联盟=" + getName(), " 销毁Banner广告");
            onDestroyBanner(b);
        }
        // The entry is dropped only after each banner has gone through onDestroyBanner.
        bannerMap.remove(activity);
    }

    // ================================普通回调方法=================================

    public void saveBanner(Activity activity, String mapPid, B bannerAd) {
        // 存入Map
        ArrayList<B> arrayList = new ArrayList<>();
        // The existing list is reused so banners accumulate. For example, two saves for the same
        // Activity leave a list of two, and both are destroyed together.
        if (bannerMap.containsKey(activity)) {
            arrayList = bannerMap.get(activity);
        }
        arrayList.add(bannerAd);
        bannerMap.put(activity, arrayList);
        LogHelper.d("联盟=" + getName(), " 加载Banner广告完成并存入Map", "pid=" + mapPid);
    }

    public void saveReward(String mapPid, R r) {
        rewardMap.put(mapPid, r);
        // StrategyHelper.onFilledSuc is notified for reward and interstitial fills but not for
        // splash fills.
        StrategyHelper.onFilledSuc(mobAppId, mapPid);
        LogHelper.d("联盟=" + getName(), "加载Reward广告完成并存入Map",
                "appId=" + mobAppId, "pid=" + mapPid);
    }

    public R getFilledRewardByPid(String mapPid) {
        return rewardMap.get(mapPid);
    }

    public void saveSplash(String mapPid, S s, ViewGroup container) {
        splashMap.put(mapPid, s);
        LogHelper.d("联盟=" + getName(), "加载Splash完成并缓存", "appId=" + mobAppId, "pid=" + mapPid);
    }

    public void saveInterstitial(String mapPid, I interstitial) {
        interstitialMap.put(mapPid, interstitial);
        StrategyHelper.onFilledSuc(mobAppId, mapPid);
        LogHelper.d("联盟=" + getName(), "加载Interstitial广告完成并存入Map", "appId=" + mobAppId, "pid=" + mapPid);
    }

    public abstract String getName();

    /**
     * Only reward and splash entries are cleared; other ad types leave every map unchanged.
     */
    public void clearFilledBiddingAd(String adType, String pid) {
        if ("reward".equals(adType)) {
            rewardMap.remove(pid);
        } else if ("splash".equals(adType)) {
            splashMap.remove(pid);
        }
    }

    public int getCpmByPid(String adType, String pid) {
        // -1 means no price is known. Subclasses override this to read a real value and to fill
        // cpmCache.
        return -1;
    }

    public int getCachedCpmByPid(String adType, String pid) {
        // The key is the two strings joined, so adType "reward" with pid "123" looks up
        // "reward123". A key never written by getCpmByPid gives -1.
        Integer value = cpmCache.get(adType + pid);
        return value != null ? value : -1;
    }

    protected final HashMap<String, Integer> cpmCache = new HashMap<>();

    /**
     * 参加竞价时请求后返回竞胜信息。
     */
    public void notifyBiddingWin(String adType, String pid, @Nullable ReadyAdPosition ad) throws Exception {

    }

    /**
     * 参加竞价时请求后返回竞败信息。
     */
    public void notifyBiddingLose(String adType, String pid, ReadyAdPosition ad, ZxSDK.LoseReason loseReason) throws Exception {

    }

    /**
     * 销毁SDK中已经显示的Reward广告
     *
     * @param activity activity
     * @param fRward   fRward
     */
    public void destroyShownReward(Activity activity, R fRward) {
    }

    /**
     * 销毁
     *
     * @param activity activity
     */
    public void destroyReward(Activity activity) {
    }

    /**
     * 销毁SDK中已经显示的Splash广告
     *
     * @param activity activity
     * @param fSpl     fSpl
     */
    public void destroyShownSplash(Activity activity, S fSpl) {

    }

    /**
     * 销毁
     *
     * @param activity activity
     */
    public void destroySplash(Activity activity) {
    }

    /**
     * 判断广告容器不可见的情况
     *
     * @param container 广告容器
     * @return true：不可见
     */
    public boolean isSplashContainerNotVisible(ViewGroup container) {
        // Counts as not visible when null, GONE, INVISIBLE or detached from any parent. Only a
        // VISIBLE or otherwise shown container that has a parent passes.
        return container == null || container.getVisibility() == View.GONE || container.getVisibility() == View.INVISIBLE || container.getParent() == null;
    }

    /**
     * Banner广告需要加一个关闭按钮
     *
     * @param adContainer 广告容器
     * @param listener    监听
     */
    public void addCloseBtnToBanner(@NonNull ViewGroup adContainer, @NonNull OnCloseBannerListener listener) {
        // The icon comes from the SDK's own drawable resources.
        final ImageView imageView = new ImageView(adContainer.getContext());
        imageView.setImageResource(com.zx.sdk.R.drawable.adsuyi_icon_close);
        // FrameLayout parameters with END gravity place the button in the trailing corner, which
        // assumes the container lays out FrameLayout-style children.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END;
        adContainer.addView(imageView, layoutParams);
        imageView.setOnClickListener(v -> listener.onClose());
        // Padding (left 0, top 5dp, right 5dp, bottom 0) keeps the icon off the top and trailing
        // edges.
        imageView.setPadding(0, UiHelper.dp2Px(5), UiHelper.dp2Px(5), 0);
    }

    public interface OnCloseBannerListener {
        void onClose();
    }

    public Fragment onGetShortVideoFragment(BaseZxShortVideoListener listener, AdInfo adInfo) {
        return null;
    }

    public Fragment getShortVideoFragment(BaseZxShortVideoListener listener, AdInfo newsInfo) {
        // Uses the stored context field, so if no earlier call has run init, init receives a null
        // context.
        RunnableHelper.tryRun(() -> init(context, newsInfo.getMapAppid()));
        LogHelper.d("联盟=" + getName(), " 获取短视频Fragment", "appId=" + newsInfo.getMapAppid(),
                "pid=" + newsInfo.getMapPid());
        return onGetShortVideoFragment(listener, newsInfo);
    }
}
