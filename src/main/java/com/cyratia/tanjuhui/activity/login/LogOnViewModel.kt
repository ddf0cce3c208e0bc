/*
 * Backs a login screen with three routes: account and password login, one-tap login through the
 * Geetest OneLogin SDK, and requesting an SMS code that starts a 60-second countdown on the
 * button. The screen binds to `number`, `password` and `checked`. Both login routes handle success
 * the same way: they pass the returned LogoInfo to the application, dismiss progress, finish the
 * activity, reload config and call `GetMyInformationBox.postLogOn()`. `sendCode` reads `number`,
 * so the number must be entered before it is called.
 */
package com.cyratia.tanjuhui.activity.login

import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.AuthRegisterViewConfig
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.config.UserInterfaceStyle
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.cyratia.tanjuhui.MyApplication
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.DataCallBack2
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.LogoInfo
import com.zx.sdk.util.ConfigHelper
import app.core.AppConfigStore
import org.json.JSONObject
import java.util.HashMap

class LogOnViewModel: ViewModel() {
    /**
     * Runtime class name, used as the log tag in the one-tap error paths.
     */
    val TAG = this::class.simpleName
    /**
     * Starts as an empty string rather than null, so the `!!` in `isCanLogOn` and `sendCode` holds
     * unless a null is posted.
     */
    val number = MutableLiveData("")
    val password = MutableLiveData("")
    /**
     * Agreement checkbox state; `logOn` makes no request while it is false.
     */
    val checked = MutableLiveData(false)


    /**
     * Both values are non-null asserted, so a posted null throws instead of returning false.
     */
    fun isCanLogOn(): Boolean {
        return number.value!!.isNotEmpty() && password.value!!.isNotEmpty()
    }

    fun logOn(activity: BaseActivity<*>) {
        // Consent is checked before the fields, so an unticked box shows the agreement toast even
        // when the fields are empty.
        if (checked.value == false) {
            ToastUtils.showLong("请阅读并同意《隐私政策》与《用户协议》 ")
            return
        }
        // Only when both fields are non-empty is a request sent; otherwise control reaches the
        // "code or account cannot be empty" toast at the end.
        if (!number.value.isNullOrEmpty() && !password.value.isNullOrEmpty()) {
            activity.showProgress()
            // The call is asynchronous; each callback dismisses the progress dialog shown just
            // above.
            HttpUtil.api.logIn(number.value.toString(), password.value.toString()).enqueue(DataCallBack({ info: LogoInfo ->
                (activity.application as MyApplication).d(info)
                activity.dismissProgress()
                activity.finish()
                ConfigHelper.loadConfig(true)
                GetMyInformationBox.postLogOn()
            }, { error: Throwable ->
                ToastUtils.showLong(error.message)
                activity.dismissProgress()
            }))
            // Returns so the empty-field toast below appears only when a field is missing.
            return
        }
        ToastUtils.showLong("凭证码或账号不能为空")
    }

