/*
 * Mutable record of an invited user's auth value, profile and last login.
 */
package com.cyratia.utilsbox.model

data class InviteInfo (
    var auth: Int,
    var nickname: String,
    var mobile: String,
    var avatar: String,
    var last_login_time: String
)
