package com.cyratia.utilsbox.model

/**
 * 领取任务信息
 */
data class ClaimTasksInfo(
    var mobile:String,
    var default_password:String,
    var download_address:String
)
