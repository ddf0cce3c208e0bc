/*
 * Binds one TaskInfo.Task into a list row: icon through Glide, task name, in-progress count with a
 * unit suffix, exchange and return coins, and duration in days. Two separate areas, ll_task and
 * ll_mi, both forward taps to onViewClick with the same task and position, so only the view passed
 * in tells them apart.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.TaskInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class HolderMission(view: View): BaseViewHolder<TaskInfo.Task>(view) {
    override fun setData(d: TaskInfo.Task) {
        val imageView=itemView.findViewById<ImageView>(R.id.image)
        val textView7=itemView.findViewById<TextView>(R.id.textView7)
        val tv_num=itemView.findViewById<TextView>(R.id.tv_num)
        val ll_task=itemView.findViewById<View>(R.id.ll_task)
        val textView4=itemView.findViewById<TextView>(R.id.textView4)
        val textView5=itemView.findViewById<TextView>(R.id.textView5)
        val textView6=itemView.findViewById<TextView>(R.id.textView6)
        val ll_mi=itemView.findViewById<View>(R.id.ll_mi)

        Glide.with(imageView).load(d.icon_url).into(imageView)
        textView7.text = d.task_name
        tv_num.text = "${d.tasking_amount}个"
        textView4.text = d.exchange_coin.toString()
        textView5.text = d.return_coin.toString()
        textView6.text = "${d.duration}天"
        // layoutPosition is read when the tap happens, so it gives the row's current layout slot
        // rather than its position at bind.
        ll_task.setOnClickListener { v -> onViewClick(v, d, layoutPosition) }
        ll_mi.setOnClickListener { v -> onViewClick(v, d, layoutPosition) }
    }
}
