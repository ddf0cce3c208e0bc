/*
 * Holds back and finish callbacks so other code can trigger them; each does nothing until its
 * setter is called.
 */
package com.cyratia.tanjuhui.model

import androidx.lifecycle.ViewModel

class MWebFModel : ViewModel() {

    private var onBack: Runnable? = null
    private var finish: Runnable? = null

    fun setOnBack(onBack: Runnable) {
        this.onBack = onBack
    }

    fun setFinish(f: Runnable) {
        this.finish = f
    }

    fun back() {
        onBack?.run()
    }

    fun finish() {
        finish?.run()
    }


}
