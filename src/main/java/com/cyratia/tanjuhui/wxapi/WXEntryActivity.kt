/*
 * Receives WeChat SDK responses through the Umeng callback activity, passing each to the
 * superclass first. Only type 19, cast to a mini program launch response, gets more handling: its
 * extMsg is parsed as JSON, PayManager.result is set from the errCode field, the response is
 * forwarded to UnifyPayPlugin's WeChat listener, and the activity finishes.
 */
package com.cyratia.tanjuhui.wxapi

import android.util.Log
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.umeng.socialize.weixin.view.WXCallbackActivity
import pay.PayManager
import org.json.JSONObject

class WXEntryActivity : WXCallbackActivity() {

    private val logTag = "WXEntryActivity"

    override fun onResp(baseResp: BaseResp?) {
        super.onResp(baseResp)
        val resp: BaseResp = baseResp!!
        if (resp.type == 19) { // 小程序
            val launchMiniProgramResp: WXLaunchMiniProgram.Resp = resp as WXLaunchMiniProgram.Resp
            val extra: String? = launchMiniProgramResp.extMsg
            Log.d(logTag, "onResp= errSt-->" + launchMiniProgramResp.errStr +
                    "  errCode-->" + launchMiniProgramResp.errCode + "  transaction-->" + launchMiniProgramResp.transaction
                    + "  openId-->" + launchMiniProgramResp.openId +
                    "  extMsg-->" + "" + extra)

            // A null or malformed extMsg falls back to an empty object, so optString returns an
            // empty string and the result below becomes "0".
            val json = try { JSONObject(extra ?: "") } catch (e: Exception) { JSONObject() }

            if (json.optString("errCode")== "0000"){
                PayManager.result = "1"//支付成功
            }else{
                PayManager.result = "0"
            }



            UnifyPayPlugin.getInstance(this).wxListener.onResponse(this@WXEntryActivity, resp)
            finish()

        }
    }
}
