/*
 * When task info loads, hides the spinner if isShow is set and publishes the result to
 * taskInfoMutable; the cast needs a BaseActivity context.
 */
package com.cyratia.tanjuhui.model

import android.content.Context
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.model.TaskInfo

class TaskInfoSuccessHandler(
    private val isShow: Boolean,
    private val context: Context,
    private val mod: MissionHallModel
) :
    (TaskInfo) -> kotlin.Unit {
    override fun invoke(info: TaskInfo) {
        if (isShow) (context as BaseActivity<*>).dismissProgress()
        mod.taskInfoMutable.value = info
    }
}
