package com.cyratia.tanjuhui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.clickText
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.texts
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Issue 6: the launcher's StartActivity → MainActivity against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    // the privacy consent of the first run is DialogHelper's (the dialogs slice tests it)
    private fun launch(): ActivityController<StartActivity> {
        // Sets the first-run flag, so these launches do not stop at the consent dialog.
        app.sharedPreUtils.setFirst()
        // Needed here as well as in startServer, because the retry test launches before any server
        // is up.
        AppTestSupport.callBackOnMainThread()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, StartActivity::class.java.name)
        return Robolectric.buildActivity(StartActivity::class.java, intent).setup()
    }

    private fun mainOpenedBy(start: StartActivity): Intent {
        var next: Intent? = null
        // Reading nextStartedActivity consumes it, so the intent is kept once it is found.
        waitUntil("MainActivity") { next = shadowOf(start).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(start.isFinishing)
        return next!!
    }

    @Test
    fun startOpensMainWithTheIndexDataOnTheHomeTab() {
        val server = startServer()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java, mainOpenedBy(launch().get())).setup().get()
            // The server's data gives two carbon items, and the wait ends when the adapter holds
            // both.
            waitUntil("the carbon list") { main.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 2 }
            waitUntil("its rows") { texts(main.window.decorView).contains("每次回收") }
            val shown = texts(main.window.decorView)
            assertTrue(shown.toString(), shown.containsAll(listOf("跑马灯", "每1000步", "+1", "每次回收", "首页", "我的")))
        } finally {
            server.stop()
        }
    }

    @Test
    fun indexInfoFailingShowsTheRetryDialogWhoseConfirmRetries() {
        // No server is started yet, so the index request fails and the retry dialog shows.
        val start = launch().get()
        waitUntil("the retry dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(dialog).contains("网络异常请重试"))
        // The server comes up before the confirm, so the retry succeeds.
        val server = startServer()
        try {
            clickText(dialog, "确定")
            mainOpenedBy(start)
        } finally {
            server.stop()
        }
    }
}
