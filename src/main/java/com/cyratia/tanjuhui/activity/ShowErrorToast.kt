package com.cyratia.tanjuhui.activity

import com.blankj.utilcode.util.ToastUtils

object ShowErrorToast: Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        ToastUtils.showLong(p1.message)
    }
}
