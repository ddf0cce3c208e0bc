// Stand-in for JiGuang ad SDK's reward video ad: loads nothing; loading answers "no ad" through onAdFailed.
package cn.jiguang.jgssp.ad;

import android.app.Activity;

import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;

public class ADJgRewardVodAd {
    private ADJgRewardVodAdListener listener;

    public ADJgRewardVodAd(Activity activity) {
    }

    public void setLocalExtraParams(ADJgExtraParams params) {
    }

    public void setListener(ADJgRewardVodAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        listener.onAdFailed(ADJgError.NO_AD);
    }
}
