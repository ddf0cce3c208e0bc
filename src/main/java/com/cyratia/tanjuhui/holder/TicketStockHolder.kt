/*
 * Shows one TicketStockInfo.Record with type, create_time and amount, each copied unformatted into
 * its TextView; it differs from WarehouseHolder only in reading create_time instead of created_at.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.TextView

import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.TicketStockInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class TicketStockHolder(view:View): BaseViewHolder<TicketStockInfo.Record>(view) {
    override fun setData(d: TicketStockInfo.Record) {
        val title = itemView.findViewById<TextView>(R.id.title)
        val time = itemView.findViewById<TextView>(R.id.time)
        val tv_num = itemView.findViewById<TextView>(R.id.tv_num)

        title.text=d.type
        time.text=d.create_time
        tv_num.text=d.amount
    }
}
