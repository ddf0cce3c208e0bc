// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay.unify; billing, not served): there is
// no WeChat or Alipay to hand a pay request to, so the order stays unpaid and WeChat's answer is dropped.
package com.chinaums.pppay.unify;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();

    public final WXListener wxListener = (activity, resp) -> { };

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void sendPayRequest(UnifyPayRequest request) {
    }

    public interface WXListener {
        void onResponse(Activity activity, BaseResp resp);
    }
}
