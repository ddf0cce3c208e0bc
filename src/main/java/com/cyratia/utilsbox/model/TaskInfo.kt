/*
 * Plain data holders: TaskInfo carries a list of Task, a list of TaskIng and numeric totals and
 * counters, with no logic beyond the generated data-class members.
 */
package com.cyratia.utilsbox.model

/**
 * All nine properties are non-null vars, so each must be given at construction, and any holder of
 * the object may change them later.
 */
data class TaskInfo(
    var task_list: List<Task>,
    var task_ing: List<TaskIng>,
    var remain_return: Double,
    var today_return: Double,
    var total_return: Double,
    var task_rule: String,
    var today_task_times: Int,
    var need_task_times: Int,
    var is_complete_task: Boolean
        ) {

    /**
     * Shares task_id, type, task_name, duration and status with TaskIng, though nothing here links
     * entries of the two lists.
     */
    data class Task(
        var task_id: Int,
        var task_name: String,
        var ios_task_name: String,
        var exchange_coin: Int,
        var return_coin: Double,
        var reward_coin: Double,
        var duration: Int,
        var parent_contribution: Double,
        var grandparent_contribution: Int,
        var energy: Int,
        var daily_ad_video_num: Int,
        var weekly_max_exchange_num: Int,
        var max_exchange_num: Int,
        var status: Int,
        var tasking_amount: Int,
        var reinvest_inc_days: Int,
        var icon_url: String,
        var type: Int
    )

    /**
     * Times stay raw Strings, and nothing here parses or checks them.
     */
    data class TaskIng(
        var task_id:Int,
        var type: Int,
        var task_name: String,
        var have_return_coin: Double,
        var remain_coin: Double,
        var duration: Int,
        var completed_days: Int,
        var remain_days: Int,
        var status: Int,
        var status_text: String,
        var create_time: String,
        var dead_time: String,
        var update_time: String

        )
}
