/*
 * Shows a paged list of invited users fetched with userInviteList. Pull-to-refresh resets to page
 * 1, and load-more requests the next page. The page counter is shared by both listeners and the
 * success callback, which advances it after each loaded page. A bottom padding view is sized to
 * the system bar inset so the list is not covered.
 */
package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityInviteDetailsBinding
import com.cyratia.tanjuhui.holder.InviteDetailsHolder
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.InviteInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class InviteDetailActivity : BaseActivity<ActivityInviteDetailsBinding>(), View.OnClickListener {

    override fun setLayout(): Int = R.layout.activity_invite_details

    private lateinit var adapter: BaseAdapter<InviteInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(window, false, true)
        mBinding.onClick = this
        mBinding.recycler.isFocusable = false
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recycler.layoutManager = manager
        adapter = object : BaseAdapter<InviteInfo>(this, R.layout.item_invite_details) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<InviteInfo> {
                return InviteDetailsHolder(view)
            }
        }
        mBinding.recycler.adapter = adapter
        // Refresh turns load-more back on, because a short page may have disabled it, and restarts
        // from page 1.
        mBinding.smartLayout.setOnRefreshListener {
            mBinding.smartLayout.setEnableLoadMore(true)
            page = 1
            loadData()
        }
        // Load-more uses page as it stands, which the last successful load has already advanced.
        mBinding.smartLayout.setOnLoadMoreListener {
            loadData()
        }
        // Size the bottom padding view to the system bar inset
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val stable = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val lp = mBinding.paddingView.layoutParams
            lp.height = stable.bottom
            mBinding.paddingView.layoutParams = lp
            // Returning CONSUMED stops these insets from being dispatched further down the view
            // tree.
            WindowInsetsCompat.CONSUMED
        }
        loadData()
    }

    /**
     * page is the next page to request. size is both the request size and the threshold for
     * detecting the last page.
     */
    private var page = 1
    private val size = 20
    private fun loadData() {
        HttpUtil.api.userInviteList(page, size)
            .enqueue(DataCallBack({ result: List<InviteInfo> ->
                mBinding.smartLayout.finishRefresh()
                mBinding.smartLayout.finishLoadMore()
                // A page shorter than size is treated as the last page. For example, 13 results
                // disables load-more, but exactly 20 leaves it enabled, so the next load may come
                // back empty.
                if (result.size < size) mBinding.smartLayout.setEnableLoadMore(false)
                // Page 1 replaces the list, and later pages are appended.
                if (page == 1) adapter.setNewData(result) else adapter.addData(result)
                // Visibility is based on all loaded data, not just this page.
                mBinding.emptyLayout.visibility =
                    if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                mBinding.smartLayout.visibility =
                    if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
                // page advances only on success, so after a failure the same page is requested
                // again.
                page++
            }, {
                mBinding.smartLayout.finishRefresh()
                mBinding.smartLayout.finishLoadMore()
                // On failure the list is left unchanged and the error is shown as a toast.
                ShowErrorToast(it)
            }))
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.i_back -> finish()
        }
    }


}
