/*
 * Mutable record of one notice with text, image, link and display settings.
 */
package com.cyratia.utilsbox.model

/**
 * Every time field stays a String, unparsed.
 */
data class NoticeInfo (
    var content: String,
    var create_time: String,
    var display_type: Int,
    var end_time: String,
    var id: Int,
    var img: String,
    var link: String,
    var operation: Int,
    var platform: Int,
    var start_time: String,
    var status: Int,
    var title: String,
    var type: Int,
    var update_time: String
)
