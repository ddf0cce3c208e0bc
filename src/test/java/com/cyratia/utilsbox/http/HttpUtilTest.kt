package com.cyratia.utilsbox.http

import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.OnGetMyInformation
import com.cyratia.utilsbox.model.LogoInfo
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class HttpUtilTest {

    @Test
    fun formIsSignedWithSortedFieldsAppIdSecretVersionNonceAndTime() {
        var form = ""
        var headers = mapOf<String, String>()
        // Port 0 lets the system pick a free port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            form = ex.requestBody.readBytes().decodeToString()
            headers = ex.requestHeaders.mapValues { it.value.first() }
            val body = """{"code":2000,"msg":"ok","data":{}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            GetMyInformationBox.addInterface(object : OnGetMyInformation {
                override val version = "1.2.0"
                override val id = ""
                override val token = "tok"
                override val uId = ""
                override val appId = ""
                override val isLogo = false
                override val logoInfo: LogoInfo? = null
            })
            HttpUtil.init("http://127.0.0.1:${server.address.port}/", "app1", "sec1")
            HttpUtil.api.sendLoginCode("13800000000", "1").execute()
        } finally {
            server.stop(0)
        }
        val fields = form.split("&").associate {
            it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        // The signature field itself is left out, and the rest are joined sorted by key.
        val signed = fields.filterKeys { it != "signature" }.toSortedMap()
            .map { "${it.key}=${it.value}" }.joinToString("&")
        // The MD5 input is the sorted form, then the app id, secret, version, and the Noncestr and
        // Timestamp headers, written as lowercase hex.
        val expected = MessageDigest.getInstance("MD5")
            .digest((signed + "app1" + "sec1" + "1.2.0" + headers["Noncestr"] + headers["Timestamp"]).toByteArray())
            .joinToString("") { "%02x".format(it) }
        // Besides the call's mobile and type, every form carries appVersion and platform=2.
        assertEquals("appVersion=1.2.0&mobile=13800000000&platform=2&type=1", signed)
        // The token is sent as it is in Authorization, with no prefix.
        assertEquals("tok", headers["Authorization"])
        assertEquals(expected, fields["signature"])
    }
}
