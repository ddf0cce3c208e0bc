package app.dialog

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val passwords = ArrayList<String>()
    /**
     * Shown before each test. The callback collects every password the dialog gives.
     */
    private val dialog = PasswordDialog(activity).apply {
        setTitle("转出:10")
        setCallback { passwords.add(it) }
        show()
    }

    @Test
    fun sixDigitsGiveThePasswordAndClose() {
        "654321".forEach { (dialog.dialog.currentFocus as EditText).append(it.toString()) }
        assertEquals(listOf("654321"), passwords)
        assertFalse(dialog.dialog.isShowing)
    }

    @Test
    fun cancelClosesWithoutPassword() {
        // Runs pending main-looper work so the cancel button has its listener before the click.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.cancelBtn.performClick()
        assertFalse(dialog.dialog.isShowing)
        assertEquals(emptyList<String>(), passwords)
    }
}
