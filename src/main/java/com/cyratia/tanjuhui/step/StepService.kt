/*
 * Runs a foreground service that counts today's steps from the hardware step counter and keeps
 * them in SharedPreferences. onCreate restores the last saved day, today's count and the base
 * counter value. onStartCommand then creates the notification channel, goes foreground and
 * registers the step sensors on a worker thread. Each step-counter event stores the raw total; the
 * first one also starts a once-a-minute receiver that runs saveSteps, which turns the raw total
 * into today's steps relative to the base. Bound clients read the count or stop recording through
 * StepBinder, which forwards to the private callback.
 */
package com.cyratia.tanjuhui.step

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.cyratia.tanjuhui.MainActivity
import com.cyratia.tanjuhui.R
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 计步Service
 */
class StepService : Service(), SensorEventListener {
    private val logTag = "计步器Listener"
    private val notificationId = 11001
    /**
     * Steps taken today, persisted under "step"; this is the value bound clients and the
     * notification show.
     */
    private var stepsToday: Int = 0
    /**
     * Raw counter value treated as today's zero point, persisted under "stepCount"; it can become
     * negative after the counter restarts, as traced in saveSteps.
     */
    private var baseCount: Int = 0
    /**
     * Latest raw value from the step counter sensor, which keeps counting across days.
     */
    private var totalSteps: Int = 0
    private lateinit var preferences: SharedPreferences
    private lateinit var notificationManager: NotificationManagerCompat

    private lateinit var mSensorMgr: SensorManager
    private lateinit var pendingIntent: PendingIntent
    private lateinit var intent: Intent

    private val channelId = "com.ccco2.tanjuhui"
    private val channelName = "Channel One"
    /**
     * Day of the last save as a yyyyMMdd number, persisted under "time"; it is 0 before the first
     * save.
     */
    private var lastDate: Long = 0
    private var detectorSteps = 0
    /**
     * Makes registerTimeTickReceiver act only once per recording session; unregisterSensors clears
     * it.
     */
    private var receiverRegistered: Boolean = false

    private var timeTickReceiver: BroadcastReceiver? = null
    /**
     * Lets StepBinder reach service state without holding a reference to the service itself.
     */
    interface StepCallback {
        fun getSteps(): Int
        fun logOut()
    }

    class StepBinder(private val callback: StepCallback) : Binder() {
        fun getSteps(): Int {
            return callback.getSteps()
        }

        fun stopRecording() {
            callback.logOut()
        }
    }

    private val callback = object : StepCallback {
        override fun getSteps(): Int {
            // Returns the value last computed by saveSteps, so it can trail the sensor by up to a
            // minute.
            return stepsToday
        }

        //注销服务方法回调
        override fun logOut() {
            unregisterSensors()
        }
    }

