package pay

/**
 * 支付结果中转：收银台(PayCallback)、微信回调(result)与发起订单的页面(resultListener)
 */
object PayManager {

    interface PayCallback {
        fun callBack(status: String, type: String, data: String)
    }

    private var callback: PayCallback? = null

    // 微信小程序支付结果 "1"成功 "0"失败
    var result: String = ""

    // 发起订单的页面接收 收银台关闭(notifyResult) 与 结果页按钮(notifyPayResult)
    var resultListener: ((code: Int, data: String) -> Unit)? = null

    fun register(cb: PayCallback) {
        callback = cb
    }

    fun unregister() {
        callback = null
    }

    fun notifyPaySuccess(status: String) {
        callback?.callBack(status, "", "")
    }

    fun notifyTradePaySuccess(status: String, isHelpPay: String, paidTime: String) {
        callback?.callBack(status, isHelpPay, paidTime)
    }

    fun notifyResult(code: Int, tradeSn: String) {
        resultListener?.invoke(code, tradeSn)
    }

    fun notifyPayResult(code: Int, number: String) {
        resultListener?.invoke(code, number)
    }
}
