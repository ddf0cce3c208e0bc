package com.geetest.onelogin

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import com.geetest.onelogin.j.ActivityTracker
import com.geetest.onelogin.network.HttpUtil
import com.geetest.onelogin.network.OperatorInfo
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class OneLoginInternalsTest {

    @Test
    fun postReturnsTheBodyOnSuccessAndTheCodeOnAnError() {
        var received = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            received = ex.requestMethod + " " + ex.requestHeaders.getFirst("X-Id") + " " + ex.requestBody.readBytes().decodeToString()
            val ok = ex.requestURI.path == "/ok"
            val body = (if (ok) "{\"status\":200}" else "no such page").toByteArray()
            ex.sendResponseHeaders(if (ok) 200 else 404, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}"
        try {
            assertEquals("{\"status\":200}", HttpUtil.sendRequest("$url/ok", true, mapOf("X-Id" to "7"), "a=1".toByteArray(), null, "pre", 3000))
            assertEquals("POST 7 a=1", received)
            assertEquals("pre Url: $url/gone, ResponseCode: 404", HttpUtil.sendRequest("$url/gone", false, null, null, null, "pre", 3000))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun simOperatorCodeNamesTheCarrier() {
        val app = RuntimeEnvironment.getApplication()
        val tm = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        tm.setSimOperator("46001")
        assertEquals(listOf("46001", "2"), OperatorInfo.getInstance(app).operatorInfo.toList())
        tm.setSimOperator("46011")
        assertEquals("3", OperatorInfo.getInstance(app).operatorType)
        tm.setSimOperator("31026")
        assertEquals("0", OperatorInfo.getInstance(app).operatorType)
    }

    @Test
    fun topAliveActivitySkipsFinishingAndDestroyedOnes() {
        val app = RuntimeEnvironment.getApplication()
        ActivityTracker.getInstance().register(app)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        val third = Robolectric.buildActivity(Activity::class.java).setup()
        ActivityTracker.getInstance().register(app) // an SDK init again keeps the open screens
        assertSame(third.get(), ActivityTracker.getInstance().topAliveActivity)
        third.get().finish()
        assertSame(second.get(), ActivityTracker.getInstance().topAliveActivity)
        second.pause().stop().destroy()
        first.get().finish()
        assertNull(ActivityTracker.getInstance().topAliveActivity)
        ActivityTracker.getInstance().unregister(app)
    }
}
