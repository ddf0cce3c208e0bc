package com.cyratia.tanjuhui.activity

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.logIn
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.toast
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.step.StepService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CTravelActivityTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own server and logged-in
     * user, and stop() ends that server.
     */
    private val server = startServer()
    private val user = logIn(server, "13800000002")

    @After
    fun stop() = server.stop()

    @Test
    fun anAllowedScreenStartsCountingAtOnce() {
        // Granted before the screen is built, so setup starts StepService straight away instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        Robolectric.buildActivity(CTravelActivity::class.java).setup()
        assertEquals(StepService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun stepsFromTheSensorAreExchangedForCoins() {
        val controller = Robolectric.buildActivity(CTravelActivity::class.java).setup()
        val activity = controller.get()
        // Without the grant, the screen asks for ACTIVITY_RECOGNITION rather than starting the
        // service.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACTIVITY_RECOGNITION))
        waitUntil { activity.mBinding.stepTips.visibility == View.VISIBLE } // no steps yet: "未达到领取条件"
        // Empty arrays are the answer to a request the system broke off. The screen has to get
        // through it, so the granted answer below can still start the service.
        activity.onRequestPermissionsResult(321, arrayOf(), intArrayOf()) // a request the system broke off

        // the device's step counter, through the service the screen starts once allowed
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Registered before the service is created, so StepService finds a step counter when it
        // registers its listener.
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }
        val service = Robolectric.buildService(StepService::class.java).create().startCommand(0, 1).get()
        // The screen's bindService then connects to this same service instance, so its counts
        // reach the screen.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, StepService::class.java), service.onBind(null))
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        activity.onRequestPermissionsResult(321, arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(StepService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        waitUntil { sensors.hasListener(service) }
        // The step counter reports running totals. Readings of 10000 and then 12500 leave 2500
        // steps counted, as asserted below.
        for (total in listOf(10000f, 12500f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total)).build())
        }
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()

        // Pausing and resuming make the screen read the step count again.
        controller.pause().resume()
        waitUntil { activity.mBinding.stepTips2.visibility == View.VISIBLE }
        assertEquals("2500", activity.mBinding.stepText.text.toString())
        // 2500 steps are worth 2, and the next claim needs 3000 steps.
        assertEquals("2", activity.mBinding.stepNumber.text.toString())

        activity.mBinding.stepTips2.performClick()
        waitUntil { activity.mBinding.stepTips.text == "满3000步继续领取" }
        assertEquals(BigDecimal(2), user.balance.getValue("coin"))
        assertEquals("2碳积分", activity.mBinding.txJjf.text.toString())
        assertEquals(1, activity.mBinding.recycler.adapter!!.itemCount)

        // A second claim below 3000 steps is refused with a toast, and the balance stays at 2.
        activity.mBinding.stepTips2.performClick()
        waitUntil { toast() == "满3000步继续领取" }
        assertEquals(BigDecimal(2), user.balance.getValue("coin"))
    }

    @Test
    fun ruleDialogShowsTheServersRules() {
        val activity = Robolectric.buildActivity(CTravelActivity::class.java).setup().get()
        waitUntil { activity.mBinding.stepTips.visibility == View.VISIBLE }
        activity.mBinding.about.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("规则说明", dialog.findViewById<TextView>(R.id.title).text.toString())
        val lines = dialog.findViewById<LinearLayout>(R.id.content)
        assertEquals("每日步数满1000步可领取碳积分", (lines.getChildAt(0) as TextView).text.toString())
        // The dialog has one line for each rule the server sent, three in the seed.
        assertEquals(3, lines.childCount)
    }
}
