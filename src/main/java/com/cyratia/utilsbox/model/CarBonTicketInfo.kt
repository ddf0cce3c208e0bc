package com.cyratia.utilsbox.model

/**
 * 碳票数据
 */
data class CarBonTicketInfo(
    var carbonTicket:String = "0.0",
    var taskLeaveTicket:String = "0.0",
    var todayTicket:String = "0.0",
    var freeRate:String = "0.0"
)
