/*
 * Shows a paged list of CoinRecordInfo records from carbonTicketList in a vertical RecyclerView,
 * with pull-to-refresh, load-more and an empty-state view. The page field is shared by the refresh
 * listener, the load-more listener and loadData. A refresh sets it back to 1, and each successful
 * response advances it by one. A response shorter than size turns load-more off until the next
 * refresh. A bottom spacer view is sized to the system bar inset.
 */
package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityCVoteDetailsBinding
import com.cyratia.tanjuhui.holder.PointsDetailsHolder
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.CoinRecordInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class CVoteDetailActivity: BaseActivity<ActivityCVoteDetailsBinding>(), View.OnClickListener {

    /**
     * Next page to request; it starts at 1 and only a successful response moves it on, so a failed
     * request is retried with the same number.
     */
    private var page = 1
    /**
     * Page size sent to the server, and also the end-of-list test: a page with fewer items than
     * this is the last one.
     */
    private val size = 20
    private lateinit var adapter: BaseAdapter<CoinRecordInfo>

    override fun setLayout(): Int {
        return R.layout.activity_c_vote_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(window, false, true)
        mBinding.title.text = "碳积分 TP余额明细"

        mBinding.setOnClick(this)
        mBinding.recycler.isFocusable = false
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recycler.layoutManager = layoutManager

        adapter = object : BaseAdapter<CoinRecordInfo>(this, R.layout.item_points_details) {
            override fun onCreateViewHolder(itemView: View): BaseViewHolder<CoinRecordInfo> {
                return PointsDetailsHolder(itemView)
            }
        }
        mBinding.recycler.adapter = adapter

        mBinding.smartLayout.setOnRefreshListener {
            // Load-more is turned back on because an earlier short page may have turned it off.
            mBinding.smartLayout.setEnableLoadMore(true)
            page = 1
            loadData()
        }
        mBinding.smartLayout.setOnLoadMoreListener {
            loadData()
        }

        // 处理底部导航高度
        val rootView = window.decorView
        // Sizes paddingView to the bottom system bar inset, so a 48 px bar gives a 48 px spacer;
        // returning CONSUMED keeps the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val bottomNavigationHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val layoutParams = mBinding.paddingView.layoutParams
            layoutParams.height = bottomNavigationHeight
            mBinding.paddingView.layoutParams = layoutParams
            WindowInsetsCompat.CONSUMED
        }

        loadData()
    }

    private fun loadData() {
        // Both the success and the failure callback close the refresh and the load-more
        // indicators, since either one may be running.
        HttpUtil.api.carbonTicketList(page, size).enqueue(DataCallBack({
            mBinding.smartLayout.finishRefresh()
            mBinding.smartLayout.finishLoadMore()

            // With 7 items and size 20, load-more turns off. A last page of exactly 20 leaves it
            // on, and the next request comes back empty and turns it off then.
            if (it.size < size) {
                mBinding.smartLayout.setEnableLoadMore(false)
            }

            // Page 1, from the first load or a refresh, replaces the list; later pages are
            // appended.
            if (this.page == 1) {
                adapter.setNewData(it)
            } else {
                adapter.addData(it)
            }

            // The check uses the merged adapter data, so an empty later page does not hide rows
            // that are already shown.
            mBinding.emptyLayout.visibility =
                if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            mBinding.smartLayout.visibility =
                if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
            this.page += 1
        }, {
            mBinding.smartLayout.finishRefresh()
            mBinding.smartLayout.finishLoadMore()
            ShowErrorToast(it)
        }))
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.i_back -> finish()
        }
    }

}
