package com.cyratia.tanjuhui.step

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class StepServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("shang_jia_step", Context.MODE_PRIVATE)
    private val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }

    private fun day(offset: Long) = LocalDate.now().plusDays(offset).format(DateTimeFormatter.BASIC_ISO_DATE).toLong()

    private fun started(withIntent: Boolean = true): StepService {
        val controller = Robolectric.buildService(StepService::class.java).create()
        val service = controller.get()
        if (withIntent) controller.startCommand(0, 1)
        else assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 1))
        return listening(service)
    }

    private fun listening(service: StepService): StepService {
        val end = System.currentTimeMillis() + 5_000
        while (!sensors.hasListener(service)) { // it registers from its own thread
            assertTrue("no sensor listener", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
        return service
    }

    // counter totals, then the minute tick on which the service saves
    private fun walk(vararg totals: Float) {
        totals.forEach { sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(it)).build()) }
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun steps(service: StepService) = (service.onBind(null) as StepService.StepBinder).getSteps()

    @Test
    fun counterEventsAreCountedFromTheFirstTotalAndSaved() {
        val service = started()
        walk(5000f, 5300f)
        assertEquals(300, steps(service))
        assertEquals(300, prefs.getInt("step", -1))
        assertEquals(5000, prefs.getInt("stepCount", -1))
        walk(5420f)
        assertEquals(420, steps(service))
    }

    @Test
    fun recordingStoppedAndStartedAgainCountsOnAndADestroyedServiceListensNoMore() {
        val service = started()
        walk(5000f, 5100f)
        (service.onBind(null) as StepService.StepBinder).stopRecording()
        assertFalse(sensors.hasListener(service))
        service.onStartCommand(Intent(app, StepService::class.java), 0, 2)
        listening(service)
        walk(5250f)
        assertEquals(250, steps(service))
        assertEquals(250, prefs.getInt("step", -1))
        service.onDestroy()
        assertFalse(sensors.hasListener(service))
    }

    @Test
    fun aNewDayStartsFromZeroAtTheCountersTotal() {
        prefs.edit().putLong("time", day(-1)).putInt("step", 4000).putInt("stepCount", 100).apply()
        val service = started()
        walk(9000f, 9100f)
        assertEquals(100, steps(service))
        assertEquals(day(0), prefs.getLong("time", 0))
        assertEquals(9000, prefs.getInt("stepCount", -1))
    }

    @Test
    fun aStickyRestartWithoutIntentKeepsTodaysCount() {
        prefs.edit().putLong("time", day(0)).putInt("step", 700).putInt("stepCount", 1000).apply()
        val service = started(withIntent = false)
        assertEquals(700, steps(service))
        walk(1950f)
        assertEquals(950, steps(service))
        // the phone restarts: its counter starts over, today's steps go on from where they were
        walk(30f)
        assertEquals(980, steps(service))
        walk(50f)
        assertEquals(1000, steps(service))
    }
}
