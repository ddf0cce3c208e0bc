/*
 * Login-related helpers: applying the configured locale to a Context, checking for an installed
 * package, reacting to a changed token, building random codes, gating screens on login state and
 * masking phone numbers. The object holds no fields; login state is read from GetMyInformationBox.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.os.Build
import com.cyratia.tanjuhui.activity.login.LogOnActivity
import com.cyratia.utilsbox.getid.GetMyInformationBox
import java.util.Locale
import kotlin.random.Random

object LoginChecker {
    /**
     * 应用配置的语言
     */
    fun Context.applyLocale(): Context? {
        val resources = this.resources
        val configuration = resources.configuration

        // The language must contain an underscore: "zh_CN" gives Locale("zh", "CN"), while a value
        // without one throws when index 1 is read.
        val locale = Locale(LanguageConfig.language.split("_").dropLastWhile { it.isEmpty() }
            .toTypedArray()[0],
            LanguageConfig.language.split("_").dropLastWhile { it.isEmpty() }
                .toTypedArray()[1])
        // From Android N a new configured Context is returned; below it the existing resources are
        // changed in place and this Context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            return createConfigurationContext(configuration)
        } else {
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return this
        }
    }

     fun isPackageInstalled(context: Context, packName: String): Boolean {
        val packageManager = context.packageManager
        val packageInfoList =
            packageManager.getInstalledPackages(0)
        for (packageInfo in packageInfoList) {
            if (packName == packageInfo.packageName) {
                return true
            }
        }
        return false
    }


    fun checkTokenChanged(newToken: String) {
        val getMyInformation = GetMyInformationBox
        if (newToken != getMyInformation.token) {
            // A token that differs from the stored one triggers postLogOn.
            getMyInformation.postLogOn()
        }
    }

    fun generateRandomCode(): String {
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
        val codeBuff = StringBuilder()
        var i = 0
        // Only appends raise i, so the result always has six distinct characters.
        while (i < 6) {
            val c = chars[Random.nextInt(35)]
            if (codeBuff.contains(c.toString())) {
                // Duplicate character: draw again without counting this round
                continue
            }
            codeBuff.append(c)
            i++
        }
        return codeBuff.toString()
    }

    fun Context.doJudgeLogin(): Boolean {
        // When not logged in, LogOnActivity is started and false returned.
        return if (GetMyInformationBox.isLogo) {
            true
        } else {
            this.startActivity(Intent(this, LogOnActivity::class.java))
            false
        }
    }

    /**
     * 手机号掩码处理
     */
    fun maskPhoneNumber(num: String?): String {
        if (num.isNullOrEmpty()) return ""
        // "13812345678" becomes "138****5678"; other lengths come back unchanged.
        return if (num.length == 11) {
            val prefix = num.substring(0, 3)
            val suffix = num.substring(7, 11)
            "$prefix****$suffix"
        } else {
            num
        }
    }

}
