package com.cyratia.utilsbox.model

/**
 * 通宝记录
 */
data class CoinRecordInfo(
    var id:Int,
    var uid:Int,
    var type:String,
    var amount:String,
    var last_amount:String,
    var foreign_id:Int,
    var create_time:String,
    var type_text:String,
    var symbol:String
)
