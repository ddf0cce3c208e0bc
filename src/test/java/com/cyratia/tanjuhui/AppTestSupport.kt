package com.cyratia.tanjuhui

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.AppConfigStore
import app.launcher.SdkInitializer
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.http.Api
import com.cyratia.utilsbox.http.HttpUtil
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import java.time.Duration

/** Steps shared by the tests against the replacement backend: the app, the backend, a logged-in user, the main looper, the screen's texts. */
object AppTestSupport {
    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * The host's part: on Android, Retrofit calls back on the main thread; on the JVM it would call back on
     * OkHttp's threads. The app's HttpUtil.api is rebuilt from its own Retrofit with the main looper as executor.
     */
    fun callBackOnMainThread() {
        val main = Handler(Looper.getMainLooper())
        HttpUtil.api = retrofit().newBuilder().callbackExecutor { main.post(it) }.build().create(Api::class.java)
    }

    private fun retrofit(): Retrofit {
        val handler = Proxy.getInvocationHandler(HttpUtil.api)
        val field = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }.apply { isAccessible = true }
        return field.get(handler) as Retrofit
    }

    /** Whether every call of HttpUtil.api has been answered (its callback is then on the main looper). */
    fun networkIdle() = (retrofit().callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0

    /** The replacement backend on api_base_url's port (and zx_base_url's, the same); [edit] changes data.json's text before it starts. */
    fun startServer(edit: (String) -> String = { it }): FakeServer {
        callBackOnMainThread()
        val data = FakeServer::class.java.getResource("data.json")!!.readText()
        val port = Uri.parse(app.getString(R.string.api_base_url)).port
        return FakeServer.start(port, app.getString(R.string.api_app_id), app.getString(R.string.api_secret), edit(data))
    }

    /** The backend, and the app as StartActivity leaves it: no screens of earlier tests listening, SDKs set up, logged out, index data loaded. */
    fun startApp(): FakeServer {
        // a process starts with no screens listening: drop those that earlier tests left open
        for (name in listOf("logOnList", "logOutList")) {
            loginListeners(name).removeAll { it is Fragment || it is Activity }
        }
        val server = startServer()
        SdkInitializer.initAllSdks(app)
        app.saveLogoInfo(null) // SharedPreUtils outlives a test's application: start logged out
        loadIndexInfo()
        return server
    }

    /** GetMyInformationBox's [name] list ("logOnList" or "logOutList"): those told of log-ons or log-outs. */
    fun loginListeners(name: String) =
        GetMyInformationBox::class.java.getDeclaredField(name).apply { isAccessible = true }.get(GetMyInformationBox) as MutableList<*>

    /** Loads the index data as StartActivity does. */
    fun loadIndexInfo() = AppConfigStore.saveIndexInfo(HttpUtil.api.indexInfo("").execute().body()!!.data!!)

    /** Logs [mobile] in with its SMS code and stores the user, as LogOnActivity does. */
    fun logIn(server: FakeServer, mobile: String): FakeServer.User {
        HttpUtil.api.sendLoginCode(mobile, "1").execute()
        app.saveLogoInfo(HttpUtil.api.logIn(mobile, server.lastCode(mobile)!!).execute().body()!!.data!!)
        return server.user(mobile)!!
    }

    /** Runs the main looper, its clock moved on by [step] a turn, until [done], while the network answers on other threads. */
    fun waitUntil(what: String = "the condition", step: Duration = Duration.ofMillis(100), done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v -> views(v, TextView::class.java).map { it.text.toString() }.firstOrNull { it.isNotEmpty() } }

    /** The views of [type] under [root], in layout order. */
    fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    /** The texts (and content descriptions) of the shown views under [root]. */
    fun texts(root: View): List<String> = views(root, View::class.java).filter { it.isShown }
        .flatMap { listOfNotNull((it as? TextView)?.text?.toString(), it.contentDescription?.toString()) }.filter { it.isNotBlank() }

    fun clickText(root: View, text: String) = views(root, TextView::class.java).first { it.text.toString() == text }.performClick()
}
