/*
 * Adapts the "zj" league member to the SDK's base member contract, and its only working feature is
 * the news view. onGetNewsView returns a fresh web-backed news view on each call. Initialisation
 * and the splash, reward and interstitial load methods have empty bodies, so no listener passed to
 * them is ever called, and each show method reports false.
 */
package com.zx.sdk.league.member.zhongjian;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.listener.BaseZxRewardListener;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.view.widget.BaseNewsAdView;

public class ZhongJian extends BaseLeagueMember<Object, Object, Object, Object> {

    @Override
    public String getName() {
        // Short identifier returned as the member's name; the listener classes print it in their
        // log lines through getName.
        return "zj";
    }


    @Override
    public BaseNewsAdView onGetNewsView(Context context, AdInfo adInfo) {
        // Each call builds a new view, and that view starts loading the news page from its own
        // constructor.
        return new ZjNewWebView(context, adInfo);
    }

    @Override
    public void onInit(Context context, String publisherId, boolean isOversea) {
    }

    @Override
    public void onLoadSplash(AdInfo adInfo, ViewGroup mesContainer, String key, String placementId, BaseZxSplashListener zxSplashAdListener) {

    }


    @Override
    public boolean onShowSplash(AdInfo adInfo, ViewGroup mesContainer, @Nullable Object object, BaseZxSplashListener zxSplashAdListener) {
        // false is returned without touching the container, the ad object or the listener; the
        // reward and interstitial show methods below do the same.
        return false;
    }

    @Override
    public void onLoadReward(Activity activity, AdInfo adInfo, String key, String placementId, BaseZxRewardListener zxRewardAdListener) {

    }

    @Override
    public boolean onShowReward(Activity activity, AdInfo adInfo, @Nullable Object o, BaseZxRewardListener zxRewardAdListener) {
        return false;
    }

    @Override
    public void onLoadInterstitial(Activity activity, AdInfo adInfo, String key, String placementId, BaseZxRewardListener zxRewardAdListener) {

    }

    @Override
    public boolean onShowInterstitial(Activity activity, AdInfo adInfo, @Nullable Object o, BaseZxRewardListener zxRewardAdListener) {

        return false;
    }

}
