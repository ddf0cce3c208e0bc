package com.cyratia.tanjuhui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.loadIndexInfo
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.texts
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.activity.MWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 13: MWebActivity and the web tabs load the URL they are given, under the host's WebView. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun webPageLoadsItsUrlUnderItsTitleAndBackClosesIt() {
        // The test checks only the URL handed to the WebView through Robolectric's shadow, so
        // nothing has to answer at this address.
        val url = "http://127.0.0.1:1/web/agreement"
        val intent = Intent(app, MWebActivity::class.java).putExtra(MWebActivity.title, "用户协议")
            .putExtra(MWebActivity.titleVisible, true).putExtra(MWebActivity.url, url)
        val page = Robolectric.buildActivity(MWebActivity::class.java, intent).setup().get()
        // The load is polled for rather than asserted right away, since the URL may reach the
        // WebView only after setup returns.
        waitUntil("the page") { shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl == url }
        assertTrue(texts(page.window.decorView).contains("用户协议"))
        page.findViewById<View>(R.id.i_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun goodsTabLoadsTheMallOfTheIndexData() {
        val server = startServer()
        try {
            // The index data is loaded before MainActivity is built, so the goods tab has a mall
            // address to open.
            loadIndexInfo()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<View>(R.id.goods_group).performClick()
            // The WebView is looked up again after the wait. The expected URL carries this
            // server's port, so the mall address comes from the index data this server served.
            waitUntil("the mall") { main.findViewById<WebView>(R.id.webView) != null }
            assertEquals("http://127.0.0.1:${server.port}/web/mall", shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        } finally {
            server.stop()
        }
    }
}
