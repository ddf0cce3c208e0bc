// Stand-in for JiGuang ad SDK's ad helper: shows nothing.
package cn.jiguang.jgssp.util;

import android.app.Activity;

import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;

public class ADJgAdUtil {

    public static void showRewardVodAdConvenient(Activity activity, ADJgRewardVodAdInfo adInfo) {
    }
}
