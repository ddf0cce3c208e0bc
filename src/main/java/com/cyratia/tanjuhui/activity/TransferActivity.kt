/*
 * Collects a transfer amount, validates it against a balance, and submits it behind a payment
 * password. TransferViewModel is filled from the launching intent, and two observers on its number
 * react to every edit. The first sets the typeface, and the second recomputes the total cost, sets
 * excessStatus and enables or disables the confirm button. Confirm runs next(), which checks
 * excessStatus, then the payment password state: -1 queries it and retries, 0 offers to set one,
 * and any other value opens the password dialog that calls model.transfer. launch() builds the
 * intent with the direction, balance and fee rate.
 */
package com.cyratia.tanjuhui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import android.graphics.Color
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivityTransferBinding
import com.cyratia.tanjuhui.model.TransferViewModel
import com.cyratia.utilsbox.StatusBarUtils
import app.dialog.MessageDialog
import app.dialog.PasswordDialog
import app.launcher.DecimalInputFilter
import callback.PayPasswordCallback

class TransferActivity : BaseActivity<ActivityTransferBinding>(), View.OnClickListener {

    private lateinit var model: TransferViewModel

    override fun setLayout(): Int {
        return R.layout.activity_transfer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBarColor(window, true, Color.parseColor("#41C688"), true)
        // 标题栏使用与状态栏一致的绿色背景
        mBinding.title.titleLayout.setBackgroundColor(Color.parseColor("#41C688"))
        // The model must be created and filled from the intent before the observers and data
        // binding below read its values.
        model = initModel(TransferViewModel::class.java)
        model.initData(intent)

        // 限制金额输入格式
        mBinding.editeText.filters = arrayOf<InputFilter>(DecimalInputFilter(5))


        // Both observers on number run on each change, in registration order.
        model.number.observe(this) { number: String? ->
            if (number == null || number.isEmpty()) {
                mBinding.editeText.setTypeface(Typeface.DEFAULT)
            } else {
                mBinding.editeText.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }

        mBinding.model = model
        mBinding.onClick = this
        mBinding.title.setOnClick(this)
        mBinding.title.iTitle.text = model.title
        // excessStatus: 0 金额可用，1 金额为零，2 超出余额
        model.number.observe(this) { number: String ->
            model.updateAllCost()
            if (number.isNotEmpty()) {
                try {
                    // Any zero form such as "0.00" parses to 0.0 and gives status 1.
                    if (number.toDouble() == "0".toDouble()) {
                        model.excessStatus.value = 1
                    } else {
                        val allCoat = model.allCost.value as String
                        val balance = model.balance.value!!
                        if (allCoat.toDouble() > balance.toDouble()) {
                            model.excessStatus.value = 2
                        } else {
                            model.excessStatus.value = 0
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from parsing or the cast above falls back to status 0.
                    model.excessStatus.value = 0
                }

                // The button is clickable only when the status is 0.
                if (model.excessStatus.value!! == 0) {
                    mBinding.sureTx.setBackgroundResource(R.color.them)
                    mBinding.sureTx.isClickable = true
                    mBinding.sureTx.isFocusable = true
                } else {
                    mBinding.sureTx.setBackgroundResource(R.color.widget_2)
                    mBinding.sureTx.isClickable = false
                    mBinding.sureTx.isFocusable = false
                }
            } else {
                mBinding.sureTx.setBackgroundResource(R.color.widget_2)
                mBinding.sureTx.isClickable = false
                mBinding.sureTx.isFocusable = false
                // Empty input disables the button but leaves the status at 0.
                model.excessStatus.value = 0
            }
        }
        // The password state is queried up front so next() usually already knows it.
        model.havePayPassword(this)
    }

    private var payPasswordDialog: PasswordDialog? = null
    private var tipsDialog: MessageDialog? = null

    override fun onClick(v: View?) {
        val id = v!!.id

        if (id == R.id.i_back) {
            finish()
        } else if (id == R.id.getAll) {
            model.getAll()
        } else if (id == R.id.sure_tx) {
            next()
        }
    }

    private fun next() {
        // This guard checks only excessStatus, not whether the amount is empty.
        if (model.excessStatus.value!! != 0) {
            ToastUtils.showShort("您输入的金额有误")
            return
        }
        // -1 means the state is not yet known: it is queried and next() re-enters from the
        // callback once the result arrives.
        if (model.havePayPassword == -1) {
            model.havePayPassword(this, object : PayPasswordCallback {
                override fun onResult() {
                    next()
                }
            })

            return
        }
        if (model.havePayPassword == 0) {
            tipsDialog = MessageDialog(this)
            tipsDialog!!.setTitle("请输入支付密码")
            tipsDialog!!.setMessage("当前未设置支付密码")
            tipsDialog!!.setPositiveText("设置")
            tipsDialog!!.setPositiveCallback { _ ->
                model.havePayPassword = -1
                startActivity(Intent(this, UserEditActivity::class.java))
            }

            tipsDialog!!.show()
            return
        }
        payPasswordDialog = PasswordDialog(this)

        payPasswordDialog!!.setTitle(model.pwaDescribe + ":" + model.number.value)

        payPasswordDialog!!.setCallback { password ->
            val number = model.number.value
            // The direction is sent as its string form, e.g. "0" or "1".
            model.transfer(this, password, number!!, model.status.toString())
        }

        payPasswordDialog!!.show()
    }

    companion object {
        /**
         * Intent key for the direction; WTB and BTW are the values passed under it.
         */
        const val status: String = "status"
        const val WTB: Int = 0
        const val BTW: Int = 1

        fun launch(context: Context, status: Int, balance: String?, freeRate: String?) {
            val intent = Intent(context, TransferActivity::class.java)
            intent.putExtra(TransferActivity.status, status)
            // Null balance or fee rate is replaced by "0", so the model always receives a numeric
            // string.
            intent.putExtra("balance", balance ?: "0")
            intent.putExtra("freeRate", freeRate ?: "0")
            context.startActivity(intent)
        }
    }
}
