/*
 * Throttles ad preloading per appId and pid using values kept through SPHelper. onFillError
 * records the failure time and starts or grows a freeze duration, onFilledSuc clears both, and
 * saveLastWinPrice stores the latest winning price for each ad type. isFilterPreload reads this
 * state and skips preloading when a price is too high during an active freeze. Keys are a prefix
 * joined directly to appId and pid with no separator.
 */
package com.zx.sdk;

import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.util.ConfigHelper;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.SPHelper;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class StrategyHelper {
    public static final String LAST_WIN_PRICE = "last_win_price_";
    public static final String LAST_LOAD_ERROR_TIME = "last_load_error_time_";
    public static final String Pid_Frozen_Sec = "pid_frozen_sec_";

    public static int getFrozenSec(String appId, String pid) {
        return (int) SPHelper.get(Pid_Frozen_Sec + appId + pid, 0);
    }

    public static long getLastUnFillTime(String appId, String pid) {
        return (long) SPHelper.get(LAST_LOAD_ERROR_TIME + appId + pid, 0L);
    }

    /**
     * 是否需要跳过预加载：价格过高且处于冻结期时跳过，否则取决于预加载资源是否已就绪。
     */
    public static boolean isFilterPreload(String type, AdInfo adInfo, BaseLeagueMember<?, ?, ?, ?> member) {
        String pid = adInfo.getMapPid();
        String appId = adInfo.getMapAppid();

        // The cpm is multiplied by 100 before it is compared with the stored win price, so a cpm
        // of 50 is compared as 5000.
        if (isPriceTooHigh(type, adInfo.getCpm() * 100, member, appId, pid)) {
            if (isFrozen(member, appId, pid)) {
                LogHelper.d("联盟=" + member.getName(), "上次加载" + type + "无填充并且价格过高，冻结预加载 appId = " + appId + " pid =" + pid);
                return true;
            }
        }

        // Reached when the price is acceptable or no freeze is active; a true result from
        // isPreResReady also skips the preload.
        return member.isPreResReady(type, pid);
    }


    private static boolean isFrozen(BaseLeagueMember<?, ?, ?, ?> member, String appId, String pid) {
        long lastUnFillTime = getLastUnFillTime(appId, pid);//是否之前无填充过，加载失败需要记录此时间
        // Example: a last failure at 1,000,000 ms with 60 frozen seconds unfreezes at 1,060,000
        // ms. With nothing stored, both values are 0 and the pair is never frozen.
        long unFrozenTime = lastUnFillTime + (getFrozenSec(appId, pid) * 1000L);

        boolean isFrozen = System.currentTimeMillis() < unFrozenTime;
        LogHelper.d("判断 isFrozen" + pid, String.valueOf(isFrozen));

        if (isFrozen) {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            LogHelper.d("请求应冻结 " + pid, "上次无填充 " + member.getName(), appId, "最近失败时间:" + simpleDateFormat.format(new Date(lastUnFillTime)),
                    "解冻时间:" + simpleDateFormat.format(new Date(unFrozenTime)));
        }

        return isFrozen;
    }

    public static boolean isPriceTooHigh(String type, int adPrice, BaseLeagueMember<?, ?, ?, ?> member, String appId, String pid) {
        // The win price is kept per type, not per pid, and -1 means no price has been saved, so
        // nothing counts as too high.
        int lastWinPrice = (int) SPHelper.get(LAST_WIN_PRICE + type, -1);
        if (lastWinPrice == -1) {
            return false;
        }

        // Types other than splash and reward keep a margin of 0, so any price above the last win
        // counts as too high.
        int slashPrice = 0;
        switch (type) {
            case "splash":
                slashPrice = ConfigHelper.getSplashPidIgnorePrice();
                break;
            case "reward":
                slashPrice = ConfigHelper.getRewardPidIgnorePrice();
                break;
        }

        // Example: adPrice 5000, last win 4000 and margin 500 give 1000 > 500, so the result is
        // true; a difference equal to the margin is not too high.
        boolean priceTooHigh = (adPrice - lastWinPrice) > slashPrice;
        if (priceTooHigh) {
            LogHelper.d("联盟=" + member.getName(), "加载" + type + "广告价格太高 = " + adPrice + " 最近胜出价=" + lastWinPrice + " appId = " + appId + " pid =" + pid);
        }
        return priceTooHigh;
    }

    /**
     * 在加载失败、无填充时调用，记录失败时间并更新冻结时长，如果之前没有则添加。
     */
    public static void onFillError(String appId, String pid) {
        SPHelper.put(LAST_LOAD_ERROR_TIME + appId + pid, System.currentTimeMillis());
        int frozenSec = getFrozenSec(appId, pid);
        if (frozenSec < 1) {
            LogHelper.d("appId", appId, "pid", pid, "之前没冻结过，冻结初始时间" + ConfigHelper.getFrozenSec());
            SPHelper.put(Pid_Frozen_Sec + appId + pid, ConfigHelper.getFrozenSec());
            return;
        }

        // The duration grows by the factor: 60 seconds with factor 2 becomes 120, and intValue
        // truncates the product.
        int newFrozenSec = Float.valueOf(frozenSec * ConfigHelper.getFrozenFactor()).intValue();
        // Past the maximum hours converted to seconds, both keys are removed, so the pair
        // unfreezes and its next failure restarts at the initial duration.
        if (newFrozenSec > ConfigHelper.getMaxFrozenHour() * 3600) {   //大于最大冻结直接清除记录
            SPHelper.remove(LAST_LOAD_ERROR_TIME + appId + pid);
            SPHelper.remove(Pid_Frozen_Sec + appId + pid);
            LogHelper.d("appId", appId, "pid", pid, "大于最大冻结", String.valueOf(ConfigHelper.getMaxFrozenHour() * 3600), "，直接解冻 " + newFrozenSec);
            return;
        }

        // getFrozenSec still returns the old duration here because the new one is written only on
        // the next line.
        LogHelper.d("appId", appId, "pid", pid, "刷新 newFrozenSec " + getFrozenSec(appId, pid), String.valueOf(ConfigHelper.getFrozenFactor()), String.valueOf(newFrozenSec));
        SPHelper.put(Pid_Frozen_Sec + appId + pid, newFrozenSec);
    }

    public static void onFilledSuc(String appId, String pid) {
        // Clearing both keys makes isFrozen false and lets the next failure start again from the
        // initial duration.
        SPHelper.remove(LAST_LOAD_ERROR_TIME + appId + pid);
        SPHelper.remove(Pid_Frozen_Sec + appId + pid);
    }

    /**
     * 打印每个 pid、app 的冻结状态。
     */
    public static void printState(ArrayList<AdInfo> ads) {
        for (AdInfo adInfo : ads) {
            Format simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String appId = adInfo.getMapAppid();
            String pid = adInfo.getMapPid();

            long lastUnFillTime = StrategyHelper.getLastUnFillTime(appId, pid);
            long unfrozenTime = lastUnFillTime + (StrategyHelper.getFrozenSec(appId, pid) * 1000L);
            String lastStr = "最近失败:" + simpleDateFormat.format(lastUnFillTime);
            String unfrozenStr = "解冻:" + simpleDateFormat.format(unfrozenTime);

            // A pair that never failed has time 0, which would otherwise be formatted as the
            // epoch.
            if (lastUnFillTime == 0) {
                lastStr = "最近有填充";
            }
            if (unfrozenTime == 0) {
                unfrozenStr = "未冻结";
            }

            LogHelper.d(adInfo.getLeague(), appId, pid, String.valueOf(adInfo.getCpm()), lastStr, unfrozenStr);
        }
    }

    public static void saveLastWinPrice(String type, int price, String pid) {
        LogHelper.d("显示" + type + "广告成功 价格 = " + price + " pid = " + pid);
        // The pid is only logged; the price overwrites the single value kept for this type, which
        // isPriceTooHigh reads.
        SPHelper.put(LAST_WIN_PRICE + type, price);
    }
}
