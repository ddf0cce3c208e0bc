package com.dalnerio.http.client

import android.os.Looper
import com.dalnerio.core.EventReporter
import com.dalnerio.http.listener.SimpleHttpListener
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val received = mutableListOf<String>()
    private val events = mutableListOf<String>()

    private val listener = object : SimpleHttpListener() {
        override fun onRequestStart() { events.add("start") }
        override fun onRequestSuccess(result: String) { events.add("success $result") }
        override fun onRequestFailed(code: Int, message: String?) { events.add("failed $code") }
        override fun onRequestFailed(code: Int, message: String?, url: String) { events.add("failed $code $url") }
    }

    @Before
    fun setUp() {
        server.createContext("/") { ex ->
            received.add("${ex.requestMethod} ${ex.requestURI} ${ex.requestBody.readBytes().decodeToString()}")
            val body = "ok".toByteArray()
            ex.sendResponseHeaders(if (ex.requestURI.path == "/broken") 500 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun base() = "http://127.0.0.1:${server.address.port}"

    private fun awaitEnd(ends: Int = 1) {
        val deadline = System.currentTimeMillis() + 5000
        while (events.count { it != "start" } < ends && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun getSendsParamsAsQueryAndPostSendsBodyThenReportSuccess() {
        HttpClient().get("${base()}/track", mapOf("id" to "a b"), listener)
        awaitEnd()
        HttpClient().post("${base()}/api", """{"k":1}""", null, listener)
        awaitEnd(2)
        assertEquals(listOf("GET /track?id=a+b ", """POST /api {"k":1}"""), received)
        assertEquals(listOf("start", "success ok", "start", "success ok"), events)
    }

    @Test
    fun serverErrorReportsItsStatusCode() {
        HttpClient().get("${base()}/broken", null, listener)
        awaitEnd()
        assertEquals(listOf("start", "failed 500"), events)
    }

    @Test
    fun unreachableServerReportsNetworkErrorWithTheUrl() {
        val port = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        HttpClient().get("http://127.0.0.1:$port/x", null, listener)
        awaitEnd()
        assertEquals(listOf("start", "failed -2001 http://127.0.0.1:$port/x"), events)
    }

    @Test
    fun trackingUrlIsPostedWithTheEventTimeMacro() {
        EventReporter.getInstance().reportTrackingUrls(listOf("${base()}/imp?id=7"), false)
        val deadline = System.currentTimeMillis() + 5000
        while (received.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf("POST /imp?id=7&customTime=__TM_EVENT_MILLI_TIME__ "), received)
    }
}
