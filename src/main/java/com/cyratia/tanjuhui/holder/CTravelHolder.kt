/*
 * Fills a step history row from UserStepList, e.g. step 1200 and coin 5 show "+1200步" and "5积分",
 * with the date shown as given.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.TextView
import com.cyratia.tanjuhui.R

import com.cyratia.utilsbox.model.UserStepList
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class CTravelHolder(view: View): BaseViewHolder<UserStepList>(view) {
    override fun setData(d: UserStepList) {
        val d_step = itemView.findViewById<TextView>(R.id.d_step)
        val d_coin = itemView.findViewById<TextView>(R.id.d_coin)
        val d_time = itemView.findViewById<TextView>(R.id.d_time)

        d_step.text = "+${d.step}步"
        d_coin.text = "${d.coin}积分"
        d_time.text = d.date
    }
}