    /**
     * `isStart` only changes the status "500" case: when true, no "number not recognised" toast is
     * shown.
     */
    fun oneLogin(activity: BaseActivity<*>, isStart: Boolean) {
        // The progress dialog is dismissed in `onResult`, in the server callbacks, or when the
        // custom view is tapped.
        activity.showProgress()
        // 本机号码一键登录界面设置
        val builder = OneLoginThemeConfig.Builder()
            .setStatusBar(
                Color.TRANSPARENT,
                UserInterfaceStyle.LIGHT,
                true
            )
            .setAuthNavReturnImgView("", 0, 0, true, 20)
            .setLogoImgView("ic_log_launcher", 80, 90, false, 140, 0, 0)
            .setNumberView(ContextCompat.getColor(activity, R.color.c_main), 31, 208, 0, 0)
            .setSloganView(ContextCompat.getColor(activity, R.color.c_aux_sub), 11, 255, 0, 0)
            .setLogBtnLayout("sp_long_one", "sp_long_one_un", 325, 48, 286, 0, 0)
            .setSwitchView("", 0, 0, false, 0, 0, 0)
            .setPrivacyCheckBox(
                "btn_common_radio_notclicked",
                "btn_common_radio_click",
                false,
                26,
                26
            )
            .setPrivacyClauseView(
                ContextCompat.getColor(activity, R.color.c_main),
                ContextCompat.getColor(activity, R.color.c_accent),
                13
            )
            .setPrivacyClauseTextStrings(
                arrayOf(
                    "已阅读并同意",
                    "隐私政策",
                    AppConfigStore.privacyPolicyUrl(),
                    "",
                    "和",
                    "用户协议",
                    AppConfigStore.userAgreementUrl(),
                    "",
                    "和",
                    "",
                    "",
                    "并使用本机号码登录"
                )
            )
            .setPrivacyLayout(325, 0, 20, 0, true, 80)
            .build()

        // 自定义界面入口布局 View：“其他登录方式”，点击关闭授权页
        val textView = TextView(activity)
        textView.text = "其他登录方式"
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(activity, R.color.c_main))
        // Wraps its content and is centred horizontally, 345 dp from the top; for example, at
        // density 3 `dp2px` gives 1035 px.
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params.topMargin = SizeUtils.dp2px(345f)
        textView.layoutParams = params
        // Registers the text as an extra view on the auth page; tapping it dismisses progress and
        // closes the page without a login.
        val builder1 = AuthRegisterViewConfig.Builder()
            .setView(textView)
            .setRootViewId(0)
            .setCustomInterface {
                activity.dismissProgress()
                OneLoginHelper.with().dismissAuthActivity()
            }
        // 使用手机号一键登录接口并拉起授权页
        OneLoginHelper.with().addOneLoginRegisterViewConfig("otherLog", builder1.build())
            .requestToken(builder, object : AbstractOneLoginListener() {
                // A null result counts as failure; otherwise the `status` string selects the
                // branch, and any other status falls through with no action.
                override fun onResult(jsonObject: JSONObject?) {
                    activity.dismissProgress()
                    if (jsonObject == null) {
                        ToastUtils.showLong("一键登录失败")
                        activity.dismissProgress()
                        return
                    }
                    try {
                        // `getString` throws a JSONException when a key is absent, which the catch
                        // below handles by closing the auth page.
                        when (jsonObject.getString("status")) {
                            "200" -> {
                                //success, 实现手机号码验证逻辑
                                val map: HashMap<String, String> = hashMapOf()
                                map["process_id"] = jsonObject.getString("process_id")
                                // The SDK's `token` field is sent under the key `one_login_token`,
                                // together with `process_id` and `authcode`.
                                map["one_login_token"] = jsonObject.getString("token")
                                map["authcode"] = jsonObject.getString("authcode")
                                HttpUtil.api.oneLogin(map).enqueue(DataCallBack({ info: LogoInfo ->
                                    (activity.application as MyApplication).d(info)
                                    activity.dismissProgress()
                                    // The auth page is closed on both server success and server
                                    // failure.
                                    OneLoginHelper.with().dismissAuthActivity()
                                    activity.finish()
                                    ConfigHelper.loadConfig(true)
                                    GetMyInformationBox.postLogOn()
                                }, { error: Throwable ->
                                    activity.dismissProgress()
                                    // The log entry and toast are skipped when the error has no
                                    // message.
                                    error.message?.let {
                                        Log.e(TAG, it)
                                        ToastUtils.showLong(it)
                                    }
                                    OneLoginHelper.with().dismissAuthActivity()
                                }))
                            }
                            "500" -> if (!isStart) ToastUtils.showLong("没有识别到手机号")
                        }
                    } catch (e: Exception) {
                        OneLoginHelper.with().dismissAuthActivity()
                        Log.e(TAG, e.toString())
                        ToastUtils.showLong("一键登录失败2$e")
                    }
                }

                // The SDK's switch button closes the auth page the same way.
                override fun onSwitchButtonClick() {
                    OneLoginHelper.with().dismissAuthActivity()
                }
            })
    }

    private var isRunning = false
    /**
     * Holds the running countdown; it is replaced on each successful send.
     */
    private var downTimer: CountDownTimer? = null

    /**
     * The timer starts only after the send request succeeds, so a failed request leaves the button
     * text unchanged; the second argument "1" is passed as given.
     */
    fun sendCode(textView: TextView) {
        if (isRunning) {
            return
        }
        HttpUtil.api.sendLoginCode(number.value!!,"1").enqueue(DataCallBack2({
            // Runs for 60000 ms, ticking every 1000 ms.
            downTimer = object : CountDownTimer(1000L * 60, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Clicks are blocked while counting and restored in `onFinish`.
                    textView.isClickable = false
                    textView.isFocusable=false
                    // Integer division truncates, so 59999 ms left shows as 59.
                    textView.text="${millisUntilFinished / 1000}s重发"
                }

                override fun onFinish() {
                    textView.isClickable = true
                    textView.isFocusable = true
                    textView.text="获取验证码"
                }

            }
            // The timer was assigned on the line above, so the `!!` holds here.
            downTimer!!.start()
        }))
    }
}
