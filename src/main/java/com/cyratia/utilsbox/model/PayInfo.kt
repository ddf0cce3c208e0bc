/*
 * Holds payment details as mutable fields, with a minutes-and-seconds view of close_seconds and a
 * numeric check of the ticket amount.
 */
package com.cyratia.utilsbox.model

data class PayInfo(
    var user_ticket:String,
    var user_coin:String,
    var trade_sn:String,
    var payment_type:Int,
    var cash:String,
    var ticket:String,
    var coin:String,
    var close_seconds:Int
){
    /**
     * For example, 125 gives "2 : 5" with no zero padding, while zero or negative values print as
     * they are.
     */
    val closeSeconds:String
        get() = if (close_seconds > 0){
            "${close_seconds / 60} : ${close_seconds % 60}"
        }else{
            close_seconds.toString()
        }


    fun haveTicket():Boolean{
        // Text that cannot be parsed counts as no ticket.
        return try {
            ticket.toDouble() > 0.0
        }catch (e:Exception){
            false
        }
    }
}
