/*
 * Binds one goods area: its title, a "more" button and a three-column grid of the area's goods,
 * each shown by HolderPartitionGoods. Each bind builds a fresh layout manager and adapter from the
 * current area_goods.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.GoodsAreaInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseAdapter
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class HolderPartition(view: View) :
        BaseViewHolder<GoodsAreaInfo>(view) {

    override fun setData(d: GoodsAreaInfo) {
        val title = itemView.findViewById<TextView>(R.id.title)
        val gRecyclerView = itemView.findViewById<RecyclerView>(R.id.home_partition_recyclerView)
        val more = itemView.findViewById<View>(R.id.more)
        more.setOnClickListener {
            // Passes this area's position in the outer list.
            onViewClick(more, d, adapterPosition)
        }
        title.text = d.area_name
        gRecyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
        val adapter = object : BaseAdapter<GoodsAreaInfo.AreaGood>(
                itemView.context,
                R.layout.item_partition_goods,
                d.area_goods
        ) {
            override fun onCreateViewHolder(view: View): BaseViewHolder<GoodsAreaInfo.AreaGood> {
                return HolderPartitionGoods(view)
            }
        }
        adapter.setOnViewClick(object : BaseAdapter.OnItemViewClick<GoodsAreaInfo.AreaGood>() {
            override fun onViewClick(
                    view: View,
                    d2: GoodsAreaInfo.AreaGood,
                    position: Int
            ) {
                // Forwards the whole area d, not the tapped good d2, together with the good's
                // index in the grid, so a receiver finds the good as area_goods[position].
                onViewClick(view, d, position)
            }
        })
        // Setting a new adapter on every bind means a reused holder never shows the previous
        // area's goods.
        gRecyclerView.adapter = adapter
    }
}
