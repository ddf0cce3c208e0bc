/*
 * Passes the valid quota task list from a successful request to the fragment; a quota claim
 * triggers this request again.
 */
package com.cyratia.tanjuhui.model

import com.cyratia.tanjuhui.fragment.ValueAddedTasksFragment
import com.cyratia.utilsbox.model.ValidQuotaTaskInfo

class ValidQuotaTaskHandler(private val fragment: ValueAddedTasksFragment) :
    (List<ValidQuotaTaskInfo>) -> kotlin.Unit {
    override fun invoke(tasks: List<ValidQuotaTaskInfo>) {
        fragment.setValidQuotaTask(tasks)
    }
}
