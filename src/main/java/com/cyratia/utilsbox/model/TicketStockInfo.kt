/*
 * Holds a ticket stock summary together with its list of records.
 */
package com.cyratia.utilsbox.model

data class TicketStockInfo(var recordList: List<Record>,
                           var ticket_stock: String, //票库存
                           var carbon_ticket: String, //碳减排
                           var freeRate: String) {
    /**
     * Each record keeps its amount, type and both timestamps as strings.
     */
    data class Record(var amount: String,
                      var created_at: String,
                      var create_time: String,
                      var type: String)
}
