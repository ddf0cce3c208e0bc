package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lihang.R
import com.cyratia.utilsbox.model.GoodsAreaInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

import org.jetbrains.anko.find

class HolderPartitionGoods(view: View) : BaseViewHolder<GoodsAreaInfo.AreaGood>(view) {
    override fun setData(d: GoodsAreaInfo.AreaGood) {
        val image = itemView.find<ImageView>(R.id.image)
        val return_ticket = itemView.find<TextView>(com.syzj.R.id.return_ticket)
        val title = itemView.find<TextView>(com.syzj.R.id.title)
        val price = itemView.find<TextView>(com.syzj.R.id.price)
        val integral = itemView.find<View>(com.syzj.R.id.integral)
        val label = itemView.find<ImageView>(com.syzj.R.id.label)
        val itemBg = itemView.find<View>(R.id.item_bg)
        itemBg.setOnClickListener {
            onViewClick(it, d, adapterPosition)
        }
        return_ticket.text = "奖${d.return_ticket}碳金"
        val builder = StringBuilder(d.sales_price)
        if (d.ticket.toDouble() > 0) {
            builder.append("+")
            builder.append(d.ticket.toDouble().toInt())
            integral.visibility = View.VISIBLE
        } else {
            integral.visibility = View.GONE
        }
        price.text = builder.toString()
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
