/*
 * Cashier screen that pays for the trade named by the required "tradeSn" extra. An optional
 * non-empty "ticket" extra adds a carbon-point row, and both values are passed to getPayInfo. It
 * registers with PayManager as the PayCallback and relies on the CashierModel for pay info, method
 * choice and payment calls. Payment results come back through callBack, which either hands off to
 * paySuccess or opens PaymentResultsActivity and closes. onDestroy closes the model's timers and
 * unregisters.
 */
package com.cyratia.tanjuhui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.PasswordDialog
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityCashierBinding
import com.cyratia.tanjuhui.model.CashierModel
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.model.PayInfo
import com.cyratia.utilsbox.model.WXPayInfo
import com.cyratia.utilsbox.model.ZFBPayInfo
import pay.PayManager

class CashierActivity: BaseActivity<ActivityCashierBinding>(), View.OnClickListener,
    PayManager.PayCallback {

    /**
     * Read with !!, so starting this screen without a "tradeSn" extra throws a
     * NullPointerException in onCreate.
     */
    private lateinit var tradeSn: String
    private lateinit var mode: CashierModel
    private var payPasswordDialog: PasswordDialog? = null
    private var ticket: String? = null

    override fun setLayout(): Int {
        return R.layout.activity_cashier
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this.window, true, ContextCompat.getColor(this, R.color.white), true)
        mode = initModel(CashierModel::class.java)
        mBinding.included.group.setBackgroundResource(R.color.transparent)
        mBinding.included.iTitle.text = "收银台"

        mBinding.setOnClick(this)
        mBinding.included.setOnClick(this)
        mBinding.mode = mode

        tradeSn = intent.getStringExtra("tradeSn")!!
        ticket = intent.getStringExtra("ticket")
        if (ticket != null && ticket!!.isNotEmpty()) {
            mBinding.layout4.visibility = View.VISIBLE
            mBinding.pbNumber.text = "${ticket}碳积分 TP"
        }


        // Registration happens before pay info is requested and is undone in onDestroy.
        PayManager.register(this)
        mode.getPayInfo(this, tradeSn, ticket)
    }


    private fun inputPwd() {
        // A new dialog is built on each call. Its callback value goes straight to paymentByCoin.
        payPasswordDialog = PasswordDialog(this)
        payPasswordDialog!!.setTitle("")
        payPasswordDialog!!.setCallback {
            // 采用余额支付
            mode.paymentByCoin(this@CashierActivity, it)
        }
        payPasswordDialog!!.show()
    }


    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.button -> {
                // Taps are ignored until pay info has loaded. payment_type 1 asks for a password
                // first; any other type calls getPayment directly.
                if (null != mode.payInfo.value) {
                    if ((mode.payInfo.value as PayInfo).payment_type == 1) {
                        inputPwd()
                    } else {
                        mode.getPayment(this)
                    }
                }
            }
            R.id.i_back -> {
                // Reports status 0 for the loaded trade_sn, or for the extra's tradeSn if pay info
                // never arrived.
                PayManager.notifyResult(0, mode.payInfo.value?.trade_sn ?: tradeSn)
                finish()
            }

            R.id.layout1 -> {
                // layout1 to layout3 set checked to 1 to 3; the binding reads the selection
                // through mBinding.mode.
                mode.checked.value = 1
            }
            R.id.layout2 -> {
                mode.checked.value = 2
            }
            R.id.layout3 -> {
                mode.checked.value = 3
            }
            R.id.to_convert -> {
                startActivity(Intent(this, WarehouseActivity::class.java))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // startLoop runs again only while havePayment is set. A status "1" result clears it.
        if (mode.havePayment) {
            mode.startLoop(this)
        }
    }



    fun getPaymentBackWX(info: WXPayInfo) {
        mode.wxPay(this, info)
    }

    fun getPaymentBackZFB(info: ZFBPayInfo) {
        mode.zfbPay(this, info)
    }

    /**
     * Status "1" stays on this screen and calls paySuccess. Status "2" opens the results screen
     * with "1", data and type. Any other status opens it with "0" twice. Both of those finish this
     * screen, and both need payInfo loaded because of the !!.
     */
    override fun callBack(status: String, type: String, data: String) {
        if (status == "1") {
            mode.havePayment = false
            mode.paySuccess(this@CashierActivity)
        } else if (status == "2") {
            PaymentResultsActivity.launch(
                this, "1", mode.payInfo.value!!.trade_sn, data, type
            )
            finish()
        } else {
            PaymentResultsActivity.launch(
                this, "0", mode.payInfo.value!!.trade_sn, "0"
            )
            finish()
        }
    }

    override fun onDestroy() {
        mode.closeTimes()
        PayManager.unregister()
        super.onDestroy()
    }

}
