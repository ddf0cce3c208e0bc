/*
 * Shows the user's ticket stock: a balance figure, a list of stock records with an empty-state
 * view, and links to web pages, a details list, a quota dialog and transfers. onCreate sets up the
 * status bar, click handlers and a window-insets listener, then calls initView to build the
 * RecyclerView adapter. onResume fetches the stock detail again on every resume and fills in the
 * balance, the adapter and the empty-state view. The last response is kept in ticketStockInfo so
 * that the two transfer buttons can pass its amounts and free rate to TransferActivity.launch.
 */
package com.cyratia.tanjuhui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityWarehouseBinding
import com.cyratia.tanjuhui.holder.WarehouseHolder
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.TicketStockInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder
import app.dialog.DialogHelper
import app.core.AppConfigStore

class WarehouseActivity : BaseActivity<ActivityWarehouseBinding>(), View.OnClickListener {
    override fun setLayout(): Int {
        return R.layout.activity_warehouse
    }

    /**
     * Stays null until the first successful response. Transfer taps made before then pass null
     * amounts and a null rate.
     */
    private var ticketStockInfo: TicketStockInfo? = null

    /**
     * Set by initView in onCreate, which must run before onResume uses it.
     */
    private lateinit var adapter: BaseAdapter<TicketStockInfo.Record>

    private fun initView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.recycler.layoutManager = layoutManager
        adapter = object : BaseAdapter<TicketStockInfo.Record>(this, R.layout.item_warehouse) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<TicketStockInfo.Record> {
                return WarehouseHolder(view)
            }
        }
        mBinding.recycler.adapter = adapter
    }

    // Only the first load shows the progress indicator
    private var isStart = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(window, false, true)
        mBinding.onClick = this
        mBinding.title.onClick = this
        mBinding.title.iTitle.text = "碳积分 TP仓库"
        // Pads the list's bottom by the system-bar inset so the last rows are not hidden behind
        // the navigation bar. Returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(
            window.decorView
        ) { view: View, insets: WindowInsetsCompat ->
            mBinding.recycler.setPadding(
                mBinding.recycler.paddingLeft,
                mBinding.recycler.paddingTop,
                mBinding.recycler.paddingRight,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            WindowInsetsCompat.CONSUMED
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (isStart) {
            showProgress()
        }
        // Reloads on every resume, so returning from a transfer or web page shows current figures.
        HttpUtil.api.getTicketStockDetail()
            .enqueue(DataCallBack({
                if (isStart) {
                    dismissProgress()
                }
                // Cleared only on success, so after a failed first load the next resume shows
                // progress again.
                isStart = false
                ticketStockInfo = it
                mBinding.tvNumber.text = ticketStockInfo?.ticket_stock
                adapter.setNewData(
                    it.recordList
                )
                // Visibility is decided from the adapter's data after setNewData, so a null or
                // empty recordList both show the empty layout.
                mBinding.emptyLayout.visibility =
                    if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }, {
                dismissProgress()
            }))
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.c_t_t -> {
                val intent = Intent(this, MWebActivity::class.java)
                intent.putExtra(
                    MWebActivity.title,
                    AppConfigStore.indexInfo!!.config.web_url.exchange_ticket?.title
                )
                intent.putExtra(MWebActivity.titleVisible, false)
                intent.putExtra(
                    MWebActivity.url,
                    AppConfigStore.indexInfo!!.config.web_url.exchange_ticket?.url
                )
                startActivity(intent)
            }
            R.id.view_details -> {
                startActivity(Intent(this, TicketStockListActivity::class.java))
            }
            R.id.cv1 -> {
                val intent = Intent(this, MWebActivity::class.java)
                intent.putExtra(
                    MWebActivity.title,
                    AppConfigStore.indexInfo!!.config.web_url.exchange_ticket?.title
                )
                intent.putExtra(MWebActivity.titleVisible, false)
                intent.putExtra(
                    MWebActivity.url,
                    AppConfigStore.indexInfo!!.config.web_url.game_task?.url
                )
                startActivity(intent)
            }
            R.id.cv2 -> {
                DialogHelper.showQuotaDialog(this)
            }
            R.id.b_t_w -> {
                // Mode 1 passes carbon_ticket as the amount; the w_t_b branch below passes mode 0
                // with ticket_stock.
                TransferActivity.launch(
                    this,
                    1,
                    ticketStockInfo?.carbon_ticket,
                    ticketStockInfo?.freeRate
                )
            }
            R.id.w_t_b -> {
                TransferActivity.launch(
                    this,
                    0,
                    ticketStockInfo?.ticket_stock,
                    ticketStockInfo?.freeRate
                )
            }
            R.id.i_back -> {
                finish()
            }
            else -> {}
        }
    }

}
