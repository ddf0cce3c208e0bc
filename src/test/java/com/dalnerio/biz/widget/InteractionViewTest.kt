package com.dalnerio.biz.widget

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.dalnerio.ad.widget.InterstitialAdView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InteractionViewTest {

    private val clicks = mutableListOf<Int>()
    private lateinit var activity: Activity
    private lateinit var sensors: ShadowSensorManager

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        sensors = shadowOf(activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    }

    private fun show(type: Int, viewStyle: Int): InteractionView {
        val view = InteractionView(activity, type, viewStyle, 1080, 600,
            InterstitialAdView.InteractClickListener { _, direction -> clicks.add(direction) })
        view.render()
        activity.setContentView(view)
        return view
    }

    private fun sensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { sensors.addSensor(it) }

    private fun sense(sensor: Sensor, vararg values: Float) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())
        idle()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun shakePastTheThresholdReportsOnceBelowItNothing() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        show(1, 0)
        sense(accelerometer, 1f, 1f, 9f)
        sense(accelerometer, 4f, 1f, 9f)
        assertEquals(emptyList<Int>(), clicks)
        sense(accelerometer, 24f, 1f, 9f)
        sense(accelerometer, 1f, 1f, 9f)
        assertEquals(listOf(1), clicks)
        activity.setContentView(View(activity)) // taken off the screen without release()
        assertEquals(emptyList<Any>(), sensors.listeners)
    }

    @Test
    fun tiltPastTheMaxAngleReportsOnceBelowItNothing() {
        val orientation = sensor(Sensor.TYPE_ORIENTATION)
        show(5, 51)
        repeat(4) { sense(orientation, 180f, 0f, 0f) } // three warm-up readings, then the anchor
        sense(orientation, 180f, 0f, 10f)
        assertEquals(emptyList<Int>(), clicks)
        sense(orientation, 180f, 0f, 30f)
        sense(orientation, 180f, 0f, 40f)
        assertEquals(listOf(5), clicks)
        activity.setContentView(View(activity)) // taken off the screen without release()
        assertEquals(emptyList<Any>(), sensors.listeners)
    }

    @Test
    fun splashArcStartedAgainEndsItsNewRunWithoutACrash() {
        val arc = SplashArcView(activity).apply { setAnimTransDistancePx(100) }
        activity.setContentView(arc)
        arc.startAnim()
        arc.startAnim()
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    @Test
    fun slideRightPastTwentyPixelsReportsSlideShorterNothing() {
        val slide = show(2, 23).getChildAt(0)
        touch(slide, MotionEvent.ACTION_DOWN, 100f, 300f)
        touch(slide, MotionEvent.ACTION_MOVE, 115f, 300f)
        touch(slide, MotionEvent.ACTION_UP, 115f, 300f)
        assertEquals(emptyList<Int>(), clicks)
        touch(slide, MotionEvent.ACTION_DOWN, 100f, 300f)
        touch(slide, MotionEvent.ACTION_MOVE, 200f, 300f)
        touch(slide, MotionEvent.ACTION_UP, 200f, 300f)
        assertEquals(listOf(2), clicks)
    }

    @Test
    fun swipeUpOnTheAreaReportsSlideShortSwipeNothing() {
        val area = show(2, 0)
        touch(area, MotionEvent.ACTION_DOWN, 500f, 400f)
        touch(area, MotionEvent.ACTION_UP, 500f, 390f)
        assertEquals(emptyList<Int>(), clicks)
        touch(area, MotionEvent.ACTION_DOWN, 500f, 400f)
        touch(area, MotionEvent.ACTION_UP, 500f, 300f)
        assertEquals(listOf(2), clicks)
    }
}
