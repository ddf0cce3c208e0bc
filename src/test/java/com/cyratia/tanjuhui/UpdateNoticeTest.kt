package com.cyratia.tanjuhui

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.PopupWindow
import app.update.UpdatePopup
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.clickText
import com.cyratia.tanjuhui.AppTestSupport.loadIndexInfo
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.texts
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.activity.MWebActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** Issue 13: MainViewModel's version check (/api/index/getVersion) and the index data's notices. */
@RunWith(RobolectricTestRunner::class)
class UpdateNoticeTest {

    /**
     * Rewrites the version in data.json's text. The match needs that exact "version": "1.3.0"
     * spacing, or the replace silently changes nothing.
     */
    private fun version(v: String) = { data: String -> data.replace("\"version\": \"1.3.0\"", "\"version\": \"$v\"") }

    private fun latestPopup(): PopupWindow? = shadowOf(app).latestPopupWindow

    @Test
    fun aNewerTwoPartVersionPromptsAndAFailedDownloadCanBeTriedAgain() {
        val downloads = AtomicInteger() // a download host that answers every try with an error
        // Port 0 takes a free loopback port, read back from host.address.
        val host = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // -1 sends no body. Each request counts as one download try.
        host.createContext("/") { downloads.incrementAndGet(); it.sendResponseHeaders(500, -1); it.close() }
        host.start()
        // Version 2.0, with download links pointed at the failing host instead of the server's
        // download path.
        val server = startServer { version("2.0")(it).replace("{base}web/download/", "http://127.0.0.1:${host.address.port}/") }
        try {
            loadIndexInfo()
            // Storage and install permissions are granted up front, so the download starts without
            // a permission prompt.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            waitUntil("the update prompt") { latestPopup()?.isShowing == true }
            val popup = latestPopup()!!
            assertTrue(texts(popup.contentView).contains("2.0"))
            for (tries in 1..2) { // after the error the user tries again
                popup.contentView.findViewById<View>(R.id.downloadButton).performClick()
                assertTrue("no 温馨提示: the manifest lists the granted storage permissions", ShadowDialog.getShownDialogs().none { it.isShowing })
                // Waits both for the host hit and for the downloading flag to clear, so the next
                // click starts a fresh try.
                waitUntil("download $tries to fail") { downloads.get() == tries && !UpdatePopup.downloading }
            }
            // After a failed download the prompt stays open for another try.
            assertTrue(popup.isShowing)
            assertTrue(texts(popup.contentView).contains("后台静默下载更新"))
        } finally {
            server.stop()
            host.stop(0)
        }
    }

    @Test
    fun anEqualVersionDoesNotPromptAndANewNoticeIsShownOnceAndOpensItsLink() {
        app.sharedPreUtils.putLastNoticeShowedId(1) // as a first start finds it
        val server = startServer(version("1.2.9"))
        try {
            loadIndexInfo()
            var shown: Dialog? = null
            val notices = (1..2).map {
                // Dismisses the previous start's notice, so the next start's dialog is a new one.
                shown?.dismiss()
                val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                // The dialog must differ from the one already seen, or the first start's notice
                // would end the second wait.
                waitUntil("a notice") { ShadowDialog.getLatestDialog().let { it != null && it != shown && it.isShowing } }
                shown = ShadowDialog.getLatestDialog()
                val texts = texts(shown!!.window!!.decorView)
                if (it == 1) {
                    clickText(shown!!.window!!.decorView, "欢迎使用碳聚汇")
                    // Clicking the notice's link text opens MWebActivity with the notice URL on
                    // the server's port.
                    val web = shadowOf(main).nextStartedActivity
                    assertEquals("http://127.0.0.1:${server.port}/web/notice", web.getStringExtra(MWebActivity.url))
                }
                texts.contains("欢迎使用碳聚汇")
            }
            assertEquals(listOf(true, false), notices) // the second start shows the activity notice instead
            // No popup at all: neither start showed the update prompt.
            assertNull(latestPopup())
        } finally {
            server.stop()
        }
    }
}
