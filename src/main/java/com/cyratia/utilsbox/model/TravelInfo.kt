/*
 * Holds one travel entry with its titles, cover image, detail link and a price range.
 */
package com.cyratia.utilsbox.model

/**
 * Prices are strings while coin, counts and ids are Ints, so prices must be parsed before
 * comparing.
 */
data class TravelInfo(var coin: Int,
                      var cover_img: String,
                      var detail_link: String,
                      var max_price: String,
                      var max_qty: Int,
                      var min_price: String,
                      var sub_title: String,
                      var title: String,
                      var total_users: Int,
                      var way_id: Int,
                      var way_type: Int)
