package callback

/**
 * 支付密码查询完成后的回调（TransferActivity 查完 havePayPwd 再继续下一步）
 */
interface PayPasswordCallback {
    fun onResult()
}
