/*
 * Lists ticket records page by page from HttpUtil.api.getTicketList, as CoinRecordInfo items drawn
 * by PropertyDetailsHolder. Refresh, load-more and the first load in onCreate all call loadData,
 * which shares the page counter with them. Each successful reply moves page forward, and a refresh
 * sets it back to 1. The empty view appears when the adapter holds no rows.
 */
package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityPropertyDetailsBinding
import com.cyratia.tanjuhui.holder.PropertyDetailsHolder
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.CoinRecordInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder
import com.blankj.utilcode.util.ToastUtils

class PropertyDetailActivity : BaseActivity<ActivityPropertyDetailsBinding>(), View.OnClickListener {

    /**
     * 1-based page number for the next request. It is not advanced on failure, so the same page is
     * asked for again.
     */
    private var page: Int = 1
    /**
     * Requested page size, and the limit for a full page. Getting back fewer than 20 rows ends
     * load-more.
     */
    private val size: Int = 20
    private lateinit var adapter: BaseAdapter<CoinRecordInfo>

    override fun setLayout(): Int = R.layout.activity_property_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(window, false, true)

        mBinding.onClick = this

        mBinding.recycler.isFocusable = false
        mBinding.recycler.layoutManager = LinearLayoutManager(this@PropertyDetailActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = object : BaseAdapter<CoinRecordInfo>(this, R.layout.item_points_details) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<CoinRecordInfo> = PropertyDetailsHolder(view)
        }
        mBinding.recycler.adapter = adapter

        // A refresh may follow a short page that disabled load-more, so load-more is turned back
        // on before reloading page 1.
        mBinding.smartLayout.setOnRefreshListener {
            mBinding.smartLayout.setEnableLoadMore(true)
            page = 1
            loadData()
        }

        mBinding.smartLayout.setOnLoadMoreListener {
            loadData()
        }

        // Gives the padding view the height of the bottom system-bar inset and consumes the
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val params: ViewGroup.LayoutParams = mBinding.paddingView.layoutParams
            params.height = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            mBinding.paddingView.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }

        loadData()
    }

    private fun loadData() {
        // Whichever gesture started the request, both refresh and load-more are finished in each
        // callback.
        HttpUtil.api.getTicketList(page, size).enqueue(DataCallBack<List<CoinRecordInfo>>({
            mBinding.smartLayout.finishRefresh()
            mBinding.smartLayout.finishLoadMore()
            if (it.size < size) mBinding.smartLayout.setEnableLoadMore(false)
            // Replace the rows on page 1, and append on later pages.
            if (page == 1) adapter.setNewData(it) else adapter.addData(it)

            // Only the empty view is toggled here, based on every row the adapter holds.
            mBinding.emptyLayout.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            page++
        }, {
            mBinding.smartLayout.finishRefresh()
            mBinding.smartLayout.finishLoadMore()
            ToastUtils.showLong(it.message)
        }))
    }

    override fun onClick(v: View?) {
        // A null view makes the `!!` throw.
        when (v!!.id) {
            R.id.i_back -> finish()
            else -> {}
        }
    }

}
