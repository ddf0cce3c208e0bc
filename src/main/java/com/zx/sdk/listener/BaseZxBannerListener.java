/*
 * Bridges the SDK's internal banner callbacks, which carry the league member and ad info, to
 * simpler abstract callbacks for the app. Each bridge method logs the member name, app id and pid,
 * then forwards to its one-argument counterpart. Ready, show and click also record a "banner"
 * event (loaded, expose or click) before forwarding, while switch, failure and close are only
 * logged. The three listener setters accept their arguments and keep nothing.
 */
package com.zx.sdk.listener;

import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.ZxEventHelper;

public abstract class BaseZxBannerListener implements ZxBannerListener {


    @Override
    public void onAdReady(Object ad, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        // mLeagueMember and adInfo are dereferenced here, so neither may be null; the same holds
        // for every bridge method below.
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Banner广告onAdReady", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        // The event is recorded before the app's onAdReady runs, so it is written even if that
        // callback throws.
        ZxEventHelper.record("banner", "loaded", adInfo, mLeagueMember);

        onAdReady(ad);
    }

    @Override
    public void onAdShow(Object ad, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Banner广告onAdShow", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        ZxEventHelper.record("banner", "expose", adInfo, mLeagueMember);

        onAdShow(ad);
    }

    @Override
    public void onAdClick(Object ad, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Banner广告onAdClick", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        ZxEventHelper.record("banner", "click", adInfo, mLeagueMember);

        onAdClick(ad);
    }

    @Override
    public void onAdSwitch(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Banner广告onAdSwitch", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onAdSwitch();
    }

    @Override
    public void onAdFailed(ZxError zxError, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Banner广告onAdFailed", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        // Failures reach the app without an event record, unlike ready, show and click.
        onAdFailed(zxError);
    }


    @Override
    public void onAdClose(Object ad, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Banner广告onAdClose", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onAdClose(ad);

    }


    public abstract void onAdShow(Object ad);

    public abstract void onAdClick(Object ad);

    public abstract void onAdFailed(ZxError adError);

    public abstract void onAdReady(Object ad);

    public abstract void onAdSwitch();

    public abstract void onAdClose(Object ad);

    /**
     * The body is empty, so expose, preload-error and show-error listeners set on a banner
     * listener are dropped here.
     */
    @Override
    public void setOnADExposeListener(OnADExposeListener expose) {

    }

    @Override
    public void setOnPreloadErrorListener(OnPreloadErrorListener listener) {

    }

    @Override
    public void setOnShowErrorListener(OnShowErrorListener listener) {

    }
}
