/*
 * Binds one CarbonListInfo.AllInfo entry into an exchange row. It sets the icon through Glide, the
 * name, the coin reward with a plus sign and the condition text. A limit line takes its colour and
 * content from whether timesStr is the unlimited marker. The exchange button is dimmed when
 * canExchange() is false.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.CarbonListInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class Fragment1Holder(view: View): BaseViewHolder<CarbonListInfo.AllInfo>(view) {
    override fun setData(d: CarbonListInfo.AllInfo) {
        val imageView=itemView.findViewById<ImageView>(R.id.iv_icon)
        val title=itemView.findViewById<TextView>(R.id.title)
        val tv_num=itemView.findViewById<TextView>(R.id.tv_num)
        val textView2=itemView.findViewById<TextView>(R.id.textView2)
        val tv_exchange=itemView.findViewById<TextView>(R.id.tv_exchange)
        val tv_limit=itemView.findViewById<TextView>(R.id.tv_limit)

        Glide.with(imageView).asBitmap().load(d.icon).into(imageView)
        title.text = d.name
        tv_num.text = "+${d.coin}"
        textView2.text = d.conditionStr
        // Only the literal unlimited marker selects orange; any other timesStr, null included,
        // gets gray9.
        tv_limit.setTextColor(
            ContextCompat.getColor(
                tv_limit.context,
                if ("无限制" == d!!.timesStr) R.color.orange else R.color.gray9
            )
        )
        val sb = StringBuilder()
        sb.append(d!!.timesStr)
        // A limited entry appends totalCoin and the points suffix, e.g. timesStr "X" with
        // totalCoin 50 shows "X50积分"; the unlimited marker is shown alone.
        if ("无限制" != d!!.timesStr) {
            sb.append(d!!.totalCoin).append("积分")
        }
        tv_limit.text = sb.toString()
        tv_exchange.alpha = if (d!!.canExchange()) 1f else 0.4f
        // canExchange() is checked again on tap, because the 0.4 alpha only dims the button and
        // does not block clicks.
        tv_exchange.setOnClickListener { v ->
            if (d!!.canExchange()) {
                onClick(v, d, adapterPosition)
            }
        }
    }
}
