package com.cyratia.utilsbox.model

/**
 * 校验返回码
 */
data class CodeCheckInfo(
    var captcha_id:String,
    var mobile:String,
    var type:String
)
