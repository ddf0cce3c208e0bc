/*
 * Shows one ValidQuotaTaskInfo as a read-only row with name, status description and an image
 * loaded as a bitmap through Glide; unlike HolderPeiC, which binds the same model, it sets no
 * click handler.
 */
package com.cyratia.tanjuhui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.model.ValidQuotaTaskInfo
import com.cyratia.utilsbox.utils.recyclerUtils.BaseViewHolder

class HolderPeiE(view: View): BaseViewHolder<ValidQuotaTaskInfo>(view) {
    override fun setData(info: ValidQuotaTaskInfo) {
        val name=itemView.findViewById<TextView>(R.id.name)
        val task_status_desc=itemView.findViewById<TextView>(R.id.task_status_desc)
        val image=itemView.findViewById<ImageView>(R.id.iv_task)

        name.text=info.name
        task_status_desc.text=info.task_status_desc
        Glide.with(image).asBitmap().load(info.img_url).into(image)
    }
}
