package com.cyratia.tanjuhui.model

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.geetest.captcha.GeetestCaptcha
import com.google.gson.Gson
import com.cyratia.utilsbox.http.DataCallBack2
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.CodeCheckInfo

/**
 * 服务器 4050：看广告任务前先过极验验证，通过后交给服务器核对，再看才计数
 */
object TaskCaptcha {

    fun verify(activity: Activity, data: String) {
        val info = Gson().fromJson(data, CodeCheckInfo::class.java)
        GeetestCaptcha.verify(activity, info.captcha_id, object : GeetestCaptcha.Callback {
            override fun onSuccess(result: MutableMap<String, String>) {
                result["captcha_id"] = info.captcha_id
                HttpUtil.api.captchaCheck(result).enqueue(DataCallBack2({ ToastUtils.showLong("验证成功") }))
            }

            override fun onFailure(message: String) {
                ToastUtils.showLong(message)
            }
        })
    }
}
