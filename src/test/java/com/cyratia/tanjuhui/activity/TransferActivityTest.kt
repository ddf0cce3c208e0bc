package com.cyratia.tanjuhui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.cyratia.tanjuhui.AppTestSupport.logIn
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.toast
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.view.VerificationCodeInput
import com.cyratia.utilsbox.http.HttpUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

// warehouse → transfer (ticketConvert): the pay password, the server's refusals and a success
@RunWith(RobolectricTestRunner::class)
class TransferActivityTest {
    private val server = startServer()
    private val mobile = "13800000021"
    /**
     * A new instance per test gives each test a fresh user with no pay password.
     */
    private val user = logIn(server, mobile)

    @After
    fun stop() = server.stop()

    private fun setPayPassword(pwd: String) {
        HttpUtil.api.sendLoginCode(mobile, "2").execute()
        // The code the server recorded for this mobile is read back with lastCode.
        HttpUtil.api.updatePayPwd(pwd, pwd, server.lastCode(mobile)!!).execute()
    }

    private fun openedByWarehouse(button: Int): Intent {
        val warehouse = Robolectric.buildActivity(WarehouseActivity::class.java).setup().get()
        // Waits for the ticket_stock of 10 that both tests seed before tapping.
        waitUntil { warehouse.mBinding.tvNumber.text == "10" }
        warehouse.findViewById<View>(button).performClick()
        return shadowOf(warehouse).nextStartedActivity
    }

    private fun TransferActivity.send(amount: String, password: String?) {
        mBinding.editeText.setText(amount)
        // A wait whose condition is already true gives queued work a turn, so the amount is
        // handled before the click.
        waitUntil { true }
        mBinding.sureTx.performClick()
        if (password != null) {
            waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.passwordEt)?.isShown == true }
            val box = ShadowDialog.getLatestDialog().findViewById<VerificationCodeInput>(R.id.passwordEt)
            // The password box holds one EditText per digit, and each digit goes into its own
            // field.
            password.forEachIndexed { i, c -> (box.getChildAt(i) as EditText).setText(c.toString()) }
        }
    }

    @Test
    fun warehouseOpensTheListAndBothDirectionsAndAllLeavesRoomForTheFee() {
        user.balance["ticket_stock"] = BigDecimal("10")
        user.balance["carbon_ticket"] = BigDecimal("2.5")
        val toBalance = openedByWarehouse(R.id.w_t_b)
        assertEquals(TransferActivity::class.java.name, toBalance.component!!.className)
        // Status 0 moves stock out of the warehouse, and 1 moves it in.
        assertEquals(0, toBalance.getIntExtra("status", -1))
        assertEquals("10", toBalance.getStringExtra("balance"))
        val toWarehouse = openedByWarehouse(R.id.b_t_w)
        assertEquals(1, toWarehouse.getIntExtra("status", -1))
        assertEquals("2.5", toWarehouse.getStringExtra("balance"))
        assertEquals("0.05", toWarehouse.getStringExtra("freeRate"))
        assertEquals(TicketStockListActivity::class.java.name, openedByWarehouse(R.id.view_details).component!!.className)

        // "all" leaves room for the 5% fee: 2.5 / 1.05, to the five decimals the field takes
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, toWarehouse).setup().get()
        transfer.mBinding.getAll.performClick()
        waitUntil { transfer.mBinding.editeText.text.isNotEmpty() }
        // 2.5 / 1.05 = 2.380952…, cut to 2.38095. The fee is 2.38095 × 0.05 = 0.1190475, cut (not
        // rounded) to 0.11904. The total is 2.49999, just under 2.5.
        assertEquals("2.38095", transfer.mBinding.editeText.text.toString())
        assertEquals("手续费：0.11904  合计：2.49999", transfer.mBinding.txNumber.text.toString())
        assertTrue(transfer.mBinding.sureTx.isClickable)

        // as typed: a lone point counts as nothing; with the decimals full, a digit still goes in before the point
        transfer.mBinding.editeText.setText(".")
        waitUntil { true }
        assertEquals("手续费：0.00000  合计：0.00000", transfer.mBinding.txNumber.text.toString())
        transfer.mBinding.editeText.setText("1.23456")
        // With five decimals already typed, a digit inserted before the point is still taken:
        // 21.23456.
        transfer.mBinding.editeText.text.insert(0, "2")
        assertEquals("21.23456", transfer.mBinding.editeText.text.toString())
    }

    @Test
    fun refusalsThenASuccessThatMovesTheBalances() {
        user.balance["ticket_stock"] = BigDecimal("10")
        val activity = Robolectric.buildActivity(TransferActivity::class.java, openedByWarehouse(R.id.w_t_b)).setup().get()

        // more than the warehouse holds: refused before any password
        activity.send("20", null)
        // 20 is more than the 10 held, so the error shows and the button is disabled.
        assertEquals(View.VISIBLE, activity.mBinding.errorTips.visibility)
        assertFalse(activity.mBinding.sureTx.isClickable)
        assertEquals("您输入的金额有误", toast())

        // no pay password yet: the dialog sends to set one
        activity.send("3", null)
        // With no pay password set, this dialog's confirm opens UserEditActivity.
        val noPassword = ShadowDialog.getLatestDialog()
        noPassword.findViewById<View>(R.id.confirmBtn).performClick()
        assertEquals(UserEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        setPayPassword("123456")
        activity.send("3", "654321")
        waitUntil { toast() == "转账失败：支付密码错误" }

        user.balance["ticket_stock"] = BigDecimal("5") // spent elsewhere meanwhile
        // 8 is more than the 5 now held, so the server refuses it.
        activity.send("8", "123456")
        waitUntil { toast() == "转账失败：余额不足" }

        activity.send("3", "123456")
        waitUntil { activity.isFinishing }
        assertEquals("转账完成", toast())
        // ticket_stock goes from 5 to 2, and carbon_ticket ends at 3.
        assertEquals(BigDecimal("2"), user.balance["ticket_stock"])
        assertEquals(BigDecimal("3"), user.balance["carbon_ticket"])
        val warehouse = Robolectric.buildActivity(WarehouseActivity::class.java).setup().get()
        waitUntil { warehouse.mBinding.tvNumber.text == "2" }
        // The warehouse lists the one record of this transfer.
        assertEquals(1, warehouse.mBinding.recycler.adapter!!.itemCount)
    }
}
