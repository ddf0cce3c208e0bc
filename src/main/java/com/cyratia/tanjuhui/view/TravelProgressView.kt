package com.cyratia.tanjuhui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.cyratia.tanjuhui.R

/**
 * 低碳出行步数进度：每offset步一个节点，节点间距spacing(dp)
 */
class TravelProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var spacing = 0
    private val progressBar: ProgressBar
    private val items: LinearLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.travel_progress, this, true)
        progressBar = findViewById(R.id.progressBar)
        items = findViewById(R.id.progressItemLl)
    }

    /**
     * Takes dp and stores px. Call it before setProgress, because node and bar widths are computed
     * from it.
     */
    fun setSpacing(spacing: Int) {
        this.spacing = SizeUtils.dp2px(spacing.toFloat())
    }

    fun setProgress(current: Int, offset: Int, max: Int) {
        // Floor division, for example max=10000 and offset=3000 gives 3 nodes at 3000, 6000 and
        // 9000. An offset of 0 or less gives no nodes and avoids division by zero.
        val count = if (offset > 0) max / offset else 0
        items.removeAllViews()
        for (i in 1..count) {
            val item = LayoutInflater.from(context).inflate(R.layout.travel_progress_item, items, false) as TextView
            item.text = "${i * offset}"
            // A node is selected once current reaches its step count.
            item.isSelected = current >= i * offset
            items.addView(item, LayoutParams(spacing, LayoutParams.WRAP_CONTENT))
        }
        // The bar is as wide as all nodes together, one spacing per node.
        progressBar.layoutParams = LayoutParams(spacing * count, LayoutParams.WRAP_CONTENT)
        progressBar.max = max
        // Clamped so a step count above max still shows a full bar.
        progressBar.progress = current.coerceAtMost(max)
    }
}
