/*
 * Task record with the reward as a Double, a claim flag, and status kept as both a code and text.
 */
package com.cyratia.utilsbox.model

data class ValidQuotaTaskInfo(
    var cycle: String,
    var id: String,
    var img_url: String,
    var is_claim: Boolean,
    var name: String,
    var reward_amount: Double,
    var task_status: Int,
    var task_status_desc: String
)
