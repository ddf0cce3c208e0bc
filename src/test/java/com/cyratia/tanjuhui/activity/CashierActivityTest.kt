package com.cyratia.tanjuhui.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.logIn
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.texts
import com.cyratia.tanjuhui.AppTestSupport.toast
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.tanjuhui.wxapi.WXEntryActivity
import com.cyratia.utilsbox.http.HttpUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pay.PayManager
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CashierActivityTest {
    private var server: FakeServer? = null
    private lateinit var user: FakeServer.User
    private val results = ArrayList<Pair<Int, String>>()

    /**
     * resultListener lives on the PayManager object and outlives this instance, so stop() clears
     * it again.
     */
    init {
        PayManager.resultListener = { code, data -> results.add(code to data) }
    }

    @After
    fun stop() {
        PayManager.resultListener = null
        server?.stop()
    }

    // the seeded orders; T20240001 (8 coin) closes after closeSeconds
    private fun start(closeSeconds: Int = 1800) {
        // The seed text is rewritten before the server starts. The match must be exact, or the
        // order keeps closing after 1800 s.
        server = startServer {
            it.replace("\"return_ticket\": \"1\", \"close_seconds\": 1800", "\"return_ticket\": \"1\", \"close_seconds\": $closeSeconds")
        }
        // The pay password is set directly on the fake user, so the coin tests need no password
        // flow.
        user = logIn(server!!, "13800000002").apply { payPwd = "123456" }
    }

    private fun open(tradeSn: String): ActivityController<CashierActivity> {
        val controller = Robolectric.buildActivity(CashierActivity::class.java,
            Intent(app, CashierActivity::class.java).putExtra("tradeSn", tradeSn)).setup()
        // A non-null payInfo marks the order as loaded, and the amounts are only read after that.
        waitUntil { controller.get().mBinding.mode!!.payInfo.value != null }
        return controller
    }

    private fun payByCoin(activity: CashierActivity, pwd: String, answered: () -> Boolean) {
        activity.mBinding.button.performClick()
        // Each digit is appended on its own to the focused field of the password dialog, as it
        // would be typed.
        pwd.forEach { (ShadowDialog.getLatestDialog().currentFocus as EditText).append(it.toString()) }
        waitUntil(done = answered)
    }

    /**
     * Asks the server directly, so the order state is checked apart from what the screen shows.
     */
    private fun payState(tradeSn: String) = HttpUtil.api.tradePaySuccess(tradeSn).execute().body()!!.data!!

    @Test
    fun coinPaymentPaysTheOrderAndOpensTheSuccessPage() {
        start()
        user.balance["coin"] = BigDecimal(20)
        val activity = open("T20240001").get()
        waitUntil { texts(activity.mBinding.root).any { it.matches(Regex("剩\\d+ : \\d+订单自动关闭")) } }
        assertTrue(texts(activity.mBinding.root).containsAll(listOf("8", "碳积分", "账户可用碳积分: 20")))

        // 20 coin less the order's 8 should leave 12.
        payByCoin(activity, "123456") { activity.isFinishing }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentResultsActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("status"))
        assertEquals("T20240001", next.getStringExtra("number"))
        assertTrue(next.getStringExtra("time")!!.isNotEmpty())
        assertEquals(BigDecimal(12), user.balance.getValue("coin"))
    }

    @Test
    fun coinPaymentShowsTheServersRefusalsAndTheClosedOrder() {
        // A 5 s close lets the countdown reach 0 within the test, and 5 coin is below the 8 the
        // order costs.
        start(closeSeconds = 5)
        user.balance["coin"] = BigDecimal(5)
        val activity = open("T20240001").get()
        // The wrong password is refused first. The right one is then refused for too little coin.
        payByCoin(activity, "111111") { toast() == "支付密码错误" }
        payByCoin(activity, "123456") { toast() == "余额不足" }

        // the countdown ends at 0, and the server then refuses the closed order
        waitUntil { texts(activity.mBinding.root).contains("剩0订单自动关闭") && payState("T20240001").trade_status == "closed" }
        // With 20 coin, the closed order is the only refusal left.
        user.balance["coin"] = BigDecimal(20)
        payByCoin(activity, "123456") { toast() == "订单已关闭" }

        assertNull(shadowOf(activity).nextStartedActivity)
        // The balance is still 20, so the refused attempt took no coin.
        assertEquals(BigDecimal(20), user.balance.getValue("coin"))
    }

    @Test
    fun weChatAndAlipayLeaveTheOrderUnpaid() {
        start()
        val controller = open("T20240003")
        val activity = controller.get()
        assertTrue(texts(activity.mBinding.root).containsAll(listOf("19.9", "微信支付", "支付宝支付")))
        activity.mBinding.button.performClick()
        assertEquals("请选择支付方式", toast())
        activity.mBinding.layout2.performClick()
        activity.mBinding.button.performClick()
        // Neither pay app is installed yet, so choosing one alone ends in this toast.
        assertEquals("支付应用未安装", toast())

        for ((pkg, choice) in listOf("com.tencent.mm" to activity.mBinding.layout1, "com.eg.android.AlipayGphone" to activity.mBinding.layout2)) {
            // Installing the app's package is what lets that choice go through.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
            choice.performClick()
            activity.mBinding.button.performClick()
            // havePayment set and no dialog showing mean the pay request was handed off.
            waitUntil { activity.mBinding.mode!!.havePayment && ShadowDialog.getShownDialogs().none { it.isShowing } }
            // back from the pay app: the cashier asks the server three times, 3 s apart, then gives up
            controller.pause().resume()
            waitUntil(step = Duration.ofMillis(500)) { ShadowDialog.getShownDialogs().none { it.isShowing } }
            assertNull(shadowOf(activity).nextStartedActivity)
            assertFalse(payState("T20240003").pay_success)
        }

        activity.findViewById<View>(R.id.i_back).performClick()
        // Back reports code 0 with the trade number only once, even after two pay attempts.
        assertEquals(listOf(0 to "T20240003"), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cashPlusTicketsOrderShowsBothAndWeChatLeavesItUnpaid() {
        start()
        val activity = open("T20240002").get()
        assertTrue(texts(activity.mBinding.root).containsAll(listOf("9.9", "2", "碳票", "微信支付")))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        activity.mBinding.layout1.performClick()
        activity.mBinding.button.performClick()
        waitUntil("the WeChat pay request") { activity.mBinding.mode!!.havePayment }
        assertFalse(payState("T20240002").pay_success)
    }

    @Test
    fun leavingTheWeChatMiniProgramWithoutAnAnswerCountsAsUnpaid() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // A null extMsg is a return without an answer, and it is recorded as "0".
        entry.onResp(WXLaunchMiniProgram.Resp().apply { extMsg = null })
        assertEquals("0", PayManager.result)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun closingBeforeTheOrderLoadsTellsPayManagerItsNumber() {
        start()
        val activity = Robolectric.buildActivity(CashierActivity::class.java,
            Intent(app, CashierActivity::class.java).putExtra("tradeSn", "T404")).setup().get()
        // T404 is not among the seeded orders, so the server answers 订单不存在.
        waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertEquals("订单不存在", toast())
        activity.findViewById<View>(R.id.i_back).performClick()
        // The number comes from the intent, so it is reported even though the order never loaded.
        assertEquals(listOf(0 to "T404"), results)
    }

    @Test
    fun resultPageShowsTheOutcomeAndItsButtonsTellPayManager() {
        val success = Robolectric.buildActivity(PaymentResultsActivity::class.java,
            Intent(app, PaymentResultsActivity::class.java).putExtra("status", "1").putExtra("number", "T20240001")
                .putExtra("time", "2024-01-01 10:00:00").putExtra("type", "1")).setup().get()
        assertTrue(texts(success.mBinding.root).containsAll(
            listOf("支付成功", "碳票代付己提交，请等待碳票代付完成", "T20240001", "2024-01-01 10:00:00")))
        success.mBinding.bt1.performClick()
        assertTrue(success.isFinishing)

        val failure = Robolectric.buildActivity(PaymentResultsActivity::class.java,
            Intent(app, PaymentResultsActivity::class.java).putExtra("status", "0").putExtra("number", "T20240001")).setup().get()
        // A failure hides l1.
        assertEquals(View.GONE, failure.mBinding.l1.visibility)
        assertTrue(texts(failure.mBinding.root).contains("支付失败"))
        failure.mBinding.bt2.performClick()

        // Two callbacks in this order: code 0 with the number, then code 1 with an empty string.
        assertEquals(listOf(0 to "T20240001", 1 to ""), results)
    }
}
