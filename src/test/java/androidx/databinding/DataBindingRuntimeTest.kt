package androidx.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.databinding.DialogTipBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBindingRuntimeTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A lifecycle owner held at a chosen state. Tests move registry.currentState to start or stop
     * LiveData observation.
     */
    private class Owner(state: Lifecycle.State) : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = state }
        override fun getLifecycle() = registry
    }

    private fun tip() = DialogTipBinding.inflate(LayoutInflater.from(context))

    /**
     * Bindings run on the main looper, so pending bindings execute only when the looper is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dialogTipInflatedFromItsLayoutMapsItsViews() {
        val binding = tip()
        assertEquals(R.id.close, binding.close.id)
        assertEquals(R.id.confirm, binding.confirm.id)
        assertEquals(R.id.content, binding.content.id)
        // bind() on a root that already carries a binding returns that same instance rather than
        // building a second one.
        assertSame(binding, DataBindingUtil.bind<DialogTipBinding>(binding.root))
    }

    @Test
    fun clickOnDialogTipReachesItsClickVariable() {
        val binding = tip()
        var clicked: View? = null
        binding.setClick { clicked = it }
        // The click listener reaches the views only when the pending bindings run. Without idling,
        // performClick would find no listener.
        idle()
        binding.confirm.performClick()
        assertSame(binding.confirm, clicked)
    }

    private fun numberBinding(owner: LifecycleOwner, model: NumberBindingImpl.Model): NumberBindingImpl {
        val root = LinearLayout(context).apply { tag = "layout/number_0" }
        root.addView(EditText(context).apply { tag = "binding_1" })
        root.addView(TextView(context).apply { tag = "binding_2" })
        return NumberBindingImpl(null, root).apply {
            setModel(model)
            lifecycleOwner = owner
        }
    }

    @Test
    fun liveDataChangeReachesTheViewOnceTheOwnerIsStarted() {
        val owner = Owner(Lifecycle.State.CREATED)
        val model = NumberBindingImpl.Model()
        val binding = numberBinding(owner, model)
        idle()
        model.number.value = "42"
        idle()
        // While the owner is only CREATED, the LiveData observer is inactive, so the TextView
        // keeps its initial empty text.
        assertEquals("", binding.mboundView2.text.toString())
        owner.registry.currentState = Lifecycle.State.STARTED
        idle()
        // Moving to STARTED delivers the latest value, "42", without a new set.
        assertEquals("42", binding.mboundView2.text.toString())
        model.number.value = "43"
        idle()
        assertEquals("43", binding.mboundView2.text.toString())
    }

    @Test
    fun typedTextReachesTheTwoWayLiveData() {
        val model = NumberBindingImpl.Model()
        val binding = numberBinding(Owner(Lifecycle.State.RESUMED), model)
        idle()
        // setText fires the TextWatcher that executeBindings installed, which writes the LiveData
        // at once. The TextView follows only after the rebind.
        binding.mboundView1.setText("13800")
        assertEquals("13800", model.number.value)
        idle()
        assertEquals("13800", binding.mboundView2.text.toString())
    }
}
