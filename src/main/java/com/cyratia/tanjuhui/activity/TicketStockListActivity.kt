/*
 * Shows a paginated list of ticket stock records, fetched 20 at a time from the HTTP API into a
 * vertical RecyclerView inside a layout with pull-to-refresh and load-more. Refresh resets the
 * page to 1 and runs the same loadData() as load-more, which just requests the current page. The
 * success callback replaces the list for page 1 and appends otherwise, then toggles the empty view
 * and advances the page. A failure leaves the page unchanged, so the next attempt requests the
 * same page again.
 */
package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityCVoteDetailsBinding
import com.cyratia.tanjuhui.holder.TicketStockHolder
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.TicketStockInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class TicketStockListActivity : BaseActivity<ActivityCVoteDetailsBinding>(), View.OnClickListener {

    /**
     * Page size sent to the API; a response shorter than this ends paging.
     */
    private val size = 20

    /**
     * Next page to request, starting at 1 and advanced only by a successful response.
     */
    private var page = 1

    // 使用 lateinit 延迟初始化 adapter
    private lateinit var adapter: BaseAdapter<TicketStockInfo.Record>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(window, false, true)
        mBinding.title.text = "碳积分 TP仓库明细"
        mBinding.onClick = this
        mBinding.tvTips.text = "暂无仓库明细"

        mBinding.recycler.isFocusable = false
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding.recycler.layoutManager = linearLayoutManager

        adapter = object : BaseAdapter<TicketStockInfo.Record>(this, R.layout.item_points_details) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<TicketStockInfo.Record> {
                return TicketStockHolder(view)
            }
        }
        mBinding.recycler.adapter = adapter
        // Load-more is re-enabled here because a previous short page may have switched it off.
        mBinding.smartLayout.setOnRefreshListener {
            mBinding.smartLayout.setEnableLoadMore(true)
            page = 1
            loadData()
        }
        mBinding.smartLayout.setOnLoadMoreListener {
            loadData()
        }

        // 处理底部导航栏填充
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = mBinding.paddingView.layoutParams
            layoutParams.height = navigationBars.bottom
            mBinding.paddingView.layoutParams = layoutParams
            WindowInsetsCompat.CONSUMED
        }
        loadData()
    }

    private fun loadData() {
        HttpUtil
            .api
            .getTicketStockList(page, size)
            .enqueue(DataCallBack({ datas: List<TicketStockInfo.Record> ->
                mBinding.smartLayout.finishRefresh()
                mBinding.smartLayout.finishLoadMore()
                // 如果 datas.size() 小于 size，则没有更多数据
                if (datas.size < size) {
                    mBinding.smartLayout.setEnableLoadMore(false)
                }

                // Page is tested before the increment below, so 1 means a first load or refresh,
                // which replaces the list.
                if (page == 1) {
                    adapter.setNewData(datas)
                } else {
                    adapter.addData(datas)
                }

                // Checks the adapter's whole list, so an empty later page does not show the empty
                // view.
                mBinding.emptyLayout.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE

                page++ // 在成功回调中加1
            }, {
                // Both finish calls run so whichever indicator is active stops; the page is not
                // advanced.
                mBinding.smartLayout.finishRefresh()
                mBinding.smartLayout.finishLoadMore()
                ToastUtils.showLong(it.message)
            }
            ))
    }

    override fun onClick(view: View?) {
        // The non-null assertion throws if a null view is passed.
        if (view!!.id == R.id.i_back) {
            finish()
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_c_vote_details
    }
}
