/*
 * Shows the message of a failed valid quota task request as a short toast, unlike the long toasts
 * the other handlers use.
 */
package com.cyratia.tanjuhui.model

import com.blankj.utilcode.util.ToastUtils

class ValidQuotaTaskErrorHandler : (Throwable) -> kotlin.Unit {
    override fun invoke(it: Throwable) {
        ToastUtils.showShort(it.message)
    }

    companion object {
        @kotlin.jvm.JvmField
        val instance: ValidQuotaTaskErrorHandler = ValidQuotaTaskErrorHandler()
    }
}
