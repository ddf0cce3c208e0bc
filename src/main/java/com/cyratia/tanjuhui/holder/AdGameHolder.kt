/*
 * Binds one game task entry from AdGameInfo into a list row, looking the views up again on every
 * bind, loading task_avatar as a bitmap through Glide and filling the game name and task
 * description.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.AdGameInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class AdGameHolder(view: View): BaseViewHolder<AdGameInfo.Game>(view) {
    override fun setData(d: AdGameInfo.Game) {
        val image = itemView.findViewById<ImageView>(R.id.image)
        val title = itemView.findViewById<TextView>(R.id.title)
        val textView = itemView.findViewById<TextView>(R.id.textView)
        val tv_jx = itemView.findViewById<TextView>(R.id.tv_jx)
        // Only the exact string "1" picks the task background and label; any other value, null
        // included, shows the claim variant.
        if (d.is_claim_tasks == "1") {
            tv_jx.setBackgroundResource(R.drawable.ic_jx_ad)
            tv_jx.text = "做任务"
        } else {
            tv_jx.setBackgroundResource(R.drawable.ic_ll_ad)
            tv_jx.text = "领取"
        }
        Glide.with(image).asBitmap().load(d.task_avatar).into(image)
        title.text = d.game_name
        textView.text = d.task_desc
        // adapterPosition is read when the tap happens, not at bind time, so it follows later
        // moves of the row.
        tv_jx.setOnClickListener { v -> onViewClick(v, d, adapterPosition) }
    }
}
