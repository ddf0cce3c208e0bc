/*
 * Shows the outcome of a payment using the extras that launch puts in the intent. Status "1"
 * selects the success layout, which shows the order number and an optional time; any other status
 * selects the failure layout. On success, type "1" swaps in a different message. Two buttons
 * report back to PayManager with a code before closing, while the back arrow returns to
 * MainActivity.
 */
package com.cyratia.tanjuhui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.cyratia.tanjuhui.MainActivity
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityPaymentResultsBinding
import com.cyratia.utilsbox.StatusBarUtils
import pay.PayManager

/**
 * 0不成功
 * 1成功
 */
class PaymentResultsActivity : BaseActivity<ActivityPaymentResultsBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Callers open this screen through launch. Number, time and type default to an empty
         * string, an empty string and "0", so only status is required.
         */
        fun launch(
            context: Context,
            status: String,
            number: String = "",
            time: String = "",
            type: String = "0"
        ) {
            val intent = Intent(context, PaymentResultsActivity::class.java)
            intent.putExtra("status", status)
            intent.putExtra("number", number)
            intent.putExtra("time", time)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Filled in onCreate from the number extra, and later passed to PayManager when bt1 is tapped.
     */
    private lateinit var number: String

    override fun setLayout(): Int {
        return R.layout.activity_payment_results
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBarColor(
            window,
            true,
            ContextCompat.getColor(this, R.color.white),
            true
        )
        val status = intent.getStringExtra("status")
        // launch always puts this extra, even if it is empty, so the !! holds for screens opened
        // that way.
        number = intent.getStringExtra("number")!!
        val time = intent.getStringExtra("time")
        mBinding.onClick = this
        // Only the exact string "1" means success, so null or any other value falls through to the
        // failure layout.
        if (status == "1") {
            mBinding.img.setImageResource(R.mipmap.payment_results_01)
            mBinding.text1.text = "支付成功"

            if ("1" == intent.getStringExtra("type")) {
                mBinding.text2.text = "碳票代付己提交，请等待碳票代付完成"
            } else {
                mBinding.text2.text = "订单已完成购买，请等待商家发货"
            }
            mBinding.l1.visibility = View.VISIBLE
            mBinding.l2.visibility = View.VISIBLE
            mBinding.tv1.text = number
            // The time row is shown only when a non-empty time was passed, so launch's default
            // empty string hides it.
            if (time == null || "" == time) {
                mBinding.l2.visibility = View.GONE
            } else {
                mBinding.tv2.text = time
            }

        } else {
            mBinding.img.setImageResource(R.mipmap.payment_results_02)
            mBinding.text1.text = "支付失败"
            mBinding.text2.text = ""
            // On failure, both detail rows are hidden and the stored number is never displayed.
            mBinding.l1.visibility = View.GONE
            mBinding.l2.visibility = View.GONE
        }

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.i_back -> {
                // Back opens MainActivity instead of simply returning to the previous screen.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            R.id.bt1 -> {
                // bt1 reports code 0 with the order number, while bt2 below reports code 1 with an
                // empty string.
                PayManager.notifyPayResult(0, number)
                finish()
            }
            R.id.bt2 -> {
                PayManager.notifyPayResult(1, "")
                finish()
            }
        }
    }


}
