/*
 * Data for one goods area: its id, its name and its goods, with each good's price and ticket kept
 * as strings.
 */
package com.cyratia.utilsbox.model

data class GoodsAreaInfo(
        var area_goods: List<AreaGood>,
        var area_id: Int,
        var area_name: String
) {
    data class AreaGood(
            var id: Int,
            var item_img: String,
            var item_name: String,
            var label: String,
            var return_ticket: Int,
            var sale_num: Int,
            var sales_price: String,
            var ticket: String
    )
}
