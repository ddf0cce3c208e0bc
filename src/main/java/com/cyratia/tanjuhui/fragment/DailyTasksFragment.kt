/*
 * Shows the user's daily ad-watching task progress from the task info held by MissionHallModel,
 * switches between two child task lists, and starts rewarded video ads. Task info flows from
 * taskInfoMutable into setView, which stores mBean and tasking, fills the views and may preload a
 * reward ad. Tapping watch_now with tasks present shows a disclaimer, then runs loadAd, which may
 * first call codeCheck, then loadAdTow, which shows the ad. Ad completion arrives through
 * onVideoComplete or onReward, and both report to the model; onNoAD falls back to
 * RewardVideoActivity.
 */
package com.cyratia.tanjuhui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.activity.InTaskActivity
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.tanjuhui.activity.MissionHallActivity
import com.cyratia.tanjuhui.ad.RewardVideoActivity
import com.cyratia.tanjuhui.base.BaseFragment
import com.cyratia.tanjuhui.databinding.FragmentDailyTasksBinding
import com.cyratia.tanjuhui.model.MissionHallModel
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.OnVideoComplete
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.TaskInfo
import com.zx.sdk.ZxSDK
import com.zx.sdk.model.ZxError
import app.core.AppConfigStore
import app.ad.AdLoadListener
import app.ad.SplashAdLoader
import app.ad.TaskAdListener
import app.dialog.DialogHelper

class DailyTasksFragment : BaseFragment<FragmentDailyTasksBinding>(), OnVideoComplete, AdLoadListener, View.OnClickListener {

    /**
     * Obtained in onViewCreated by passing the hosting activity to initModel; every later callback
     * depends on it being set there first.
     */
    private lateinit var mViewHolder: MissionHallModel
    /**
     * Index 0 tags the redemption list and index 1 the value-added list; selectTask finds existing
     * child fragments by these tags, so the order matters.
     */
    private val tags = mutableListOf("redT", "addT")
    /**
     * In-progress tasks. watch_now refuses to start an ad while this is null or empty, and in_task
     * passes it on as JSON.
     */
    var tasking: List<TaskInfo.TaskIng>? = null
    /**
     * Assigned only in setView; loadAd and loadAdTow dereference it with !!, so they must not run
     * before task info has arrived.
     */
    var mBean: TaskInfo? = null//任务信息

    override fun setLayout(): Int = R.layout.fragment_daily_tasks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewHolder = initModel(MissionHallModel::class.java, requireActivity())
        mBinding.setOnClick(this)

        GetMyInformationBox.setVideoComplete(this)
        // Shows 0 of 7 until setView replaces it with the server's counts.
        mBinding.taskProgress.updateProgress(0, 7)

        // Renders a value that is already present, so the screen is filled before the observer
        // fires.
        mViewHolder.taskInfoMutable.value?.let {
            setView(it)
        }
        mViewHolder.taskInfoMutable.observe(viewLifecycleOwner) {
            it?.let {
                setView(it)
            }
        }
        mBinding.peiEMore.setOnClickListener {
            mViewHolder.goToPeiEMore(requireContext())
        }

