package app.step

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.cyratia.tanjuhui.step.StepService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 计步管理：前台启动StepService并绑定读取今日步数
 */
class StepManager private constructor(private val context: Context) : ServiceConnection {

    private var binder: StepService.StepBinder? = null

    // 今日步数：服务已绑定时取服务的计数，否则取其保存的今日步数
    val stepCount: Int
        get() = binder?.getSteps() ?: savedSteps()

    fun startCounting() {
        val intent = Intent(context, StepService::class.java)
        ContextCompat.startForegroundService(context, intent)
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = service as? StepService.StepBinder
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
    }

    private fun savedSteps(): Int {
        val preferences = context.getSharedPreferences("shang_jia_step", Context.MODE_PRIVATE)
        val today = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()).toLong()
        return if (preferences.getLong("time", 0) == today) preferences.getInt("step", 0) else 0
    }

    companion object {
        private var instance: StepManager? = null

        fun get(context: Context): StepManager {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: StepManager(app).also { instance = it }
        }
    }
}
