package com.zx.sdk.listener;

import com.zx.sdk.ZxSDK;
import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.ZxEventHelper;

public abstract class BaseZxSplashListener implements ZxListener {

    public void onADLoaded(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, long expireTimestamp, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Splash广告", "onADLoaded", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        ZxEventHelper.record("splash", "loaded", adInfo, mLeagueMember);
        onADLoaded(expireTimestamp);
    }

    public void onADExposure(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Splash广告", "onADExposure", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        ZxEventHelper.record("splash", "expose", adInfo, mLeagueMember);
        ZxSDK.notifyClearBidding("splash", adInfo.getMapPid());
        onADExposure();
        if (this.onADExposeListener != null) {
            this.onADExposeListener.onADExpose();
        }
    }

    public void onADTick(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, long millisUntilFinished, AdInfo adInfo) {
        onADTick(millisUntilFinished);
    }

    public void onADClicked(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Splash广告", "onADClicked", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        ZxEventHelper.record("splash", "click", adInfo, mLeagueMember);
        onADClicked();
    }

    public void onADDismissed(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Splash广告", "onADDismissed", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onADDismissed();
    }

    public void onADPresent(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        onADPresent();
    }

    public void onNoAD(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, ZxError adError, AdInfo adInfo) {
        LogHelper.e("联盟=" + mLeagueMember.getName(), "Splash广告", "onNoAD error = " + adError, "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onNoAD(adError);
        if (this.mOnShowErrorListener != null) {
            this.mOnShowErrorListener.onError(adError, adInfo);
        }
    }

    public void onPreLoadNoAD(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, ZxError adError, AdInfo adInfo) {
        LogHelper.e("联盟=" + mLeagueMember.getName(), "Splash广告", "onPreLoadNoAD error = " + adError, "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onPreLoadNoAD(adError);
        if (this.mOnPreloadErrorListener != null) {
            this.mOnPreloadErrorListener.onError(adError, adInfo);
        }
    }

    public void onDownloadTipsDialogShow(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        onDownloadTipsDialogShow();
    }

    public void onDownloadTipsDialogDismiss(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        onDownloadTipsDialogDismiss();
    }

    public void onDownloadTipsDialogCancel(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        onDownloadTipsDialogCancel();
    }

    public abstract void onPreLoadNoAD(ZxError adError);

    public abstract void onADExposure();

    public abstract void onADTick(long millisUntilFinished);

    public abstract void onADClicked();

    public abstract void onADDismissed();

    @Override
    public abstract void onNoAD(ZxError adError);

    public abstract void onADLoaded(long expireTimestamp);

    public abstract void onADPresent();

    public abstract void onDownloadTipsDialogShow();

    public abstract void onDownloadTipsDialogDismiss();

    public abstract void onDownloadTipsDialogCancel();

    private OnADExposeListener onADExposeListener;
    private OnShowErrorListener mOnShowErrorListener;
    private OnPreloadErrorListener mOnPreloadErrorListener;

    @Override
    public void setOnADExposeListener(OnADExposeListener expose) {
        this.onADExposeListener = expose;
    }

    @Override
    public void setOnShowErrorListener(OnShowErrorListener mOnShowErrorListener) {
        this.mOnShowErrorListener = mOnShowErrorListener;
    }

    @Override
    public void setOnPreloadErrorListener(OnPreloadErrorListener mOnPreloadErrorListener) {
        this.mOnPreloadErrorListener = mOnPreloadErrorListener;
    }
}
