// Stand-in for UMeng's WeChat callback activity (com.umeng.socialize.weixin.view; UMeng is not served):
// the base of wxapi.WXEntryActivity. Without UMeng nothing hands it WeChat's answers; onResp is the hook.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity {
    public void onResp(BaseResp resp) {
    }
}
