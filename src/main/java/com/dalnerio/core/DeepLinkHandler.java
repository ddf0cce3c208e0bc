/*
 * Singleton that opens deep links or landing pages for cached ads and reports each ad's deep-link
 * start and success tracking URLs at most once. It also throttles clicks to one per five seconds.
 * putAd must store an AdData under its ad ID before openUrl can find that ad's trackers. removeAd
 * drops the ad and clears the click timer, so the next canClick succeeds.
 */
package com.dalnerio.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalnerio.core.model.AdData;

import java.util.HashMap;
import java.util.Map;

/**
 * 深度链接、落地页处理
 */
public class DeepLinkHandler {
    private static DeepLinkHandler instance;
    /**
     * Keyed by AdData.getAdId(); a later putAd with the same ID replaces the earlier entry.
     */
    private Map<String, AdData> adCache = new HashMap<>();
    /**
     * Epoch millis of the last accepted click or successful open; zero means no click is being
     * blocked.
     */
    private long lastClickTime;

    private DeepLinkHandler() {
    }

    public static DeepLinkHandler getInstance() {
        if (instance == null) {
            synchronized (DeepLinkHandler.class) {
                if (instance == null) {
                    instance = new DeepLinkHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 处理deeplink、落地页跳转
     *
     * @param url  深度链接地址或者落地页地址
     * @param mAdId 广告ID
     * @return 返回是否跳转成功
     */
    public boolean openUrl(Context context, String url, String mAdId) {
        boolean isSuccess = false;
        try {
            AdData ad = adCache.get(mAdId);
            // Start trackers fire before the launch, and their flag is set even if startActivity
            // later throws, so a retry does not report start twice.
            if (ad != null && !ad.isDeepLinkStartReported()) {
                EventReporter.getInstance().reportTrackingUrls(ad.getDeepLinkStartUrls(), false);
                ad.setDeepLinkStartReported(true);
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            // NEW_TASK lets a context that is not an Activity, such as the application context,
            // start the target activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // Reached only when startActivity did not throw. Any exception skips the success
            // trackers and makes openUrl return false.
            if (ad != null && !ad.isDeepLinkSuccessReported()) {
                EventReporter.getInstance().reportTrackingUrls(ad.getDeepLinkSuccessUrls(), false);
                ad.setDeepLinkSuccessReported(true);
            }

            // A successful open also restarts the five-second window that canClick checks.
            updateClickTime();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public void handleEvent(String eventUrl) {
    }

    private void updateClickTime() {
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * 判断是否在可点击的时间间隔内
     *
     * @return 是否允许点击
     */
    public boolean canClick() {
        long currentTime = System.currentTimeMillis();
        // 5秒内只允许响应一次点击
        if (currentTime - lastClickTime <= 5 * 1000) {
            return false;
        }
        updateClickTime();
        return true;
    }

    /**
     * 获取广告
     */
    public AdData getAd(String mAdId) {
        return adCache.get(mAdId);
    }

    public void removeAd(String mAdId) {
        lastClickTime = 0;
        try {
            adCache.remove(mAdId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存广告实例
     */
    public void putAd(AdData ad) {
        if (ad != null) {
            adCache.put(ad.getAdId(), ad);
        }
    }


}
