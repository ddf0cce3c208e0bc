/*
 * Holds a login result: status, which defaults to 0, process_id, token and authcode.
 */
package com.cyratia.utilsbox.model

data class OneLoginBean(
    var status: Int = 0,
    var process_id: String,
    var token: String,
    var authcode: String
)
