/*
 * Binds one good inside an area grid: its image, name, label image, reward text and price. A tap
 * on the item background goes to onViewClick with this holder's adapter position.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.GoodsAreaInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class HolderPartitionGoods(view: View) : BaseViewHolder<GoodsAreaInfo.AreaGood>(view) {
    override fun setData(d: GoodsAreaInfo.AreaGood) {
        val image = itemView.findViewById<ImageView>(R.id.image)
        val return_ticket = itemView.findViewById<TextView>(R.id.return_ticket)
        val title = itemView.findViewById<TextView>(R.id.title)
        val price = itemView.findViewById<TextView>(R.id.price)
        val integral = itemView.findViewById<View>(R.id.integral)
        val label = itemView.findViewById<ImageView>(R.id.label)
        val itemBg = itemView.findViewById<View>(R.id.item_bg)
        itemBg.setOnClickListener {
            onViewClick(it, d, adapterPosition)
        }
        return_ticket.text = "奖${d.return_ticket}碳金"
        // This follows the same rule as the home list: "+" and the ticket's whole part follow the
        // price only when ticket is above zero, and integral is shown only then.
        val builder = StringBuilder(d.sales_price)
        if (d.ticket.toDouble() > 0) {
            builder.append("+")
            builder.append(d.ticket.toDouble().toInt())
            integral.visibility = View.VISIBLE
        } else {
            integral.visibility = View.GONE
        }
        price.text = builder.toString()
        // Loading into the view itself lets Glide replace any earlier request on that view when
        // the holder is reused.
        Glide.with(image)
                .asBitmap()
                .load(d.item_img)
                .into(image)
        title.text = d.item_name
        Glide.with(label)
                .asBitmap()
                .load(d.label)
                .into(label)
    }
}
