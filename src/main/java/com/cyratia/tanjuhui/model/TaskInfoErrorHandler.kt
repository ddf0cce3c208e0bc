/*
 * When a task info request fails, only hides the spinner if one was shown; it reports no error.
 */
package com.cyratia.tanjuhui.model

import android.content.Context
import com.cyratia.tanjuhui.base.BaseActivity

class TaskInfoErrorHandler(
    private val isShow: Boolean,
    private val context: Context,
) : (Throwable) -> kotlin.Unit {
    override fun invoke(it: Throwable) {
        if (isShow) (context as BaseActivity<*>).dismissProgress()
    }
}
