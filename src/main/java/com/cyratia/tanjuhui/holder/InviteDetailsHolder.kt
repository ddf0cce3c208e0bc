/*
 * Fills one invited-user row from InviteInfo with avatar, nickname and last login time; the mobile
 * number is passed through PhoneNumberUtils.number11 before it is shown.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.InviteInfo
import com.cyratia.utilsbox.utils.PhoneNumberUtils
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

import app.launcher.ImageLoader

class InviteDetailsHolder(view: View): BaseViewHolder<InviteInfo>(view) {
    override fun setData(d: InviteInfo) {
        val imageView=itemView.findViewById<ImageView>(R.id.iv_avatar)
        val title=itemView.findViewById<TextView>(R.id.title)
        val time=itemView.findViewById<TextView>(R.id.time);
        val tv_num=itemView.findViewById<TextView>(R.id.tv_num);

        // Passes the avatar URL, two sizes converted from dp to pixels by SizeUtils.dp2px (30dp
        // and 1dp), the ic_head mipmap and the white colour to ImageLoader.loadCircleUrl.
        ImageLoader.loadCircleUrl(
            imageView, d.avatar, SizeUtils.dp2px(30f),
            R.mipmap.ic_head,
            R.color.white, SizeUtils.dp2px(1f)
        )
        title.text = d.nickname
        time.text = d.last_login_time
        tv_num.text = PhoneNumberUtils.number11(d.mobile)
    }
}
