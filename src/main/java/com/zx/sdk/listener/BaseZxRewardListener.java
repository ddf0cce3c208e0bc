/*
 * Bridges the internal reward-ad callbacks, which carry the league member and ad info, to abstract
 * callbacks for the app that take fewer arguments. Every bridge logs the member name, app id and
 * pid. Loaded, expose, click and reward are also recorded as "reward" events. Exposure clears
 * bidding for the pid and may trigger an interstitial, and a click shows an anti-fraud warning as
 * either a toast or a dialog. Three optional listeners stored through the setters hear of
 * exposure, preload errors and no-ad errors, each after the app's own callback.
 */
package com.zx.sdk.listener;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.NonNull;

import com.zx.sdk.ZxSDK;
import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ZxError;
import com.zx.sdk.util.ConfigHelper;
import com.zx.sdk.util.LogHelper;
import com.zx.sdk.util.ToastHelper;
import com.zx.sdk.util.ZxEventHelper;

import java.util.Map;

public abstract class BaseZxRewardListener implements ZxRewardAdListener {


    @Override
    public void onADLoad(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        // mLeagueMember and adInfo are dereferenced for the log, so neither may be null in this or
        // any other bridge method here.
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告", "onADLoad", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        ZxEventHelper.record("reward", "loaded", adInfo, mLeagueMember);
        onADLoad();
    }

    @Override
    public void onVideoCached(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告", "onVideoCached", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onVideoCached();
    }

    @Override
    public void onADExpose(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo
            adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告", "onADExpose", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        ZxEventHelper.record("reward", "expose", adInfo, mLeagueMember);
        // Bidding state for this pid is cleared as soon as the ad is exposed, before the app hears
        // of the exposure.
        ZxSDK.notifyClearBidding("reward", adInfo.getMapPid());
        onADExpose();
        // Only ads of the express interstitial type trigger ConfigHelper.showInterstitial; every
        // other type skips it.
        if (adInfo.getAdType() == AdInfo.AD_TYPE_EXPRESS_INTERSTITIAL_AD) {
            ConfigHelper.showInterstitial();
        }
        // The optional listener from setOnADExposeListener; null means none is registered, and it
        // runs after the app's onADExpose.
        if (this.onADExposeListener != null) {
            this.onADExposeListener.onADExpose();
        }
    }

    @Override
    public void onADClick(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告", "onADClick", " appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        ZxEventHelper.record("reward", "click", adInfo, mLeagueMember);
        // topActivityRef is read through get(), so the activity may already be gone; the check
        // below handles both null and destroyed.
        Activity activity = ZxSDK.topActivityRef.get();
        // A toast is shown when there is no live activity or needWarningTips returns false. The
        // dialog appears only when the activity is alive and tips are needed. Example: a live
        // activity with needWarningTips false still gets the toast.
        if (activity == null || activity.isDestroyed() || !ConfigHelper.needWarningTips(mLeagueMember)) {
            ToastHelper.showToast("该广告内容由【三方广告平台】提供!\n谨防诈骗！请勿轻易[充值，转账，下单]");
        } else {
            new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("该广告内容由【三方广告平台】提供!\n谨防诈骗！请勿轻易[充值，转账，下单]").setPositiveButton("确定", null).show();
        }
        // The app's callback runs after the warning is shown, whichever form it took.
        onADClick();
    }


    @Override
    public void onVideoComplete(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告", "onVideoComplete", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());

        onVideoComplete();
    }


    @Override
    public void onReward(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, @NonNull Map<String, Object> map, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告", "onReward", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        ZxEventHelper.record("reward", "reward", adInfo, mLeagueMember);

        // The map is forwarded exactly as received; onVideoComplete above, by contrast, records no
        // event at all.
        onReward(map);
    }

    @Override
    public void onAdSkip(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, float progressPercent, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告", "onAdSkip", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        // progressPercent passes through unchanged to the app's onAdSkip.
        onAdSkip(progressPercent);
    }

    @Override
    public void onADClose(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告onADClose", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onADClose();
    }

    @Override
    public void onVideoPlayError(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, ZxError adError, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告", "onVideoPlayError  error = " + adError, "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onVideoPlayError(adError);
    }

    @Override
    public void onPreLoadADError(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, ZxError adError, AdInfo adInfo) {
        // This is logged at error level, as onNoAD is, while the other callbacks log at debug
        // level.
        LogHelper.e("联盟=" + mLeagueMember.getName(), "Reward广告", "onPreLoadADError  error = " + adError, "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onPreLoadADError(adError);
        // The optional preload-error listener also receives adInfo, after the app's
        // onPreLoadADError has run.
        if (this.mOnPreloadErrorListener != null) {
            this.mOnPreloadErrorListener.onError(adError, adInfo);
        }
    }

    @Override
    public void onNoAD(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, ZxError adError, AdInfo adInfo) {
        LogHelper.e("联盟=" + mLeagueMember.getName(), "Reward广告", "onNoAD error = " + adError, "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onNoAD(adError);
        // No-ad errors go to the show-error listener, not to the preload-error one.
        if (this.mOnShowErrorListener != null) {
            this.mOnShowErrorListener.onError(adError, adInfo);
        }

    }

    @Override
    public void onRewardStepVerify(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, int rewardAmount, int rewardActionStep, AdInfo adInfo) {
        LogHelper.d("联盟=" + mLeagueMember.getName(), "Reward广告", "onRewardStepVerify", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onRewardStepVerify(rewardAmount, rewardActionStep);
    }

    public abstract void onADLoad();

    public abstract void onVideoCached();

    public abstract void onVideoComplete();

    public abstract void onADClick();

    public abstract void onReward(@NonNull Map<String, Object> map);

    public abstract void onADExpose();

    public abstract void onAdSkip(float pos);

    public abstract void onADClose();

    public abstract void onVideoPlayError(ZxError adError);

    public abstract void onPreLoadADError(ZxError adError);

    /**
     * Declared abstract again, so every subclass must implement the one-argument onNoAD that the
     * interface also declares.
     */
    @Override
    public abstract void onNoAD(ZxError adError);

    public abstract void onRewardStepVerify(int rewardAmount, int rewardActionStep);

    /**
     * Null until the matching setter runs; each setter replaces any earlier listener, and passing
     * null unregisters it.
     */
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
