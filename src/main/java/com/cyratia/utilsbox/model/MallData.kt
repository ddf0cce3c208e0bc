/*
 * Mutable record of one mall item with its ids, prices and sales count.
 */
package com.cyratia.utilsbox.model

data class MallData(
    var ad_id: Int,
    var coin_price: String,
    var is_auction: Int,
    var item_id: Int,
    var sale_num: Int,
    var sales_price: Int,
    var sku_id: Int,
    var sku_img: String,
    var sku_name: String,
    var url: String
)
