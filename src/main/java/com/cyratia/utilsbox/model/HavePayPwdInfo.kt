package com.cyratia.utilsbox.model

/**
 * 是否设置了交易密码
 */
data class HavePayPwdInfo(
    var havePayPwd:Int
)
