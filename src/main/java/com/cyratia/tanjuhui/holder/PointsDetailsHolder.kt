/*
 * Shows one CoinRecordInfo as a history row with type_text as title, create_time, and amount
 * prefixed with symbol, e.g. symbol "+" and amount 20 show "+20".
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.TextView

import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.CoinRecordInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class PointsDetailsHolder(view: View): BaseViewHolder<CoinRecordInfo>(view) {
    override fun setData(d: CoinRecordInfo) {
        val title=itemView.findViewById<TextView>(R.id.title)
        val time=itemView.findViewById<TextView>(R.id.time)
        val tv_num=itemView.findViewById<TextView>(R.id.tv_num)

        title.text=d.type_text
        time.text=d.create_time
        tv_num.text="${d.symbol}${d.amount}"
    }
}
