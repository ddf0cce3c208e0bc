/*
 * Holds a Gson-mapped coin task listing: the day's total coin string, pending tasks, and all tasks
 * grouped under string keys. Only grouped tasks can report whether they can be exchanged.
 */
package com.cyratia.utilsbox.model

import com.google.gson.annotations.SerializedName

data class CarbonListInfo(
    @SerializedName("today_total_coin")
    var todayTotalCoin: String, // 今日收益
    var ing: List<IngInfo>, // 待完成
    var all: Map<String, List<AllInfo>> // 全部
) {
    /**
     * Same fields as AllInfo plus the finish and finish_str values, but it has no exchange check.
     */
    data class IngInfo(
        var id: String,
        var name: String,
        var icon: String,
        var condition: String,
        var coin: String,
        @SerializedName("total_coin")
        var totalCoin: String,
        @SerializedName("condition_str")
        var conditionStr: String,
        var status: String,
        var type: String,
        var times: String,
        @SerializedName("times_str")
        var timesStr: String,
        var finish: String,
        @SerializedName("finish_str")
        var finishStr: String,
        @SerializedName("has_exchange")
        var hasExchange: String,
        @SerializedName("jump_type")
        var jumpType: Int,
        var url: String
    )

    data class AllInfo(
        var id: String,
        var name: String,
        var icon: String,
        var condition: String,
        var coin: String,
        @SerializedName("total_coin")
        var totalCoin: String,
        @SerializedName("condition_str")
        var conditionStr: String,
        var status: String,
        var type: String,
        var times: String,
        @SerializedName("times_str")
        var timesStr: String,
        @SerializedName("jump_type")
        var jumpType: Int,
        var url: String,
        @SerializedName("has_exchange")
        var hasExchange: String
    ) {
        // Active status "1" and either unlimited times or not all coins exchanged yet
        fun canExchange(): Boolean {
            return if (status == "1") {
                // The coin counts are compared as strings, not numbers. For example, hasExchange
                // "3" and totalCoin "5" gives true, two "5" values give false, and "5" against
                // "5.0" counts as different.
                if ("无限制" == timesStr) true else hasExchange != totalCoin
            } else {
                // Any status other than "1", including an empty one, blocks exchange regardless of
                // the coin counts.
                false
            }
        }
    }
}
