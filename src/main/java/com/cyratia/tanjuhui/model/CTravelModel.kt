/*
 * Exchanges steps for coins and then reloads step data for CTravelActivity. exchangeCoin posts the
 * step with an app id, and on success chains into getInitStep for the same step, which passes the
 * result to activity.initDate.
 */
package com.cyratia.tanjuhui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.activity.CTravelActivity
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.utils.SharedPreUtils
import app.core.AppConfigStore

class CTravelModel: ViewModel() {

    val step = MutableLiveData("0")

    fun exchangeCoin(activity: CTravelActivity,step: String) {
        activity.showProgress()
        // The app id comes from AppConfigStore when that value is non-empty, otherwise from
        // SharedPreUtils; the !! throws if the chosen source yields null.
        HttpUtil.api.exchangeCoin(step,(if (AppConfigStore.getAppId().isNullOrEmpty()) {
            SharedPreUtils.getSharedPreUtils()!!.getAppId()
        } else {
            AppConfigStore.getAppId()
        })!!).enqueue(DataCallBack({
            activity.dismissProgress()
            getInitStep(activity,step)
        },{
            ToastUtils.showLong(it.message)
            activity.dismissProgress()
        }))
    }

    fun getInitStep(activity: CTravelActivity,step: String) {
        activity.showProgress()
        HttpUtil.api.getInitStep(step).enqueue(DataCallBack({ info ->
            activity.dismissProgress()
            // step.toInt() throws NumberFormatException for non-numeric text, while a value like
            // "0" parses to 0.
            activity.initDate(info,step.toInt())
        },{
            // Failure only hides the progress overlay, with no message shown, unlike exchangeCoin.
            activity.dismissProgress()
        }))
    }

}
