/*
 * Describes an index response as nested data classes that Gson fills by reflection: IndexInfo
 * holds lists of Banner, TravelInfo and ExchangeLists entries plus one Config, which holds a
 * WebUrl made of WebModel title/url pairs. Apart from travelList, which @SerializedName reads from
 * travel_list, each property's JSON key is its own name, so renaming a property changes the key it
 * reads.
 */
package com.cyratia.utilsbox.model

import com.google.gson.annotations.SerializedName

data class IndexInfo(
var banner: List<Banner>,
var config: Config,
var splash: List<String>,
@SerializedName("travel_list")
var travelList: List<TravelInfo>?,
var mallIndexUrl: String,
var mallGoodsDetailUrl: String,
/**
 * 可兑换项目
 */
var exchange_lists: List<ExchangeLists>?
) {
    /**
     * One banner entry. The start_time, end_time, created_at and updated_at values stay raw
     * strings, so any date parsing or comparison is left to the reader.
     */
    data class Banner(
    var id: Int,
    var show_position: Int,
    var name: String,
    var app_code: String,
    var url: String,
    var img_url: String,
    var type: Int,
    var status: Int,
    var platform: Int,
    var start_time: String,
    var end_time: String,
    var weigh: Int,
    var created_at: String,
    var updated_at: String
    )

    /**
     * The activity, notice and marquee properties share the NoticeInfo type, and like notice_title
     * they may be null.
     */
    data class Config(
    var about_us: String,
    //活动
    var activity: NoticeInfo?,
    //公告
    var notice: NoticeInfo?,
    //跑马灯
    var marquee:NoticeInfo?,

    var notice_id: Int,
    var notice_open: Int,
    var notice_title: String?,
    var qiniu_url: String,
    var daily_task_url: String,
    var service_link: String,
    var web_url: WebUrl,
    var taskTouchJiyanVerifyAdNumber: Int
    ) {
        /**
         * The first nine links are non-null and the rest are nullable, so a link from a nullable
         * slot needs a null check before its url is used.
         */
        data class WebUrl(
            var agreement:WebModel,
            var business:WebModel,
            var id_card_check:WebModel,
            var index:WebModel,
            var privacy:WebModel,
            var download:WebModel,
            var service_link:WebModel,
            var mall_search:WebModel,
            var carbon_life:WebModel,
            var rule_notes: WebModel?,
            var exchange_ticket: WebModel?,
            var exchange_cash: WebModel?,
            var payAnother: WebModel?,
            var game_task: WebModel?,
            var quota_detail: WebModel?,
            var account_security: WebModel?,
            var my_shipping_address: WebModel?,
            var carbon_center: WebModel?,
            var my_refund: WebModel?,
            var my_not_comment: WebModel?,
            var my_all_order: WebModel?,
            var my_wait_pay: WebModel?,
            var my_wait_post: WebModel?,
            var my_wait_goods: WebModel?,
            var carbon_mall_web_index: WebModel?,
            var carbon_coin_desc: WebModel?,
            var message: WebModel?,
            var green_contribution: WebModel?
        ){
            /**
             * The url can be null even when its WebModel exists, so a title may arrive without a
             * link.
             */
            data class WebModel(
            var title:String,
            var url:String?
            )
        }
    }
    /**
     * The coin, id and item_id values are strings, so numeric use needs an explicit conversion.
     */
    data class ExchangeLists(
    var item_img: String,
    var coin: String,
    var id: String,
    var item_id: String,
    var item_name: String
    )
}
