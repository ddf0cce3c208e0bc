package androidx.databinding

import android.view.View
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.databinding.DialogActivityBindingImpl
import com.cyratia.tanjuhui.databinding.DialogDisclaimerBindingImpl
import com.cyratia.tanjuhui.databinding.DialogNoticeBindingImpl
import com.cyratia.tanjuhui.databinding.DialogPrivacyTipBindingImpl
import com.cyratia.tanjuhui.databinding.DialogQuotaBindingImpl
import com.cyratia.tanjuhui.databinding.DialogQuotaTaskBindingImpl
import com.cyratia.tanjuhui.databinding.DialogTipBindingImpl
import com.cyratia.tanjuhui.databinding.PayPasswordDialogBindingImpl

// maps the dialogs' layouts as the app's DataBinderMapperImpl does (that one waits for all its bindings)
object DialogBindings {
    private val bindings = mapOf<Int, Pair<String, (DataBindingComponent?, View) -> ViewDataBinding>>(
        R.layout.dialog_activity to ("dialog_activity" to ::DialogActivityBindingImpl),
        R.layout.dialog_disclaimer to ("dialog_disclaimer" to ::DialogDisclaimerBindingImpl),
        R.layout.dialog_notice to ("dialog_notice" to ::DialogNoticeBindingImpl),
        R.layout.dialog_privacy_tip to ("dialog_privacy_tip" to ::DialogPrivacyTipBindingImpl),
        R.layout.dialog_quota to ("dialog_quota" to ::DialogQuotaBindingImpl),
        R.layout.dialog_quota_task to ("dialog_quota_task" to ::DialogQuotaTaskBindingImpl),
        R.layout.dialog_tip to ("dialog_tip" to ::DialogTipBindingImpl),
        R.layout.pay_password_dialog to ("pay_password_dialog" to ::PayPasswordDialogBindingImpl),
    )

    private class Mapper : DataBinderMapper() {
        override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            bindings[layoutId]?.takeIf { view.tag == "layout/${it.first}_0" }?.second?.invoke(c, view)
        override fun getDataBinder(c: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String) = bindings.entries.firstOrNull { tag == "layout/${it.value.first}_0" }?.key ?: 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    fun install() = DataBindingUtil.sMapper.addMapper(Mapper())
}
