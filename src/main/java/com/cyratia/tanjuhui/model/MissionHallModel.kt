/*
 * Drives the mission hall screens: it opens configured web pages and sends task, ad and quota
 * requests, and gives each enqueued call a success handler and an error handler. Task info reaches
 * observers through taskInfoMutable, while ad-game and quota results go straight to the fragment
 * passed in. Several successes chain a reload: a fetched task or a completed ad video reloads task
 * info, a claimed task reloads the ad game, and a claimed quota task reloads the valid quota list.
 */
package com.cyratia.tanjuhui.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.fragment.QuotaTaskFragment
import com.cyratia.tanjuhui.fragment.ValueAddedTasksFragment
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.DataCallBack2
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.TaskInfo
import app.core.AppConfigStore
import app.dialog.DialogHelper
import app.launcher.WebLauncher

class MissionHallModel : ViewModel() {
    /**
     * TaskInfoSuccessHandler sets this after each successful task info request; a failed request
     * keeps the previous value.
     */
    val taskInfoMutable = MutableLiveData<TaskInfo>()

    fun goToPeiEMore(context: Context) {
        // The !! throws if the index config is not loaded yet; goToQuotaDetail has the same
        // precondition.
        val config = AppConfigStore.indexInfo!!
        // 打开游戏任务网页
        WebLauncher.openWebModel(context, config.config.web_url.game_task)
    }

    fun goToQuotaDetail(context: Context) {
        val config = AppConfigStore.indexInfo!!
        // 打开配额明细网页
        WebLauncher.openWebModel(context, config.config.web_url.quota_detail)
    }

    fun fetchTask(context: Context, taskId: String) {
        // The context must be a BaseActivity or the cast throws; either handler dismisses the
        // spinner shown here.
        val act = context as BaseActivity<*>
        act.showProgress()
        HttpUtil.api.fetchTask(taskId)
            .enqueue(
                DataCallBack2(
                    TaskFetchSuccessHandler(act, this, context),
                    TaskFetchErrorHandler(act)
                )
            )
    }

    fun getTaskInfo(context: Context, isShow: Boolean) {
        // isShow pairs this spinner with the dismiss in both handlers; false gives a silent
        // refresh, as onAdVideoComplete uses.
        if (isShow) (context as BaseActivity<*>).showProgress()
        HttpUtil.api.taskInfo("")
            .enqueue(DataCallBack(TaskInfoSuccessHandler(isShow, context, this), TaskInfoErrorHandler(isShow, context)))
    }

    fun onAdVideoComplete(context: Context) {
        HttpUtil.api.onAdVideoComplete("")
            .enqueue(
                DataCallBack2(
                    { getTaskInfo(context, false) },
                    AdVideoCompleteErrorHandler.instance
                )
            )
    }

    fun getAdGame(quotaTaskFragment: QuotaTaskFragment) {
        HttpUtil.api.adGame("")
            .enqueue(DataCallBack(AdGameHandler(quotaTaskFragment), AdGameErrorHandler.instance))
    }

    fun claimTasks(fragment: QuotaTaskFragment, id: String) {
        HttpUtil.api.claimTasks(id)
            .enqueue(
                DataCallBack2(
                    {
                        getAdGame(fragment)
                        // The response may be null, so the dialog can receive null account
                        // details.
                        DialogHelper.showQuotaTaskDialog(
                            fragment.requireContext(),
                            it?.mobile,
                            it?.default_password,
                            it?.download_address
                        )
                    },
                    ClaimTasksErrorHandler.instance
                )
            )
    }

    fun getValidQuotaTask(fragment: ValueAddedTasksFragment) {
        HttpUtil.api.getValidQuotaTask("")
            .enqueue(DataCallBack(ValidQuotaTaskHandler(fragment), ValidQuotaTaskErrorHandler.instance))
    }

    fun claimQuotaTask(fragment: ValueAddedTasksFragment, id: String) {
        HttpUtil.api.claimQuotaTask(id)
            .enqueue(
                DataCallBack2(
                    { getValidQuotaTask(fragment) },
                    ClaimQuotaErrorHandler.instance
                )
            )
    }
}
