/*
 * Binds one exchange item: its name, image and coin text, with a tap on the item view passed to
 * onViewClick.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.IndexInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class ZoneHolder(view: View) : BaseViewHolder<IndexInfo.ExchangeLists>(view) {
    override fun setData(d: IndexInfo.ExchangeLists) {
        val item = itemView.findViewById<View>(R.id.item)
        val order_item_name = itemView.findViewById<TextView>(R.id.order_item_name)
        val order_item_img = itemView.findViewById<ImageView>(R.id.order_item_img)
        val order_item_coin = itemView.findViewById<TextView>(R.id.order_item_coin)

        order_item_name.text = d.item_name
        Glide.with(order_item_img).load(d.item_img).into(order_item_img)
        // coin is shown exactly as given, with no formatting.
        order_item_coin.text = d.coin
        item.setOnClickListener {
            // Passes layoutPosition, the position as currently laid out, where the other holders
            // pass adapterPosition.
            onViewClick(it, d,layoutPosition)
        }
    }
}
