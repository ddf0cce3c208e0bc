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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import java.time.Duration

/** Steps shared by the login and me-tab tests: the app started against the backend, a logged-in user, the looper. */
object LoginTestKit {
    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * The replacement backend on api_base_url's port, and the app as StartActivity leaves it (SDKs set up, index
     * data loaded). On Android Retrofit calls back on the main thread: HttpUtil.api is rebuilt with that executor.
     */
    fun startApp(): FakeServer {
        // a process starts with no screens listening: drop those earlier tests' screens left (the app never removes them)
        for (name in listOf("logOnList", "logOutList")) {
            val list = GetMyInformationBox::class.java.getDeclaredField(name).apply { isAccessible = true }
            (list.get(GetMyInformationBox) as MutableList<*>).removeAll { it is Fragment || it is Activity }
        }
        val handler = Proxy.getInvocationHandler(HttpUtil.api)
        val field = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }.apply { isAccessible = true }
        val main = Handler(Looper.getMainLooper())
        HttpUtil.api = (field.get(handler) as Retrofit).newBuilder().callbackExecutor { main.post(it) }.build().create(Api::class.java)
        val port = Uri.parse(app.getString(R.string.api_base_url)).port
        val server = FakeServer.start(port, app.getString(R.string.api_app_id), app.getString(R.string.api_secret))
        SdkInitializer.initAllSdks(app)
        app.saveLogoInfo(null) // SharedPreUtils outlives a test's application: start logged out
        AppConfigStore.saveIndexInfo(HttpUtil.api.indexInfo("").execute().body()!!.data!!)
        return server
    }

    /** Logs [mobile] in with its SMS code and stores the user, as LogOnActivity does. */
    fun logIn(server: FakeServer, mobile: String) {
        HttpUtil.api.sendLoginCode(mobile, "1").execute()
        app.d(HttpUtil.api.logIn(mobile, server.lastCode(mobile)!!).execute().body()!!.data!!)
    }

    /** Runs the main looper (and its clock) until [done], while the network answers on other threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v -> views(v, TextView::class.java).map { it.text.toString() }.firstOrNull { it.isNotEmpty() } }

    /** The views of [type] under [root], in layout order. */
    fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    /** The texts of the shown text views under [root]. */
    fun texts(root: View): List<String> = views(root, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
}
