package app.launcher

import android.app.Activity
import android.content.Intent

/**
 * 系统分享：链接或文字
 */
class ActionLinkHelper {
    companion object {
        fun shareLink(activity: Activity, title: String, content: String, url: String) {
            val text = if (url.isEmpty()) content else "$content\n$url"
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(intent, title))
        }

        fun shareText(activity: Activity, content: String) {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content)
            activity.startActivity(Intent.createChooser(intent, null))
        }
    }
}
