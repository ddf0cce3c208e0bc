package com.cyratia.tanjuhui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratia.tanjuhui.R

/**
 * 横向标签栏：子 View 即标签，点击选中并回调其序号（从 0 开始）
 */
class MyTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: ((Int) -> Unit)? = null

    fun setOnSelectListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { select(i) }
        }
        select(0, false)
    }

    private fun select(index: Int, notify: Boolean = true) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = i == index
            (child as? TextView)?.setTextColor(
                ContextCompat.getColor(context, if (i == index) R.color.them else R.color.gray9)
            )
        }
        if (notify) listener?.invoke(index)
    }
}
