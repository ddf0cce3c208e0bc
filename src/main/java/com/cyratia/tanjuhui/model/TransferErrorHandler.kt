/*
 * Failure callback for a transfer: short-toasts a failure prefix plus the error message, then
 * hides the progress indicator.
 */
package com.cyratia.tanjuhui.model

import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.base.BaseActivity

class TransferErrorHandler(val activity: BaseActivity<*>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ToastUtils.showShort("转账失败：${it.message}")
        activity.dismissProgress()
    }
}
