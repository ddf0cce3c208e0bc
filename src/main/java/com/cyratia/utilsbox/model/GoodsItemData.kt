/*
 * Holds one goods listing as plain string fields, with goodsId picking whichever of the two
 * nullable identifiers is present.
 */
package com.cyratia.utilsbox.model

/**
 * goodsId throws NullPointerException when id is null or empty and item_id is null.
 */
data class GoodsItemData(
    var id: String?,
    var item_id: String?,
    var return_ticket: String,
    var activity_ticket_id: String,
    var item_name: String,
    var item_img: String,
    var sale_num: String,
    var sales_price: String,
    var ticket: String,
    var label: String
){
    // Uses item_id when id is null or empty
    val goodsId : String
        get() = if (id.isNullOrEmpty()) item_id!! else id!!
}
