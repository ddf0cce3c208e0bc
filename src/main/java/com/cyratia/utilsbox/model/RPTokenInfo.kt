/*
 * Groups the RequestId, token and BizId strings into one mutable record.
 */
package com.cyratia.utilsbox.model

data class RPTokenInfo(
    var RequestId:String,
    var token:String,
    var BizId:String
)
