package com.cyratia.tanjuhui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseFragment
import com.cyratia.tanjuhui.databinding.FragmentQuotaTasksBinding
import com.cyratia.tanjuhui.holder.AdGameHolder
import com.cyratia.tanjuhui.model.MissionHallModel
import com.cyratia.utilsbox.model.AdGameInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

/**
 * 配额任务：领取广告游戏任务，拿到游戏账号去做任务得配额
 */
class QuotaTaskFragment : BaseFragment<FragmentQuotaTasksBinding>(), View.OnClickListener {

    private lateinit var mViewHolder: MissionHallModel
    private lateinit var adapter: BaseAdapter<AdGameInfo.Game>

    override fun setLayout(): Int = R.layout.fragment_quota_tasks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewHolder = initModel(MissionHallModel::class.java, requireActivity())
        mBinding.onClick = this
        mBinding.recycler.layoutManager = LinearLayoutManager(requireContext())
        adapter = object : BaseAdapter<AdGameInfo.Game>(requireContext(), R.layout.item_ad_game) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<AdGameInfo.Game> = AdGameHolder(view)
        }
        adapter.setOnViewClick(object : BaseAdapter.OnItemViewClick<AdGameInfo.Game>() {
            override fun onViewClick(view: View, d: AdGameInfo.Game, position: Int) {
                mViewHolder.claimTasks(this@QuotaTaskFragment, d.id)
            }
        })
        mBinding.recycler.adapter = adapter
        mViewHolder.getAdGame(this)
    }

    fun setTask(info: AdGameInfo) {
        mBinding.tvNumber.text = info.user.ticket_stock_quota
        mBinding.numberForDay.text = info.user.yesterday
        adapter.setNewData(info.game)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.see_more -> mViewHolder.goToQuotaDetail(requireContext())
        }
    }
}
