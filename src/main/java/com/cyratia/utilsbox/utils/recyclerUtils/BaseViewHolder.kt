package com.cyratia.utilsbox.utils.recyclerUtils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用列表条目，点击交给适配器设置的监听
 */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    internal var itemClick: BaseAdapter.OnItemClick<T>? = null
    internal var itemViewClick: BaseAdapter.OnItemViewClick<T>? = null

    abstract fun setData(d: T)

    fun onClick(v: View, d: T, position: Int) {
        itemClick?.onItemClick(v, d, position)
    }

    fun onViewClick(v: View, d: T, position: Int) {
        itemViewClick?.onViewClick(v, d, position)
    }
}
