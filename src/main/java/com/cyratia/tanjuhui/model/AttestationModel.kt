/*
 * Holds the name and ID-card number for identity verification and submits them with bindIdCard. On
 * success a dialog appears, and confirming it closes the activity and asks UserEditActivity to
 * refresh. On failure the error message is toasted.
 */
package com.cyratia.tanjuhui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialog.ConfirmDialog
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.activity.UserEditActivity
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.http.DataCallBack2
import com.cyratia.utilsbox.http.HttpUtil

class AttestationModel: ViewModel() {
    val name = MutableLiveData("")
    val number = MutableLiveData("")
    val tips = MutableLiveData("")

    fun bindIdCar(activity: BaseActivity<*>) {
        activity.showProgress()
        // Both fields are dereferenced with !!, so callers should check isCanSend first.
        HttpUtil.api.bindIdCard(number.value!!,name.value!!).enqueue(
            DataCallBack2({
                activity.dismissProgress()
                ConfirmDialog(activity).apply {
                    setOnConfirm {
                        activity.finish()
                        UserEditActivity.requestRefresh()
                    }
                    show()
                }
            },{
                activity.dismissProgress()
                ToastUtils.showLong(it.message)
            })
        )
    }

    fun isCanSend(): Boolean {
        // The name needs at least two characters and the number must pass RegexUtils' 18-digit ID
        // card check, so a one-character name fails whatever the number.
        return (name.value!!.length > 1) && RegexUtils.isIDCard18(number.value)
    }
}
