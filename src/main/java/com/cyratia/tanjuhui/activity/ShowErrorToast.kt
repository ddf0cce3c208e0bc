/*
 * Shows a Throwable's message as a long toast, used as an error callback.
 */
package com.cyratia.tanjuhui.activity

import com.blankj.utilcode.util.ToastUtils

object ShowErrorToast : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ToastUtils.showLong(p1.message)
    }
}
