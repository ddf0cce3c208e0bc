/*
 * Failure callback for the pay-password query: hides the activity's progress indicator and
 * long-toasts the error message.
 */
package com.cyratia.tanjuhui.model

import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.base.BaseActivity

class HavePayPasswordErrorHandler(val activity: BaseActivity<*>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        activity.dismissProgress()
        ToastUtils.showLong(it.message)
    }
}
