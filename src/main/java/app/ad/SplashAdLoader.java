/*
 * Static helpers that send splash and reward ad requests to ZxSDK, reading the placement ids from
 * string resources. The splash path preloads with the splash id, then after a 1500 ms delay calls
 * showSplash with the same id, container and listener. Reward ads use the reward_ad_id placement:
 * they are preloaded with no container and shown through showTargetAndBidding. prepareRewardAd and
 * showReward also show a long toast first.
 */
package app.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.cyratia.tanjuhui.R;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.listener.BaseZxSplashListener;
import com.zx.sdk.listener.ZxListener;
import com.zx.sdk.util.RunnableHelper;

public class SplashAdLoader {
    public static void showSplash(Activity activity, String preloadPlacementId, ViewGroup container, BaseZxSplashListener listener) {
        // This guard covers the delayed call from preloadSplash, which can run after the activity
        // has already been destroyed.
        if (activity.isDestroyed()) {
            return;
        }
        ZxSDK.showTargetAndBidding(activity, preloadPlacementId, "splash", container, listener);
    }

    public static void prepareRewardAd(Activity activity,ZxListener listener){
        ToastUtils.showLong( "开始准备广告资源");

        ZxSDK.preloadAdv(activity, "reward",
                activity.getString(R.string.reward_ad_id), null, listener);
    }

    /**
     * 先预加载开屏广告，1.5秒后展示广告
     *
     * @param conatiner viewgroup
     */
    public static void preloadSplash(Activity activity, ViewGroup conatiner, BaseZxSplashListener listener) {
        String preloadPlacementId = activity.getString(R.string.splash_ad_id);
        //预加载
        ZxSDK.preloadAdv(activity, "splash", preloadPlacementId, conatiner, listener);

        // The same listener object is passed to both the preload call and the later show call.
        RunnableHelper.postDelay(1500, () -> {
            //显示预加载的广告
            showSplash(activity, preloadPlacementId, conatiner, listener);
        });
    }

    /**
     * 预加载激励广告
     */
    public static void preloadReward(Activity activity, ZxListener listener) {
        ZxSDK.preloadAdv(activity, "reward",
                activity.getString(R.string.reward_ad_id), null, listener);
    }

    public static void showReward(Activity activity, ZxListener listener) {
        ToastUtils.showLong( "开始加载广告");
        ZxSDK.showTargetAndBidding(activity, activity.getString(R.string.reward_ad_id), "reward", null, listener);
    }

}
