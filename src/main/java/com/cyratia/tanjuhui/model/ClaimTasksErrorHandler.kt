/*
 * Shows the message of a failed task claim as a long toast, through one shared stateless instance.
 */
package com.cyratia.tanjuhui.model

import com.blankj.utilcode.util.ToastUtils

class ClaimTasksErrorHandler : (Throwable) -> kotlin.Unit {
    override fun invoke(it: Throwable) {
        ToastUtils.showLong(it.message)
    }

    companion object {
        @kotlin.jvm.JvmField
        val instance: ClaimTasksErrorHandler = ClaimTasksErrorHandler()
    }
}
