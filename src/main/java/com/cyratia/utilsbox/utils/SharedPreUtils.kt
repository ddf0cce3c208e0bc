/*
 * Wraps one private SharedPreferences file with a typed getter and setter per fixed key, each
 * getter falling back to a default when the key is absent. A single shared instance lives in the
 * companion object: initSharedPreUtils must run before getSharedPreUtils, which returns null until
 * then. Every setter except setTestModel writes through the androidx edit extension, which applies
 * asynchronously; setTestModel commits synchronously and returns whether the write succeeded.
 */
package com.cyratia.utilsbox.utils

import android.content.Context
import androidx.core.content.edit

class SharedPreUtils(context: Context) {

    private val sharedPre =
        context.getSharedPreferences(
            "shang_jia", Context.MODE_PRIVATE
        )

    /**
     * 任务免责声明展现当前累计次数
     */
    val taskDisclaimerTimes: Int get() = sharedPre.getInt("Task_Disclaimer_Times", 0)
    fun setTaskDisclaimerTimes(time: Int) = sharedPre.edit { putInt("Task_Disclaimer_Times", time) }


    /**
     * 上次免责声明展现时间
     */
    val lastTaskDisclaimerTime: Long get() = sharedPre.getLong("Last_Task_Disclaimer_Time", 0)
    fun setLastTaskDisclaimerTime(time: Long) =
        sharedPre.edit { putLong("Last_Task_Disclaimer_Time", time) }


    /**
     * 是否首次打开
     */
    val isFirst: Boolean get() = sharedPre.getBoolean("firstOpen", true)
    fun setFirst() = sharedPre.edit { putBoolean("firstOpen", false) }

    val isTestModel: Boolean get() = sharedPre.getBoolean("test_model", false)

    fun setTestModel(isTest: Boolean): Boolean {
        val editor = sharedPre.edit()
        editor.putBoolean("test_model", isTest)
        return editor.commit()
    }

    // 商家ID
    fun putAppId(id: String) {
        sharedPre.edit {
            putString("my_app_id", id)
        }
    }

    fun getAppId(): String {
        return sharedPre.getString("my_app_id", "")!!
    }

    // 当前已展示过的公告id
    fun getLastNoticeShowedId(): Int = sharedPre.getInt("Last_Notice_Showed_Id", 1)
    fun putLastNoticeShowedId(id: Int) = sharedPre.edit { putInt("Last_Notice_Showed_Id", id) }

    val logoInfo: String
        get() = sharedPre.getString("logoInfo", "")!!
    fun setLogoInfo(str: String) = sharedPre.edit { putString("logoInfo", str) }

    // 回收参数
    fun setRecycling(str: String) = sharedPre.edit { putString("recycling", str) }
    fun getRecycling(): String = sharedPre.getString("recycling", "")!!


    companion object {

        private var sharedPreUtils: SharedPreUtils? = null
        fun getSharedPreUtils(): SharedPreUtils? {

            return sharedPreUtils
        }

        /**
         * Only the first call builds the instance; later calls ignore their context and return the
         * same object. The context is used only to open the preferences file and is not kept.
         */
        fun initSharedPreUtils(context: Context): SharedPreUtils {
            if (sharedPreUtils == null) {
                sharedPreUtils = SharedPreUtils(context)
            }
            return sharedPreUtils!!
        }
    }
}
