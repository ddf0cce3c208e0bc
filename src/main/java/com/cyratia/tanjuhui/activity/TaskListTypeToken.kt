/*
 * Carries the generic type List<TaskInfo.TaskIng> so Gson can deserialize typed task lists.
 */
package com.cyratia.tanjuhui.activity

import com.google.gson.reflect.TypeToken
import com.cyratia.utilsbox.model.TaskInfo

class TaskListTypeToken : TypeToken<List<TaskInfo.TaskIng>>()