    private val binder = StepBinder(callback)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { this.intent = it }
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }
        // pendingIntent must be assigned here before buildNotification reads it, or the lateinit
        // access fails.
        pendingIntent = PendingIntent.getActivity(this, 0,//PendingIntent的请求码，当需要不同的PendingIntent时，高版本设置为不同的值，低版本也可以用来区分
            Intent(this, MainActivity::class.java),
            flag)
        // Notification channels exist only from Android O, and the channel must exist before
        // startForeground posts on channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(this.channelId,
                channelName,
                NotificationManager.IMPORTANCE_LOW).apply {
                enableLights(true)
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(channel)
        }
        startForeground(notificationId, buildNotification())
        // Sensor registration runs off the calling thread; the resulting events still arrive in
        // onSensorChanged.
        Thread {
            mSensorMgr.registerListener(this,
                mSensorMgr.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                SensorManager.SENSOR_DELAY_NORMAL)
            mSensorMgr.registerListener(this,
                mSensorMgr.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL)
        }.start()
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    fun saveSteps() {
        // Days compare as eight-digit yyyyMMdd numbers, so any change of day changes the value.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val timeStr = simpleDateFormat.format(Date(System.currentTimeMillis()))
        if (lastDate == timeStr.toLong()) {
            preferences.edit().run {
                //计步器总步数小于上次记录的总步数时，保留已记录步数并重新计算基础步数
                if (totalSteps < baseCount + stepsToday) {
                    stepsToday += totalSteps
                    baseCount = totalSteps - stepsToday
                    putInt("stepCount", baseCount)//设置基础步数
                } else {
                    stepsToday = totalSteps - baseCount
                }
                putInt("step", stepsToday)
                apply()
            }
        } else {
            // Runs on a new day or on the first save ever (lastDate 0): the current raw total
            // becomes the base, so today restarts at zero.
            preferences.edit().run {
                lastDate = timeStr.toLong()//暂存当前时间
                putLong("time", lastDate)//记录时间
                baseCount = totalSteps
                putInt("stepCount", baseCount)//设置基础步数
                stepsToday = 0
                putInt("step", 0)//已走路步数
                apply()
            }
        }
        Log.e(logTag, "基础信息---更新时间--$timeStr---记录器总步数$totalSteps---新增步数$stepsToday")
    }

    /**
     * Called on every step-counter event. Only the first call after start, or after
     * unregisterSensors, does any work: it saves at once and then on each minute tick.
     */
    fun registerTimeTickReceiver() {
        if (receiverRegistered) {
            return
        }
        receiverRegistered = true
        saveSteps()

        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        timeTickReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // ACTION_TIME_TICK reaches receivers registered in code once a minute, which sets
                // the save rate.
                if (intent!!.action?.let { it == Intent.ACTION_TIME_TICK } == true) {
                    saveSteps()
                }
            }
        }
        registerReceiver(timeTickReceiver, intentFilter)
    }

    /**
     * Rebuilt on every sensor event so the title shows the current stepsToday.
     */
    fun buildNotification(): Notification {
        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(applicationContext, this.channelId)
        } else {
            Notification.Builder(applicationContext)
        }
        val notification = builder.setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.jiasu))
            .setContentTitle("今日步数" + stepsToday + "步")
            .setSmallIcon(R.drawable.jiasu)
            .setContentText("加油，要记得勤加运动")
            .build()
        return notification
    }

    override fun onCreate() {
        super.onCreate()
        mSensorMgr = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        notificationManager = NotificationManagerCompat.from(this)

        // Restores the state that saveSteps writes; defaults of 0 stand for a first run.
        preferences = baseContext.getSharedPreferences("shang_jia_step",
            Context.MODE_PRIVATE)
        //获取上次记录时的时间
        lastDate = preferences.getLong("time", 0)
        //已走路的步数
        stepsToday = preferences.getInt("step", 0)
        //获取基础步数
        baseCount = preferences.getInt("stepCount", 0)
    }

    override fun onDestroy() {
        unregisterSensors()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Step-detector events only raise detectorSteps. Step-counter events carry the raw total and
     * can start the per-minute saving.
     */
    override fun onSensorChanged(newEvent: SensorEvent?) {
        val event = newEvent!!
        if (event.sensor.type == Sensor.TYPE_STEP_DETECTOR) {
            if (event.values[0] == 1.0f) {
                detectorSteps++
            }

        } else if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
            totalSteps = event.values[0].toInt()
            registerTimeTickReceiver()
        }
        // Calling startForeground again with the same id replaces the shown notification with the
        // new count.
        startForeground(notificationId, buildNotification())

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Shared by the binder's stopRecording and by onDestroy. Clearing receiverRegistered lets a
     * later counter event start saving again.
     */
    fun unregisterSensors() {
        Log.e(logTag, "停止记录并清空步数-------------")
        timeTickReceiver?.let {
            unregisterReceiver(it)
            timeTickReceiver = null
        }
        receiverRegistered = false
        mSensorMgr.unregisterListener(this,
            mSensorMgr.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR))
        mSensorMgr.unregisterListener(this,
            mSensorMgr.getDefaultSensor(Sensor.TYPE_STEP_COUNTER))
    }
}
