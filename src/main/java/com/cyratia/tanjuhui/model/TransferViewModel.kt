/*
 * Holds the transfer screen's state for moving funds between a warehouse and a balance. initData
 * reads the direction and balance from the intent, and reads the fee rate only for status 1. The
 * input number feeds getCost1 and updateAllCost, which derive the fee and the total with
 * BigDecimal truncated to 5 places. getAll works the other way, picking the largest amount whose
 * total fits the balance. havePayPassword and transfer each show progress, call the API, and pass
 * results to handler classes that dismiss it.
 */
package com.cyratia.tanjuhui.model

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.DataCallBack2
import com.cyratia.utilsbox.http.HttpUtil

import java.math.BigDecimal
import java.math.RoundingMode

import callback.PayPasswordCallback

class TransferViewModel : ViewModel() {
    /*
      status 0 仓库转账户 .1账户转到仓库
     */
    var status = 0

    var title = ""
    var describe = ""
    var tips = ""
    var pwaDescribe = ""


    // 手续费率   初时为0
    var freeRate = MutableLiveData(0f)

    // 手续费   初时为0
    var cost = MutableLiveData("0.0")

    // 合计数量
    var allCost = MutableLiveData("0.0")

    // 是否有支付密码
    var havePayPassword = -1

    // 剩余金额
    var balance = MutableLiveData("0.0")

    // 输入的数量
    val number: MutableLiveData<String> = MutableLiveData("")

    /**
     * Fee = number × rate, truncated to 5 places; empty or non-numeric input counts as 0, e.g.
     * "100" at rate 0.01 gives 1.00000. The rate goes through toString so BigDecimal gets the
     * float's short decimal form, not its binary value.
     */
    private fun getCost1():String{
        var myNumber = number.value
        if (myNumber.isNullOrEmpty()) myNumber = "0"
        val bNumber = myNumber.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val strCost = (freeRate.value ?: 0f).toString()
        cost.value = bNumber.multiply(BigDecimal(strCost)).setScale(5, RoundingMode.DOWN).toString()
        return cost.value.toString()
    }
    val excessStatus: MutableLiveData<Int> = MutableLiveData(0) // 超出额度的提示
    fun updateAllCost() {
        val thisCost = getCost1()
        allCost.value = BigDecimal(thisCost)
            .add(number.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            .setScale(5, RoundingMode.DOWN).toString()
    }

    fun getAll(){

        val bBalance = BigDecimal(balance.value.let { x -> if (x.isNullOrEmpty()) "0" else x })
        // Inverse of updateAllCost: balance / (1 + rate), e.g. 101 at rate 0.01 gives 100.00000,
        // so the fee plus the amount fits the balance.
        val all = bBalance.divide(BigDecimal((1 + freeRate.value!!).toString()), 5, RoundingMode.DOWN).setScale(5, RoundingMode.DOWN)
        number.value = all.toString()
    }

    fun havePayPassword(activity: BaseActivity<*>, callback: PayPasswordCallback? = null) {
        activity.showProgress()
        HttpUtil.api.havePayPwd("")
            .enqueue(DataCallBack({
                havePayPassword = it.havePayPwd
                activity.dismissProgress()
                callback?.onResult()
            }, HavePayPasswordErrorHandler(activity)))
    }


    fun initData(intent: Intent) {
        status = intent.getIntExtra("status", 0)
        if (status == 0) {

            title = "仓库转至余额"
            describe = "当前可转仓库额度"
            tips = "仓库转出至余额无手续费用"
            pwaDescribe = "碳票仓库转出至余额"
            balance.value = intent.getStringExtra("balance")

        } else {

            title = "余额转至仓库"
            describe = "碳票余额可用额度"
            pwaDescribe = "余额转出至碳票仓库"

            balance.value = intent.getStringExtra("balance")

            freeRate.value = intent.getStringExtra("freeRate")?.toFloat()

            // The rate is shown as a whole percent, truncated, so 0.015 displays as 1.
            tips = "余额转入仓库每笔收取转入额${(freeRate.value!! * 100).toInt()}%手续费"

        }
    }

    fun transfer(activity: BaseActivity<*>, pwd: String, amount: String, type: String) {
        activity.showProgress()
        HttpUtil.api.ticketConvert(pwd, amount, type)
            .enqueue(
                DataCallBack2(
                    TransferSuccessHandler(activity, this), TransferErrorHandler(
                        activity
                    )
                )
            )
    }

}
