/*
 * Binds one home-page goods row: product image, name with a label image drawn before it, and
 * reward, price and sales text. The label loads asynchronously into a target whose callback
 * rebuilds the title through setImage, and labelTarget keeps that request so the next bind can
 * cancel it.
 */
package com.cyratia.tanjuhui.holder

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyratia.utilsbox.model.GoodsItemData
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

import com.cyratia.tanjuhui.R

import p.CenterAlignImageSpan

class HolderHomeGoods(view: View) : BaseViewHolder<GoodsItemData>(view) {
    private var labelTarget: SimpleTarget<Drawable>? = null
    @SuppressLint("SetTextI18n")
    override fun setData(d: GoodsItemData) {
        val image = itemView.findViewById<ImageView>(R.id.image)
        val title = itemView.findViewById<TextView>(R.id.title)
        val price = itemView.findViewById<TextView>(R.id.price)
        val integral = itemView.findViewById<TextView>(R.id.integral)
        val sale_num = itemView.findViewById<TextView>(R.id.sale_num)
        val return_ticket = itemView.findViewById<TextView>(R.id.return_ticket)
        Glide.with(image)
                .load(d.item_img)
                .into(image)
        // Cancelling first keeps a load started for an earlier item from later overwriting this
        // item's title.
        labelTarget?.let { Glide.with(title).clear(it) }
        // The plain name stays if the label never loads.
        title.text= d.item_name
        labelTarget = Glide.with(title)
                .load(d.label)
                .override(56, 36)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                    ) {
                        setImage(d.item_name, resource, title)

                    }
                })

        return_ticket.text = "奖${d.return_ticket}碳金"
        // For example, sales_price "19.9" and ticket "30.5" give "19.9+30" with integral shown,
        // while ticket "0" gives "19.9" and hides integral; ticket must parse as a number.
        val builder = StringBuilder(d.sales_price)
            if (d.ticket.toDouble() > 0) {
                builder.append("+")
                builder.append(d.ticket.toDouble().toInt())
                integral.visibility = View.VISIBLE
            } else {
                integral.visibility = View.GONE
            }
            price.text = builder.toString()
            sale_num.text = d.sale_num.toString() + " 销量"

    }

    private fun setImage(text: String, drawable: Drawable?, tv: TextView) {
        if (drawable != null) {
            // The leading "i" is only a placeholder that the image span replaces, and the space
            // keeps the name off the image.
            val tags = "i $text"
            //创建一个 SpannableStringBuilder对象
            val sb = SpannableStringBuilder(tags)
            //设置图片大小
            drawable.setBounds(0, 0, 56, 36)
            val span = CenterAlignImageSpan(drawable)
            //用图片替换开头的占位字符
            sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            tv.text = sb
        }
    }
}
