package com.cyratia.tanjuhui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.activity.InTaskActivity
import com.cyratia.tanjuhui.base.BaseFragment
import com.cyratia.tanjuhui.databinding.FragmentRedemptionTaskBinding
import com.cyratia.tanjuhui.holder.HolderMission
import com.cyratia.tanjuhui.model.MissionHallModel
import com.cyratia.utilsbox.model.TaskInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

/**
 * 兑换任务：用积分兑换任务，每天看广告按天返还
 */
class RedemptionTaskFragment : BaseFragment<FragmentRedemptionTaskBinding>() {

    private lateinit var mViewHolder: MissionHallModel
    private lateinit var adapter: BaseAdapter<TaskInfo.Task>

    override fun setLayout(): Int = R.layout.fragment_redemption_task

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewHolder = initModel(MissionHallModel::class.java, requireActivity())
        mBinding.recycler.layoutManager = LinearLayoutManager(requireContext())
        adapter = object : BaseAdapter<TaskInfo.Task>(requireContext(), R.layout.item_mission) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<TaskInfo.Task> = HolderMission(view)
        }
        adapter.setOnViewClick(object : BaseAdapter.OnItemViewClick<TaskInfo.Task>() {
            override fun onViewClick(view: View, d: TaskInfo.Task, position: Int) {
                when (view.id) {
                    R.id.ll_task -> mViewHolder.fetchTask(requireContext(), d.task_id.toString())
                    R.id.ll_mi -> {
                        val running = mViewHolder.taskInfoMutable.value?.task_ing.orEmpty().filter { it.task_id == d.task_id }
                        startActivity(Intent(requireContext(), InTaskActivity::class.java).putExtra("data", Gson().toJson(running)))
                    }
                }
            }
        })
        mBinding.recycler.adapter = adapter
        mViewHolder.taskInfoMutable.observe(viewLifecycleOwner) {
            adapter.setNewData(it.task_list)
        }
        mViewHolder.getTaskInfo(requireContext(), true)
    }
}
