package com.cyratia.tanjuhui.activity

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyratia.tanjuhui.MyApplication
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.utilsbox.http.Api
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.LogoInfo
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import java.time.Duration

/** Steps shared by the cashier and travel tests: the backend with a logged-in user, the main looper, the screen's texts. */
object PayStepTestKit {
    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * The backend on api_base_url's port ([edit] changes data.json first), its user 13800000002 logged in.
     * On Android Retrofit calls back on the main thread (on the JVM on OkHttp's): HttpUtil.api gets that executor.
     */
    fun startServer(edit: (String) -> String = { it }): FakeServer {
        val handler = Proxy.getInvocationHandler(HttpUtil.api)
        val field = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }.apply { isAccessible = true }
        val main = Handler(Looper.getMainLooper())
        HttpUtil.api = (field.get(handler) as Retrofit).newBuilder().callbackExecutor { main.post(it) }.build().create(Api::class.java)
        val data = edit(FakeServer::class.java.getResource("data.json")!!.readText())
        val port = Uri.parse(app.getString(R.string.api_base_url)).port
        val server = FakeServer.start(port, app.getString(R.string.api_app_id), app.getString(R.string.api_secret), data)
        server.user("13800000002")!!.token = "tok"
        app.saveLogoInfo(Gson().fromJson("{\"jwt_token\":\"tok\"}", LogoInfo::class.java))
        return server
    }

    /** Runs the main looper, its clock moved on by [advance] a turn, until [done]; the network answers meanwhile. */
    fun until(advance: Duration = Duration.ZERO, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(advance)
        }
    }

    /** The texts of the shown views under [v]. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOfNotNull((v as? TextView)?.text?.toString())
    }

    /** The latest toast's text (blankj's ToastUtils shows it in its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { findText(it) }

    private fun findText(v: View): String? = (v as? TextView)?.text?.toString()
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it)) } }
}
