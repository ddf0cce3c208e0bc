/*
 * Shows a read-only list of in-progress tasks. The list arrives as a JSON string in the "data"
 * intent extra, so no network request is made. onCreate builds the adapter before getData runs,
 * because getData hands the parsed list to that adapter. The header image bar fades in as the
 * surrounding NestedScrollView scrolls.
 */
package com.cyratia.tanjuhui.activity

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityInTaskBinding
import com.cyratia.tanjuhui.holder.HolderInTask
import com.cyratia.utilsbox.model.TaskInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class InTaskActivity : BaseActivity<ActivityInTaskBinding>(), View.OnClickListener {
    override fun setLayout(): Int = R.layout.activity_in_task

    private lateinit var adapter: BaseAdapter<TaskInfo.TaskIng>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.onClick = this
        // The list is made non-focusable so it does not take focus inside the scroll view.
        mBinding.recycler.isFocusable = false
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recycler.layoutManager = manager
        adapter = object : BaseAdapter<TaskInfo.TaskIng>(this, R.layout.item_in_task) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<TaskInfo.TaskIng> {
                return HolderInTask(view)
            }
        }
        mBinding.recycler.adapter = adapter
        // getData needs the adapter assigned above. initScroll only touches the scroll view and
        // image bar.
        getData()
        initScroll()
    }

    private fun getData() {
        val data = intent.getStringExtra("data")
        var list: List<TaskInfo.TaskIng>
        // A missing or empty extra gives an empty list without calling Gson.
        list = if (data.isNullOrEmpty()) ArrayList() else {
            // The TypeToken subclass keeps the element type, so Gson builds TaskIng objects rather
            // than generic maps.
            val type = TaskListTypeToken().type
            Gson().fromJson(data, type)
        }
        // The recycler and the empty layout are shown as opposites, depending on whether any tasks
        // were parsed.
        if (list.isEmpty()) {
            mBinding.recycler.visibility = View.GONE
            mBinding.emptyLayout.visibility = View.VISIBLE
        } else {
            mBinding.recycler.visibility = View.VISIBLE
            mBinding.emptyLayout.visibility = View.GONE
        }
        adapter.setNewData(list)
    }

    private fun initScroll() {
        mBinding.mScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            var alpha = scrollY * 0.02f
            if (alpha < 0) {
                alpha = 0f
            } else if (alpha > 1) {
                alpha = 1f
            }
            mBinding.imageBar.alpha = alpha
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.i_back -> finish()
            // The empty-state button also closes the screen.
            R.id.empty_g -> finish()
        }
    }


}
