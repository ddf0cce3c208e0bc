package com.cyratia.tanjuhui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseFragment
import com.cyratia.tanjuhui.databinding.FragmentValueAddedTasksBinding
import com.cyratia.tanjuhui.holder.HolderPeiC
import com.cyratia.tanjuhui.holder.HolderPeiE
import com.cyratia.tanjuhui.model.MissionHallModel
import com.cyratia.utilsbox.model.ValidQuotaTaskInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

/**
 * 增值任务：看够广告后领取配额；完成的可领取，未完成的显示进度
 */
class ValueAddedTasksFragment : BaseFragment<FragmentValueAddedTasksBinding>() {

    private lateinit var mViewHolder: MissionHallModel
    private lateinit var adapterC: BaseAdapter<ValidQuotaTaskInfo>
    private lateinit var adapterE: BaseAdapter<ValidQuotaTaskInfo>

    override fun setLayout(): Int = R.layout.fragment_value_added_tasks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewHolder = initModel(MissionHallModel::class.java, requireActivity())
        adapterC = object : BaseAdapter<ValidQuotaTaskInfo>(requireContext(), R.layout.item_pei_c) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<ValidQuotaTaskInfo> = HolderPeiC(view)
        }
        adapterC.setOnViewClick(object : BaseAdapter.OnItemViewClick<ValidQuotaTaskInfo>() {
            override fun onViewClick(view: View, d: ValidQuotaTaskInfo, position: Int) {
                mViewHolder.claimQuotaTask(this@ValueAddedTasksFragment, d.id)
            }
        })
        adapterE = object : BaseAdapter<ValidQuotaTaskInfo>(requireContext(), R.layout.item_pei_e) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<ValidQuotaTaskInfo> = HolderPeiE(view)
        }
        mBinding.peiERecyclerC.layoutManager = LinearLayoutManager(requireContext())
        mBinding.peiERecyclerC.adapter = adapterC
        mBinding.peiERecycler.layoutManager = LinearLayoutManager(requireContext())
        mBinding.peiERecycler.adapter = adapterE
        mViewHolder.getValidQuotaTask(this)
    }

    // DailyTasksFragment shows this tab again by hide/show: the progress may have moved meanwhile
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) mViewHolder.getValidQuotaTask(this)
    }

    fun setValidQuotaTask(tasks: List<ValidQuotaTaskInfo>) {
        adapterC.setNewData(tasks.filter { it.task_status == 0 })
        adapterE.setNewData(tasks.filter { it.task_status != 0 })
    }
}
