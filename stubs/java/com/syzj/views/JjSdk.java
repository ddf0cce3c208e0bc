// Stand-in for JiaJi (com.syzj) ad SDK's entry: initialising does nothing; a reward request answers "no ad" through onError.
package com.syzj.views;

import android.content.Context;

import com.syzj.open.AdManager;

public class JjSdk {

    public static void init(Context context, String appId) {
    }

    public static void requestIncentiveAd(String pid, AdManager.IncentiveAdListener listener) {
        listener.onError(-1, "no ad");
    }
}
