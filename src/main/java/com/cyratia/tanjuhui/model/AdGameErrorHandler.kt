/*
 * Shows the message of a failed ad-game request as a long toast; a null message appears as the
 * text null.
 */
package com.cyratia.tanjuhui.model

import com.blankj.utilcode.util.ToastUtils

class AdGameErrorHandler : (Throwable) -> kotlin.Unit {
    override fun invoke(it: Throwable) {
        ToastUtils.showLong("${it.message}")
    }

    companion object {
        @kotlin.jvm.JvmField
        val instance: AdGameErrorHandler = AdGameErrorHandler()
    }
}