        selectTask(1)
    }

    /**
     * Mode 1 selects the redemption tab and any other value selects the value-added tab. Each
     * child fragment is added once, on its first selection, and is hidden or shown afterwards, so
     * it keeps its state; a new transaction is begun on every call.
     */
    private fun selectTask(mode: Int) {
        val ft = childFragmentManager.beginTransaction()//不能重复使用FT，但可以重复开启ft
        if (mode == 1) {
            mBinding.tv2.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondaryTextColor))
            mBinding.tv2.typeface = Typeface.DEFAULT
            mBinding.vw2.visibility = View.GONE
            mBinding.tv1.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryTextColor1))
            mBinding.tv1.typeface = Typeface.DEFAULT_BOLD
            mBinding.vw1.visibility = View.VISIBLE
            val f2 = childFragmentManager.findFragmentByTag(tags[1])
            if (f2 != null) ft.hide(f2)
            val f1 = childFragmentManager.findFragmentByTag(tags[0])
            if (f1 == null) {
                ft.add(R.id.fragment, RedemptionTaskFragment(), tags[0])
            } else {
                ft.show(f1)
            }
            ft.commit()
        } else {
            mBinding.tv1.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondaryTextColor))
            mBinding.tv1.typeface = Typeface.DEFAULT
            mBinding.vw1.visibility = View.GONE
            mBinding.tv2.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryTextColor1))
            mBinding.tv2.typeface = Typeface.DEFAULT_BOLD
            mBinding.vw2.visibility = View.VISIBLE
            val f1 = childFragmentManager.findFragmentByTag(tags[0])
            if (f1 != null) ft.hide(f1)
            val f2 = childFragmentManager.findFragmentByTag(tags[1])
            if (f2 == null) {
                ft.add(R.id.fragment, ValueAddedTasksFragment(), tags[1])
            } else {
                ft.show(f2)
            }
            ft.commit()
        }

    }

    /**
     * Example: if the configured number is 3, a user with 3 tasks today goes through codeCheck
     * before the ad, and one with 2 or 4 goes straight to loadAdTow.
     */
    private fun loadAd() {
        val info = AppConfigStore.indexInfo!!
        // at the configured task count the user must pass a verification before the ad
        if (info.config.taskTouchJiyanVerifyAdNumber == mBean!!.today_task_times) {
            HttpUtil.api.codeCheck().enqueue(DataCallBack<Any> ({
            loadAdTow()
            }))
        } else loadAdTow()
    }

    private fun loadAdTow() {
        // While TaskAdListener reports busy, a tap does nothing.
        if (!TaskAdListener.isBusy()) {
            if (mBean!!.is_complete_task) SplashAdLoader.showReward(
                activity, TaskAdListener(
                    this, false
                )
            )
            else SplashAdLoader.showReward(activity, TaskAdListener(this, false))
        }
    }

    private fun setView(taskInfo: TaskInfo) {
        mBean = taskInfo

        // After onResume has preloaded an ad, isLoading stays true, so setView stops preloading.
        if (!isLoading) {
            SplashAdLoader.preloadReward(activity, listener)
        }

        tasking = taskInfo.task_ing
        mBinding.txSurplus.text = taskInfo.remain_return.toString()
        mBinding.txDay.text = taskInfo.today_return.toString()
        // Example: 2 tasks done out of 7 needed gives "(2/7)".
        mBinding.txTaskP.text = "(" + taskInfo.today_task_times + "/" + taskInfo.need_task_times + ")"
        mBinding.taskProgress.updateProgress(
            (taskInfo.today_task_times), (taskInfo.need_task_times)
        )
        mBinding.txTips.text = taskInfo.need_task_times.toString() + "个广告视频"
        // For a finished task the button label changes and MWebActivity is flagged to refresh.
        if (taskInfo.is_complete_task) {
            mBinding.watchNow.text = "继续观看"
            MWebActivity.setNeedRefresh(true)
        } else {
            mBinding.watchNow.text = "立即观看".toString()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rt2 -> {
                selectTask(2)
            }
            R.id.rt1 -> {
                selectTask(1)
            }
            R.id.in_task -> {//点开全部任务
                val intent1 = Intent(requireContext(), InTaskActivity::class.java)
                // The "data" extra is added only when tasking is non-null.
                tasking?.let {
                    intent1.putExtra("data", Gson().toJson(it))
                }
                startActivity(intent1)
            }
            R.id.watch_now -> {
                if (tasking.isNullOrEmpty()) {
                    ToastUtils.showLong("您还没有兑换奖励")
                } else {
                    // The ad loads only from the dialog's callback, after the user accepts it.
                    DialogHelper.showTaskDisclaimer(activity) {
                        loadAd()
                    }
                }
            }
        }
    }

    /**
     * Called through the registration with GetMyInformationBox in onViewCreated.
     */
    override fun onVideoComplete() {
        mViewHolder.onAdVideoComplete(requireContext())
    }

    /**
     * The preload paths pass true; the paths that show an ad pass false.
     */
    val listener = TaskAdListener(this, true)

    var isLoading = false

    override fun onResume() {
        super.onResume()
        // Preloads only when task info is known and the task is not yet complete.
        if (mBean != null && !mBean?.is_complete_task!!) {
            isLoading = true
            SplashAdLoader.preloadReward(activity, TaskAdListener(this, true))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ZxSDK.destroyReward(requireActivity(), false)
    }

    override fun onNoAD(error: ZxError?) {
        // Assumes the host is a MissionHallActivity; any other host fails the cast.
        startActivity(Intent(activity as MissionHallActivity, RewardVideoActivity::class.java))
    }

    /**
     * Shows the ad as soon as it has loaded.
     */
    override fun onLoaded() {
        SplashAdLoader.showReward(activity as MissionHallActivity, TaskAdListener(this, false))
    }

    /**
     * Reports completion to the model in the same way as onVideoComplete.
     */
    override fun onReward(map: MutableMap<String, Any>) {
        mViewHolder.onAdVideoComplete(requireContext())
    }
}
