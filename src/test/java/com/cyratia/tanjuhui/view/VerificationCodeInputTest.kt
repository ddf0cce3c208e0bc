package com.cyratia.tanjuhui.view

import android.app.Activity
import android.view.KeyEvent
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerificationCodeInputTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Set as the content view so focus and findFocus work on its boxes.
     */
    private val input = VerificationCodeInput(activity).also { activity.setContentView(it) }
    private val reported = ArrayList<String>()

    init {
        input.setOnCompleteListener { reported.add(it) }
        // Typing starts in the first box.
        input.getFirstEdit().requestFocus()
    }

    /**
     * Types into whichever box has focus, so this relies on focus moving on after each character.
     */
    private fun type(keys: String) = keys.forEach { (input.findFocus() as EditText).append(it.toString()) }

    @Test
    fun typingAllBoxesReportsThePasswordOnce() {
        type("12345")
        // Nothing is reported until all six boxes are filled.
        assertEquals(emptyList<String>(), reported)
        type("6")
        assertEquals(listOf("123456"), reported)
    }

    @Test
    fun deleteOnAnEmptyBoxClearsTheOneBefore() {
        type("123")
        // Delete on the empty fourth box clears the third: 12 plus 9456 gives 129456.
        input.findFocus().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        type("9456")
        assertEquals(listOf("129456"), reported)
    }
}
