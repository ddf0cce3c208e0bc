/*
 * Holds the new password, its repeat and the verification code as LiveData for a form, and enables
 * submission once all three are non-empty. sendCode asks the server for a code and, only after
 * that succeeds, starts a 60-second countdown on the given TextView. changePassword checks that
 * the two passwords match before submitting. The timer is cancelled when the ViewModel is cleared.
 */
package com.cyratia.tanjuhui.model

import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.activity.UserEditActivity
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.http.DataCallBack2
import com.cyratia.utilsbox.http.HttpUtil

class ChangePasswordModel : ViewModel() {

    val password1 = MutableLiveData("")
    val password2 = MutableLiveData("")
    val code = MutableLiveData("")

    val canSend = MutableLiveData(false)
    private var downTimer: CountDownTimer? = null
    private var isRunning = false
    /**
     * All three values must be non-null because of the !! below. They start as "", so only an
     * explicit null would throw. On success it asks UserEditActivity to refresh and closes the
     * activity. On failure it only hides the progress indicator and shows the error.
     */
    fun changePassword(activity: BaseActivity<*>) {
        if (password1.value != password2.value) {
            ToastUtils.showLong("两次输入的密码不一致")
            return
        }
        activity.showProgress()
        HttpUtil.api.updatePayPwd(
            password1.value!!,
            password2.value!!,
            code.value!!
        ).enqueue(
            DataCallBack2({
                activity.dismissProgress()
                ToastUtils.showLong("修改成功")
                UserEditActivity.requestRefresh()
                activity.finish()
            }, { error ->
                activity.dismissProgress()
                ToastUtils.showLong(error.message)
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        downTimer?.cancel()
    }

    fun sendCode(mobil: String, textView: TextView) {
        // isRunning becomes true only in the success callback, so this guard blocks repeats only
        // while a countdown is active.
        if (isRunning){
            return
        }
        HttpUtil.api.sendLoginCode(mobil, "2").enqueue(
            DataCallBack2({
                isRunning = true
                // The timer runs 60 000 ms and ticks every 1000 ms. A tick with 59 500 ms left
                // shows 59, because integer division drops the remainder.
                downTimer = object : CountDownTimer(60 * 1000, 1000) {
                    override fun onFinish() {
                        isRunning = false
                        textView.isClickable = true
                        textView.isFocusable = true
                        textView.text = "获取验证码"
                    }

                    override fun onTick(p0: Long) {
                        textView.isClickable = false
                        textView.isFocusable = false
                        textView.text = (p0 / 1000).toInt().toString() + "s重发"
                    }
                }
                downTimer!!.start()
            })
        )
    }

    /**
     * Call this after each field changes; a null field would throw here.
     */
    fun updateCanSend() {
        canSend.value = password1.value!!.isNotEmpty() &&
                password2.value!!.isNotEmpty() &&
                code.value!!.isNotEmpty()
    }

}
