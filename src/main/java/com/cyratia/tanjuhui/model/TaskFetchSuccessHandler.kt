/*
 * When a task fetch succeeds, hides the spinner, toasts success and reloads task info with a new
 * spinner; it ignores the response itself.
 */
package com.cyratia.tanjuhui.model

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.model.TaskInfo

class TaskFetchSuccessHandler(
    private val act: BaseActivity<*>,
    private val mod: MissionHallModel,
    private val con: Context
) : (TaskInfo?) -> kotlin.Unit {
    override fun invoke(info: TaskInfo?) {
        act.dismissProgress()
        ToastUtils.showLong("领取成功")
        mod.getTaskInfo(con, true)
    }
}
