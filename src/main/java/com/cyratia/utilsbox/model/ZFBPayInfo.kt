/*
 * Plain data holder of ten mutable strings; `package` is backtick-escaped because it is a Kotlin
 * keyword.
 */
package com.cyratia.utilsbox.model

data class ZFBPayInfo(
    var appScheme: String,
    var minipath: String,
    var miniuser: String,
    var msgType: String,
    var noncestr: String,
    var `package`: String,
    var prepayid: String,
    var sign: String,
    var timestamp: String,
    var trade_sn: String
)
