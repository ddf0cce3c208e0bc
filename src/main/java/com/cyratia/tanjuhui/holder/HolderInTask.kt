/*
 * Shows one in-progress task from TaskInfo.TaskIng in a list row: duration and remaining days with
 * a day suffix, status text, creation time, and the coin figures.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.TextView

import com.cyratia.tanjuhui.R

import com.cyratia.utilsbox.model.TaskInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class HolderInTask(view: View): BaseViewHolder<TaskInfo.TaskIng>(view) {
    override fun setData(d: TaskInfo.TaskIng) {
        val textView1=itemView.findViewById<TextView>(R.id.textView1)
        val tv_status=itemView.findViewById<TextView>(R.id.tv_status)
        val time=itemView.findViewById<TextView>(R.id.time)
        val textView4=itemView.findViewById<TextView>(R.id.textView4)
        val textView5=itemView.findViewById<TextView>(R.id.textView5)
        val textView6=itemView.findViewById<TextView>(R.id.textView6)

        textView1.text = "${d.duration}天"
        tv_status.text = d.status_text
        time.text = d.create_time
        // Applies + to remain_coin and have_return_coin; for numeric fields 30 and 70 show 100
        // here, while textView5 shows the remaining 30 alone.
        textView4.text = (d.remain_coin + d.have_return_coin).toString()
        textView5.text = "${d.remain_coin}"
        textView6.text = "${d.remain_days}天"
    }
}
