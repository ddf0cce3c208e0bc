/*
 * Static helpers grouped in a companion object: copying text to the clipboard with a toast,
 * reading the app's version name, parsing URL query parameters, prefixing a bare path with an http
 * scheme, and reading the screen width in pixels. getValueFromUrl builds on getParams, and the
 * other helpers are independent of each other.
 */
package com.cyratia.utilsbox.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import java.util.LinkedHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

class Utils {

    companion object {

        fun copyToClipboard(context: Context, content: String?) {
            // Null or empty content is only logged, so no clip is set and no toast appears.
            if (content.isNullOrEmpty()) {
                Log.e("copyToClipboard", "复制内容为空")
                return
            }
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText(null, content)
            //将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            if (cm.hasPrimaryClip()) {
                (cm.primaryClip)?.getItemAt(0)?.text
            }
            ToastUtils.showLong("已复制到剪切板")
        }

        fun getAppVersionName(context: Context): String {
            var appVersionName = ""
            try {
                val packageInfo = context.packageManager
                    .getPackageInfo(context.packageName, 0)
                appVersionName = packageInfo.versionName
                if (appVersionName.isEmpty()) {
                    return ""
                }
            } catch (e: Exception) {
                Log.e("VersionInfo", "Exception", e)
            }
            return appVersionName
        }

        fun getParams(url: String?): Map<String, String> {
            // Group 2 is the key after ? or a run of &, lazily stopping at the first =, and group
            // 3 is the value up to the next &. For example, "a.com?x=1&&y=" yields x→"1" and y→"".
            val p: Pattern = Pattern.compile("(\\?|&+)(.+?)=([^&]*)")
            val m: Matcher = p.matcher(url ?: "")
            // LinkedHashMap keeps the order in which keys were first seen; a repeated key ends up
            // with its last value.
            val map: MutableMap<String, String> = LinkedHashMap<String, String>()
            while (m.find()) {
                map[m.group(2)] = m.group(3)
            }
            return map
        }

        fun getValueFromUrl(url: String?, key: String?): String? {
            // Returns null when the key is null or does not occur in the URL.
            return getParams(url)[key]
        }

        fun linkCompletion(path: String?): String {
            return if (path == null) {
                ""
            } else {
                if (path.startsWith("http:") || path.startsWith("https:")) {
                    path
                } else {
                    "http://$path"
                }
            }
        }

        fun getScreenWidth(context: Context): Int {
            val dm = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }
    }
}
