/*
 * Holds a trade payment result; only pay_success is a Boolean, the other fields stay strings.
 */
package com.cyratia.utilsbox.model

data class TradePaySuccessInfo(var trade_sn: String,
                               var paid_time: String,
                               var pay_success: Boolean,
                               var trade_status: String,
                               var is_help_pay: String)
