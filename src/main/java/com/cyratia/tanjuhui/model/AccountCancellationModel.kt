/*
 * Drives a two-step account cancellation screen: progress 1 shows the warning, and progress 2
 * collects an SMS code and confirms the destroy request. back and nextStep move progress between
 * the steps. sendCode requests a code for the stored mobile number and starts a 60-second
 * countdown on the given TextView. On step 2, nextStep asks for confirmation before sending the
 * entered code to destroyAccount. Every request shows the activity's progress overlay and
 * dismisses it in both callbacks.
 */
package com.cyratia.tanjuhui.model

import android.content.Intent
import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialog.MessageDialog
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.MainActivity
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.http.DataCallBack2
import com.cyratia.utilsbox.http.HttpUtil

class AccountCancellationModel: ViewModel() {
    private var isRunning = false
    /**
     * Current step, starting at 1; back treats any value other than 1 as the verification step.
     */
    val progress = MutableLiveData(1)
    val tip1 = "注销成功后，你将无法使用当前账号，相关数据也将无法找回，同时不可再使用此手机号进行重新注册"
    val tip2 = "为确保是你本人操作，请完成一下验证，我们将发送验证码到你的手机"

    /**
     * Code typed by the user; nextStep dereferences it with !!, so it must not be null when
     * cancellation is confirmed.
     */
    val code = MutableLiveData("")
    var downTimer: CountDownTimer? = null

    fun back(activity: BaseActivity<*>) {
        // From the verification step, back returns to step 1 and clears the typed code instead of
        // closing the activity.
        if (progress.value != 1) {
            progress.value = 1
            code.value = ""
        } else {
            activity.finish()
        }
    }

    fun nextStep(activity: BaseActivity<*>) {
        if (progress.value == 1) {
            progress.value = 2
        } else {
            MessageDialog(activity).apply {
                setTitle("注销账号")
                setMessage("您确定要注销此账号吗")
                setOnConfirm {
                    activity.showProgress()
                    HttpUtil.api.destroyAccount(code.value!!).enqueue(
                        DataCallBack2({
                            activity.dismissProgress()
                            // On success the local session is logged out before MainActivity is
                            // started.
                            GetMyInformationBox.logOut(4)
                            activity.startActivity(Intent(activity, MainActivity::class.java))
                        },{
                            activity.dismissProgress()
                            ToastUtils.showLong(it.message)
                        })
                    )
                }
                show()
            }
        }
    }

    fun sendCode(activity: BaseActivity<*>,textView: TextView) {
        if (!isRunning) {
            activity.showProgress()
            HttpUtil.api.sendLoginCode(GetMyInformationBox.logoInfo!!.mobile,"3").enqueue(DataCallBack2(
                {
                    activity.dismissProgress()
                    // Ticks every 1000 ms for 60000 ms and shows whole seconds left, for example
                    // 45300 ms left shows 45s; the view stays unclickable until onFinish restores
                    // it.
                    downTimer = object : CountDownTimer(60000,1000){
                        override fun onTick(millisUntilFinished: Long) {
                            textView.isClickable = false
                            textView.isFocusable = false
                            textView.text = "${(millisUntilFinished/1000).toInt()}s后重发"
                        }

                        override fun onFinish() {
                            textView.isClickable = true
                            textView.isFocusable = true
                            textView.text = "获取验证码"
                        }

                    }
                    downTimer!!.start()
                },{
                    activity.dismissProgress()
                    ToastUtils.showLong(it.message)
                }
            ))
        }
    }

}
