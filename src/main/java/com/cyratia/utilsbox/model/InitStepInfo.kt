package com.cyratia.utilsbox.model

/**
 * 步数初始化数据
 */
data class InitStepInfo(
    var step_init: StepInit, // 数据初始化
    var userInfo: UserInfo, // 用户信息
    var user_step_list: List<UserStepList>? // 用户步数列表
)
