package com.cyratia.tanjuhui

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.AppConfigStore
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.utilsbox.http.Api
import com.cyratia.utilsbox.http.HttpUtil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import java.time.Duration

/** Shared steps of the start-slice tests: the backend, the main looper, the screen's texts. */
object AppTestSupport {
    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * The host's part: on Android, Retrofit calls back on the main thread; on the JVM it would call back on
     * OkHttp's threads. The app's HttpUtil.api is rebuilt from its own Retrofit with the main looper as executor.
     */
    fun callBackOnMainThread() {
        val handler = Proxy.getInvocationHandler(HttpUtil.api)
        val field = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }.apply { isAccessible = true }
        val main = Handler(Looper.getMainLooper())
        HttpUtil.api = (field.get(handler) as Retrofit).newBuilder().callbackExecutor { main.post(it) }.build().create(Api::class.java)
    }

    /** The replacement backend on api_base_url's port (and zx_base_url's, the same); [edit] changes data.json's text before it starts. */
    fun startServer(edit: (String) -> String = { it }): FakeServer {
        callBackOnMainThread()
        val data = FakeServer::class.java.getResource("data.json")!!.readText()
        val port = Uri.parse(app.getString(R.string.api_base_url)).port
        return FakeServer.start(port, app.getString(R.string.api_app_id), app.getString(R.string.api_secret), edit(data))
    }

    /** Runs the main looper (and its clock) until [done], while the network answers on other threads. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Loads the index data as StartActivity does, and logs in [mobile] through the SMS code. */
    fun prepare(server: FakeServer, mobile: String? = null) {
        AppConfigStore.saveIndexInfo(HttpUtil.api.indexInfo("").execute().body()!!.data!!)
        if (mobile != null) {
            HttpUtil.api.sendLoginCode(mobile, "1").execute()
            app.d(HttpUtil.api.logIn(mobile, server.lastCode(mobile)!!).execute().body()!!.data!!)
        }
    }

    /** The texts (and content descriptions) of the shown views under [view]. */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = listOfNotNull((view as? TextView)?.text?.toString(), view.contentDescription?.toString())
            .filter { it.isNotBlank() }
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    fun clickText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
    }
}
