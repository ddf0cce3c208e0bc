/*
 * Payment parameters, all strings; the backticks let one field be named package, which is a Kotlin
 * keyword.
 */
package com.cyratia.utilsbox.model

data class WXPayInfo(
    var appid: String,
    var minipath: String,
    var miniuser: String,
    var noncestr: String,
    var `package`: String,
    var partnerid: String,
    var prepayid: String,
    var sign: String,
    var timestamp: String,
    var trade_sn: String
)
