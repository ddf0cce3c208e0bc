package com.cyratia.utilsbox.utils.recyclerUtils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用列表适配器：按 layoutId 创建条目，交给 holder.setData 显示
 */
abstract class BaseAdapter<T>(
    private val context: Context,
    @LayoutRes private val layoutId: Int,
    list: List<T> = arrayListOf()
) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    private val items = ArrayList(list)
    val data: List<T> get() = items

    private var itemClick: OnItemClick<T>? = null
    private var itemViewClick: OnItemViewClick<T>? = null

    abstract fun onCreateViewHolder(view: View): BaseViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        onCreateViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.itemClick = itemClick
        holder.itemViewClick = itemViewClick
        holder.setData(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setNewData(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setOnClick(click: OnItemClick<T>) {
        itemClick = click
    }

    fun setOnViewClick(click: OnItemViewClick<T>) {
        itemViewClick = click
    }

    interface OnItemClick<T> {
        fun onItemClick(view: View, d: T, position: Int)
    }

    abstract class OnItemViewClick<T> {
        abstract fun onViewClick(view: View, d: T, position: Int)
    }
}
