/*
 * Renders one ValidQuotaTaskInfo as a claimable task row. It shows name, reward amount, cycle and
 * an image loaded through Glide. A claim button takes its label, colour and enabled state from
 * task_status and is_claim.
 */
package com.cyratia.tanjuhui.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.ValidQuotaTaskInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class HolderPeiC(view: View): BaseViewHolder<ValidQuotaTaskInfo>(view) {
    override fun setData(info: ValidQuotaTaskInfo) {
        val name=itemView.findViewById<TextView>(R.id.name)
        val reward=itemView.findViewById<TextView>(R.id.reward)
        val cycle=itemView.findViewById<TextView>(R.id.cycle)
        val claim=itemView.findViewById<TextView>(R.id.claim)
        val image=itemView.findViewById<ImageView>(R.id.iv_task)

        name.text=info.name
        reward.text="${info.reward_amount}"
        cycle.text=info.cycle
        // With task_status 0 the button follows is_claim: claimed shows a disabled button in one
        // colour, unclaimed an enabled button in another. Any other status shows task_status_desc
        // on the first colour.
        if (info.task_status == 0) {
            if (info.is_claim) {
                claim.text="已领取"
                claim.setBackgroundColor(Color.parseColor("#9DD4B5"))
                claim.isEnabled=false
                claim.isClickable=false
            } else {
                claim.text="领取"
                claim.setBackgroundColor(Color.parseColor("#099447"))
                claim.isEnabled=true
                claim.isClickable=true
            }
        } else {
            claim.text=info.task_status_desc
            claim.setBackgroundColor(Color.parseColor("#9DD4B5"))
        }
        // The tap is forwarded only while task_status is 0. A claimed row is disabled, so its taps
        // do not arrive here either.
        claim.setOnClickListener { v ->
            if (info.task_status == 0) {
                onViewClick(v, info, layoutPosition)
            }
        }
        Glide.with(image).asBitmap().load(info.img_url).into(image)
    }
}
