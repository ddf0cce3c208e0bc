package app.launcher

import android.content.Context
import android.content.Intent
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.utilsbox.model.IndexInfo
import com.cyratia.utilsbox.utils.Utils

/**
 * 打开网页（MWebActivity），IfAllowed 的需要先登录
 */
object WebLauncher {

    fun openWebModel(context: Context, model: IndexInfo.Config.WebUrl.WebModel?) {
        openWeb(context, model?.title, model?.url)
    }

    fun openWebModelIfAllowed(context: Context, model: IndexInfo.Config.WebUrl.WebModel?) {
        if (with(LoginChecker) { context.doJudgeLogin() }) {
            openWebModel(context, model)
        }
    }

    fun openWebUrlIfAllowed(context: Context, url: String?) {
        if (with(LoginChecker) { context.doJudgeLogin() }) {
            openWeb(context, "", url)
        }
    }

    private fun openWeb(context: Context, title: String?, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(context, MWebActivity::class.java)
        intent.putExtra(MWebActivity.title, title ?: "")
        intent.putExtra(MWebActivity.titleVisible, false)
        intent.putExtra(MWebActivity.url, Utils.linkCompletion(url))
        context.startActivity(intent)
    }
}
