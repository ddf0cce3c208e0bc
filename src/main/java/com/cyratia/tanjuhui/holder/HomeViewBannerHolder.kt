/*
 * Binds one TravelInfo into a banner item: cover image through Glide, title, subtitle and coin
 * count with a points suffix. It extends RecyclerView.ViewHolder directly, so setData overrides
 * nothing, and whoever creates the holder has to call it; no taps are forwarded.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.TravelInfo

class HomeViewBannerHolder(view: View):RecyclerView.ViewHolder(view) {
    fun setData(data: TravelInfo) {
        val image = itemView.findViewById<ImageView>(R.id.image)
        val tvTitle = itemView.findViewById<TextView>(R.id.title)
        val tvContent = itemView.findViewById<TextView>(R.id.content)
        val saleNum = itemView.findViewById<TextView>(R.id.saleNum)
        Glide.with(image).load(data.cover_img).into(image)
        tvTitle.text = data.title
        tvContent.text = data.sub_title
        saleNum.text = "${data.coin} 积分"
    }
}
