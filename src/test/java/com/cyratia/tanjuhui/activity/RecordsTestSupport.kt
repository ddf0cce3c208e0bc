package com.cyratia.tanjuhui.activity

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.cyratia.tanjuhui.MyApplication
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.utilsbox.http.Api
import com.cyratia.utilsbox.http.HttpUtil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Proxy

// the records and transfer screens against the replacement backend, on the port of api_base_url
object RecordsTestSupport {
    val app get() = RuntimeEnvironment.getApplication() as MyApplication

    fun startServer(): FakeServer {
        answerOnMainThread()
        return FakeServer.start(18765, app.getString(R.string.api_app_id), app.getString(R.string.api_secret))
    }

    /** On a device Retrofit hands the answers to the main thread; on the JVM it answers on OkHttp's: do as the device. */
    private fun answerOnMainThread() {
        val api = HttpUtil.api
        HttpUtil.api = Proxy.newProxyInstance(Api::class.java.classLoader, arrayOf(Api::class.java)) { _, method, args ->
            MainThreadCall(method.invoke(api, *args.orEmpty()) as Call<Any>)
        } as Api
    }

    private class MainThreadCall(private val call: Call<Any>) : Call<Any> by call {
        private val main = Handler(Looper.getMainLooper())
        override fun enqueue(callback: Callback<Any>) = call.enqueue(object : Callback<Any> {
            override fun onResponse(c: Call<Any>, r: Response<Any>) { main.post { callback.onResponse(this@MainThreadCall, r) } }
            override fun onFailure(c: Call<Any>, t: Throwable) { main.post { callback.onFailure(this@MainThreadCall, t) } }
        })
        override fun clone(): Call<Any> = MainThreadCall(call.clone())
    }

    /** Logs in through the API as the login screen does and keeps the user in the app. */
    fun FakeServer.login(mobile: String): FakeServer.User {
        HttpUtil.api.sendLoginCode(mobile, "1").execute()
        app.saveLogoInfo(HttpUtil.api.logIn(mobile, lastCode(mobile)!!).execute().body()!!.data!!)
        return user(mobile)!!
    }

    /** Runs the main looper until the answers from the server have arrived and [done] holds. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
