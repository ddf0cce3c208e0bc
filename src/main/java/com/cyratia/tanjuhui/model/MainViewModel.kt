/*
 * Drives the main screen's startup prompts and face verification, and exposes the current page
 * index as LiveData starting at 0. A version fetch feeds updateCheck, which either shows the
 * update prompt and defers the notices to its callback or goes straight to updateNotice. A failed
 * fetch also goes to updateNotice, so the notices are reached on every path. Face verification
 * runs from needRP through getRPToken into the face SDK, and on success authSuc reports the BizId
 * to the server. Dialogs open on whatever activity ActivityTracker reports as current.
 */
package com.cyratia.tanjuhui.model

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.ActivityTracker
import app.core.AppConfigStore
import app.dialog.DialogHelper
import app.dialog.FaceVerifyDialog
import app.dialog.MessageDialog
import app.dialog.TipDialog
import app.update.UpdatePrompt
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.activity.UserEditActivity
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.DataCallBack2
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.IndexInfo
import com.cyratia.utilsbox.model.RPTokenInfo
import com.cyratia.utilsbox.model.VersionInfo

class MainViewModel : ViewModel() {
    val pageNumber: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Sends the SDK's device meta info with the token request, and the returned token starts
     * verification on the given activity. Only response code 1000 counts as success. Any other
     * code shows a rejection dialog, and a failed request shows a toast with the error message.
     */
    private fun getRPToken(activity: Activity) {
        val metaInfo: String = ZIMFacade.getMetaInfos(activity)
        HttpUtil.api.getRPToken("2", metaInfo)
            .enqueue(DataCallBack({ rpTokenInfo ->
                ZIMFacadeBuilder.create(activity)
                    .verify(rpTokenInfo.token, true, null) { response ->
                        if (1000 == response.code) {
                            Log.d("AliyunFace", "认证成功。")
                            authSuc(rpTokenInfo)
                        } else {
                            Log.e("AliyunFace", "认证失败。")
                            val dialog = MessageDialog(activity).also { widget ->
                                widget.setMessage("认证不通过")
                            }
                            dialog.show()
                        }
                        true
                    }
            }, { ToastUtils.showLong("实人认证：" + it.message) }))
    }

    fun needRP() {
        val dialog = FaceVerifyDialog(ActivityTracker.currentActivity).also { widget ->
            widget.setListener {
                // The current activity is read when the user confirms, not when the dialog was
                // built.
                getRPToken(ActivityTracker.currentActivity)
            }
        }
        dialog.show()
    }

    fun rName() {
        val dialog = TipDialog(ActivityTracker.currentActivity).also { widget ->
            widget.setListener {
                val intent = Intent(ActivityTracker.currentActivity, UserEditActivity::class.java)
                ActivityTracker.currentActivity.startActivity(intent)
            }
        }
        dialog.show()
    }

    internal fun authSuc(rpTokenInfo: RPTokenInfo) {
        HttpUtil.api.onRPSuccess(rpTokenInfo.BizId)
            .enqueue(DataCallBack2({ ToastUtils.showLong("认证成功") }) {
                ToastUtils.showLong("认证失败")
            })
    }

    private fun updateCheck(activity: BaseActivity<*>, versionInfo: VersionInfo) {
        val remoteVersion = versionInfo.version
        // An empty remote version skips the prompt. For example, "1.3" against "1.2.9" gives 3 - 2
        // = 1, which is above 0, so the prompt shows. Equal versions give 0 and go straight to the
        // notices.
        if (remoteVersion.isNotEmpty() && compareVersion(remoteVersion, "1.2.9") > 0)
            UpdatePrompt.showWithCallback(activity, versionInfo, Runnable {
                updateNotice(activity)
            }) else updateNotice(activity)
    }

    // 逐段比较版本号（"2.0" 比 "1.2.9" 新）
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            // Missing or non-numeric segments count as 0, so "1.2" equals "1.2.0". The sign of the
            // first nonzero difference decides the result.
            val d = (x.getOrNull(i)?.toIntOrNull() ?: 0) - (y.getOrNull(i)?.toIntOrNull() ?: 0)
            if (d != 0) return d
        }
        return 0
    }

    private fun updateNotice(activity: Activity) {
        // This throws if AppConfigStore.indexInfo is still null, so the index data must be loaded
        // before this runs.
        val appConfig: IndexInfo.Config = AppConfigStore.indexInfo!!.config
        // The activity notice is shown only when no new notice was shown
        if (DialogHelper.showNewNotice(activity, appConfig.notice)) return
        DialogHelper.showActivityNotice(activity, appConfig.activity)
    }

    fun getVersionInfo(activity: BaseActivity<*>) {
        HttpUtil.api.getVersion("129")
            .enqueue(DataCallBack({
                updateCheck(activity, it)
            }) {
                // 更新获取失败！
                updateNotice(activity)
            })
    }
}
