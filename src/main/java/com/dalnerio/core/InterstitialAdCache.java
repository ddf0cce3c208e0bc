/*
 * Registry that keeps an interstitial ad, its listener and its info in three maps keyed by ad ID,
 * so code holding only the ID can look them up later. putAd stores whichever parts are non-null,
 * each getter reads one map, and removeAd clears the ID from all three.
 */
package com.dalnerio.core;

import android.text.TextUtils;

import com.dalnerio.ad.InterstitialAd;
import com.dalnerio.ad.bean.InterstitialAdInfo;
import com.dalnerio.ad.listener.InterstitialAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 插屏广告缓存
 */
public class InterstitialAdCache {
    private static InterstitialAdCache instance;
    private Map<String, InterstitialAdListener> listeners = new HashMap<>();
    private Map<String, InterstitialAd> ads = new HashMap<>();

    private Map<String, InterstitialAdInfo> infos = new HashMap<>();

    public static InterstitialAdCache getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdCache.class) {
                if (instance == null) {
                    instance = new InterstitialAdCache();
                }
            }
        }
        return instance;
    }

    /**
     * 根据adId返回对应的广告信息
     *
     * @param adId 广告ID
     * @return 插屏广告信息
     */
    public InterstitialAdInfo getAdInfo(String adId) {
        // Returns null both for an unknown ID and when the map is missing.
        if (infos != null) {
            return infos.get(adId);
        }
        return null;
    }

    /**
     * 根据adId返回对应的广告监听
     *
     * @param adId 广告ID
     * @return 插屏广告监听
     */
    public InterstitialAdListener getListener(String adId) {
        if (listeners != null) {
            return listeners.get(adId);
        }
        return null;
    }

    /**
     * 根据adId移除对应的广告
     *
     * @param adId 广告ID
     */
    public void removeAd(String adId) {
        // A null ID is ignored; an ID with no entries changes nothing.
        if (adId != null) {
            if (listeners != null) {
                listeners.remove(adId);
            }
            if (ads != null) {
                ads.remove(adId);
            }
            if (infos != null) {
                infos.remove(adId);
            }
        }
    }

    /**
     * 为adId添加对应的广告
     *
     * @param adId     广告ID
     * @param listener 插屏广告监听
     * @param ad       插屏广告
     * @param adInfo   插屏广告信息
     */
    public void putAd(String adId, InterstitialAdListener listener, InterstitialAd ad,
                      InterstitialAdInfo adInfo) {
        // 数据安全校验
        if (listeners == null) {
            // Maps are recreated when null, so later puts never hit a null map; this runs even
            // when adId turns out empty.
            listeners = new HashMap<>();
        }
        if (ads == null) {
            ads = new HashMap<>();
        }
        if (infos == null) {
            infos = new HashMap<>();
        }

        // Null or empty IDs are never stored.
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        // A null part leaves any earlier value for the same ID in place; for example, putAd(id,
        // null, ad, info) keeps the listener registered before.
        if (listener != null) {
            listeners.put(adId, listener);
        }
        if (ad != null) {
            ads.put(adId, ad);
        }
        if (adInfo != null) {
            infos.put(adId, adInfo);
        }

    }

    /**
     * 根据adId返回对应的广告
     *
     * @param adId 广告ID
     * @return 插屏广告
     */
    public InterstitialAd getAd(String adId) {
        if (ads != null) {
            return ads.get(adId);
        }
        return null;
    }
}
