/*
 * When a task fetch fails, hides the spinner that fetchTask showed and shows the error message as
 * a long toast.
 */
package com.cyratia.tanjuhui.model

import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.base.BaseActivity

class TaskFetchErrorHandler(private val act: BaseActivity<*>) : (Throwable) -> kotlin.Unit {
    override fun invoke(it: Throwable) {
        act.dismissProgress()
        ToastUtils.showLong(it.message)
    }
}
