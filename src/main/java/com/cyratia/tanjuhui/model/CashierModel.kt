/*
 * A ViewModel that drives a checkout screen. getPayInfo loads the order into payInfo and starts a
 * countdown that feeds timeLoad. getPayment asks the server for payment data for the selected
 * method and hands it back to the activity, and wxPay or zfbPay then pass that data to
 * UnifyPayPlugin. startLoop polls tradePaySuccess, and paymentByCoin pays from balance with a
 * password. Most methods dereference payInfo.value with !!, so getPayInfo must succeed first.
 */
package com.cyratia.tanjuhui.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.google.gson.Gson
import com.cyratia.tanjuhui.activity.CashierActivity
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.TimeUtils
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.PayInfo
import com.cyratia.utilsbox.model.WXPayInfo
import com.cyratia.utilsbox.model.ZFBPayInfo
import pay.PayManager
import app.launcher.LoginChecker

class CashierModel : ViewModel() {
    /**
     * Stops the countdown that getPayInfo starts.
     */
    fun closeTimes() {
        timeUtils.stop()
    }

    /**
     * Only wxPay and zfbPay set this to true, and nothing in this class resets it.
     */
    var havePayment = false
    var checked = MutableLiveData(-1) // 1 微信 2 支付宝
    var payInfo = MutableLiveData<PayInfo>()
    var timeLoad = MutableLiveData("00:00")
    /**
     * Each tick writes the remaining seconds into the current PayInfo and publishes its
     * closeSeconds text; ticks before payInfo is set change nothing.
     */
    private val timeUtils = TimeUtils { seconds ->
        payInfo.value?.let {
            it.close_seconds = seconds
            timeLoad.value = it.closeSeconds
        }
    }


    // 获取支付方式
    fun getPayment(activity: CashierActivity) {
        // Converts the selection into the type code sent to the server: 1 becomes 0, 2 stays 2,
        // and anything else, including the initial -1, becomes -1 and stops here.
        val type = when (checked.value) {
            1 -> {
                0
            }
            2 -> {
                2
            }
            else -> -1
        }
        if (type == -1) {
            ToastUtils.showShort("请选择支付方式")
            return
        }

        // Type 0 checks one package and type 2 the other; if that app is missing, no request is
        // made.
        val isInstall = if (type == 0) {
            LoginChecker.isPackageInstalled(activity, "com.tencent.mm")
        } else {
            LoginChecker.isPackageInstalled(activity, "com.eg.android.AlipayGphone")
        }

        if (!isInstall) {
            ToastUtils.showShort("支付应用未安装")
            return
        }

        activity.showProgress()
        // Throws if getPayInfo has not yet stored an order.
        HttpUtil.api.payment(payInfo.value!!.trade_sn, type.toString())
            .enqueue(DataCallBack({
                    if (type == 0) {
                        // Round-trips the untyped response through JSON to turn it into the
                        // channel-specific class.
                        val wxPayInfo = Gson().fromJson(
                            Gson().toJson(it),
                            WXPayInfo::class.java
                        )

                        // Stores the returned trade_sn so that later paySuccess polls query this
                        // number.
                        payInfo.value!!.trade_sn = wxPayInfo.trade_sn
                        activity.getPaymentBackWX(
                            wxPayInfo
                        )
                    } else {
                        val zfPayInfo = Gson().fromJson(
                            Gson().toJson(it),
                            ZFBPayInfo::class.java
                        )

                        payInfo.value!!.trade_sn = zfPayInfo.trade_sn
                        activity.getPaymentBackZFB(zfPayInfo)
                    }
                    activity.dismissProgress()
                },
                { throwable ->
                    activity.dismissProgress()
                    ToastUtils.showShort("" + throwable.message)
                }))
    }

    // 预留3次循环
    private var loop = 3
    fun paySuccess(activity: BaseActivity<*>) {
        // Each call uses one attempt. After startLoop sets 3, calls made with 3, 2 and 1 query the
        // server, and the fourth call only dismisses progress.
        if (loop > 0) {
            loop--
            activity.showProgress()
            HttpUtil.api.tradePaySuccess(payInfo.value!!.trade_sn).enqueue(DataCallBack({
                if (it.pay_success) {
                    activity.dismissProgress()
                    // Reports success through PayManager with the server's help-pay flag and paid
                    // time; no further retries are scheduled.
                    PayManager.notifyTradePaySuccess("2", it.is_help_pay, it.paid_time)
                    activity.dismissProgress()
                } else {
                    // Not paid yet, so it checks again after 3000 ms on the main thread; a failed
                    // request retries the same way.
                    Handler(Looper.getMainLooper()).postDelayed({ paySuccess(activity) }, 3000L)
                }
            }, { throwable ->
                Handler(Looper.getMainLooper()).postDelayed({ paySuccess(activity) }, 3000L)
            }))
        } else {
            activity.dismissProgress()
        }
    }

    // 余额支付密码
    fun paymentByCoin(activity: BaseActivity<*>, pwd: String) {
        activity.showProgress()
        HttpUtil.api.paymentByCoin(payInfo.value!!.trade_sn, pwd)
            .enqueue(DataCallBack({
                activity.dismissProgress()
                ToastUtils.showShort("支付成功")
                PayManager.notifyPaySuccess("1")
            },
                { throwable ->
                    activity.dismissProgress()
                    ToastUtils.showShort("" + throwable.message)
                }))
    }

    //支付成功回调
    fun startLoop(activity: BaseActivity<*>) {
        // Resets the counter so that each start gets three checks.
        loop = 3
        paySuccess(activity)
    }

    //微信支付
    fun wxPay(activity: BaseActivity<*>, info: WXPayInfo) {
        havePayment = true
        // The request carries the serialized info; the only difference from zfbPay is the channel
        // code.
        val request = UnifyPayRequest().apply {
            payChannel = "01"
            payData = Gson().toJson(info)
        }
        UnifyPayPlugin.getInstance(activity).sendPayRequest(request)
    }

    //支付宝支付
    fun zfbPay(activity: BaseActivity<*>, info: ZFBPayInfo) {
        havePayment = true
        val request = UnifyPayRequest().apply {
            payChannel = "04"
            payData = Gson().toJson(info)
        }
        UnifyPayPlugin.getInstance(activity).sendPayRequest(request)
    }

    //获取订单基本信息
    fun getPayInfo(activity: BaseActivity<*>, tradeSn: String, ticket: String?) {
        activity.showProgress()
        HttpUtil.api.payInfo(tradeSn).enqueue(DataCallBack({
            // A non-empty ticket forces payment_type to 0 before the order is published.
            if (!ticket.isNullOrEmpty()) {
                it.payment_type = 0
            }
            payInfo.value = it
            // The countdown starts only for a positive close time.
            if (it.close_seconds > 0) {
                timeUtils.start(it.close_seconds)
            }
            activity.dismissProgress()
        }, { llError ->
            activity.dismissProgress()
            ToastUtils.showShort("" + llError.message)
        }))
    }
}
