// Stand-in for JiGuang ad SDK's splash ad: loads nothing; loading answers "no ad" through onAdFailed.
package cn.jiguang.jgssp.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;

public class ADJgSplashAd {
    private ADJgSplashAdListener listener;

    public ADJgSplashAd(Activity activity, ViewGroup container) {
    }

    public void setLocalExtraParams(ADJgExtraParams params) {
    }

    public void setImmersive(boolean immersive) {
    }

    public void setListener(ADJgSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        listener.onAdFailed(ADJgError.NO_AD);
    }

    public void loadOnly(String posId) {
        listener.onAdFailed(ADJgError.NO_AD);
    }

    public void showSplash() {
    }
}
