package com.cyratia.tanjuhui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyratia.tanjuhui.R

/**
 * 每日广告任务进度：每个广告一格，看完的点亮，全部看完点亮最后的标记
 */
class TaskProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val items: LinearLayout
    private val finalTask: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.task_progress, this, true)
        items = findViewById(R.id.progressItemLl)
        finalTask = findViewById(R.id.finalTaskIv)
    }

    /**
     * Rebuilds every cell on each call. With done=3 and total=5, cells 1 to 3 are fully opaque and
     * cells 4 and 5 are at 0.3.
     */
    fun updateProgress(done: Int, total: Int) {
        items.removeAllViews()
        // If total is 0 or less, no cells are created and the final mark stays dimmed.
        for (i in 1..total) {
            val item = LayoutInflater.from(context).inflate(R.layout.task_progress_item, items, false)
            item.findViewById<TextView>(R.id.progress_text).text = i.toString()
            item.findViewById<android.view.View>(R.id.circle_progress).alpha = if (i <= done) 1f else 0.3f
            items.addView(item)
        }
        // True only when total >= 1 and done >= total. A done value above total still lights the
        // mark.
        finalTask.alpha = if (total in 1..done) 1f else 0.3f
    }
}
