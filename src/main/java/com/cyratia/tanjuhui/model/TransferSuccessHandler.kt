/*
 * Success callback for a transfer: toasts completion, hides progress, requests a user-info refresh
 * only when status is 0, then finishes the activity.
 */
package com.cyratia.tanjuhui.model

import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.getid.GetMyInformationBox

class TransferSuccessHandler(val activity: BaseActivity<*>, val model: TransferViewModel) :
    (Any?) -> Unit {
    override fun invoke(o: Any?) {
        ToastUtils.showShort("转账完成")
        activity.dismissProgress()
        if (model.status == 0){
            GetMyInformationBox.postUpdateUserInfo()
        }
        activity.finish()
    }

}
