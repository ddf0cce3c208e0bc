package app.dialog

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.databinding.DialogActivityBinding
import com.cyratia.tanjuhui.databinding.DialogDisclaimerBinding
import com.cyratia.tanjuhui.databinding.DialogNoticeBinding
import com.cyratia.tanjuhui.databinding.DialogPrivacyTipBinding
import com.cyratia.tanjuhui.databinding.DialogQuotaBinding
import com.cyratia.tanjuhui.databinding.DialogQuotaTaskBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// DialogHelper's dialogs tell their buttons apart by these ids: each bound view must reach the click variable with its id
@RunWith(RobolectricTestRunner::class)
class DialogBindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /**
     * Records each clicked view's id, idles so the listener reaches the bound views, and then
     * clicks in the given order. The list follows that order.
     */
    private fun clickedIds(setClick: (View.OnClickListener) -> Unit, vararg views: View): List<Int> {
        val clicked = ArrayList<Int>()
        setClick { clicked.add(it.id) }
        shadowOf(Looper.getMainLooper()).idle()
        views.forEach { it.performClick() }
        return clicked
    }

    @Test
    fun dialogButtonsReachTheClickWithTheIdsDialogHelperTests() {
        DialogPrivacyTipBinding.inflate(inflater).run {
            // A view not bound to the click variable leaves its id out, and the lists differ.
            assertEquals(listOf(R.id.close, R.id.agree), clickedIds(::setClick, close, agree))
            // Views the dialog fills but does not take clicks on are checked by id only.
            assertEquals(listOf(R.id.title, R.id.content), listOf(title.id, content.id))
        }
        DialogQuotaTaskBinding.inflate(inflater).run {
            assertEquals(listOf(R.id.close, R.id.btn_copy_1, R.id.btn_copy_2, R.id.btn_try),
                clickedIds(::setClick, close, btnCopy1, btnCopy2, btnTry))
            assertEquals(listOf(R.id.tv1, R.id.tv2), listOf(tv1.id, tv2.id))
        }
        DialogNoticeBinding.inflate(inflater).run {
            // Here the content text also takes clicks, so it is in the clicked list.
            assertEquals(listOf(R.id.agree, R.id.content), clickedIds(::setClick, agree, content))
        }
        DialogActivityBinding.inflate(inflater).run {
            assertEquals(listOf(R.id.close, R.id.image), clickedIds(::setClick, close, image))
            assertEquals(R.id.text, text.id)
        }
        DialogDisclaimerBinding.inflate(inflater).run {
            assertEquals(listOf(R.id.confirm), clickedIds(::setClick, confirm))
            assertEquals(listOf(R.id.title, R.id.content), listOf(title.id, content.id))
        }
        DialogQuotaBinding.inflate(inflater).run {
            assertEquals(listOf(R.id.confirm), clickedIds(::setClick, confirm))
        }
    }
}
