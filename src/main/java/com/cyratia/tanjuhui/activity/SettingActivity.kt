/*
 * Builds the settings screen: it fills in the title, the app version, the current cache size and,
 * only for a logged-in user, the logout button, then routes every tap through one onClick
 * dispatcher. Most entries open a web page or another activity. Clearing the cache and logging out
 * both go through a single shared confirmation dialog, and the version entry asks the server for
 * the latest version before deciding whether to show an update prompt.
 */
package com.cyratia.tanjuhui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.base.BaseActivity
import com.cyratia.tanjuhui.databinding.ActivitySettingBinding
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.VersionInfo
import com.cyratia.utilsbox.utils.Utils
import app.core.AppConfigStore
import app.dialog.MessageDialog
import app.launcher.CacheUtils
import app.launcher.WebLauncher
import app.update.UpdatePrompt

class SettingActivity : BaseActivity<ActivitySettingBinding>(), View.OnClickListener {
    /**
     * One dialog instance serves both the clear-cache and logout prompts, so each click rewrites
     * its title, message and confirm action before showing it.
     */
    private var tipDialog: MessageDialog? = null

    override fun setLayout(): Int {
        return R.layout.activity_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(
            window, true, ContextCompat.getColor(this, R.color.white), true
        )
        // The title bar and the layout binding both send their clicks to this activity, so every
        // clickable view ends up in onClick.
        mBinding.run {
            titleInclude.iTitle.text = "设置"
            titleInclude.setOnClick(this@SettingActivity)
            setOnClick(this@SettingActivity)
            version.text = Utils.getAppVersionName(this@SettingActivity)
            // The logout button is shown only when GetMyInformationBox.isLogo is true; any other
            // value hides it and takes up no space.
            sureBtn.visibility = when (GetMyInformationBox.isLogo) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        // The cache size is read once here and read again only after a confirmed clear finishes.
        mBinding.cacheSize.text = CacheUtils.getCacheSize(this)
    }

    override fun onClick(v: View?) {
        // Clicks on ids not listed below fall through and do nothing.
        when (v!!.id) {
            R.id.faq -> {
                // This reads the index info that StartActivity saved through
                // AppConfigStore.saveIndexInfo, and the !! requires that it was loaded before this
                // screen opened.
                val webInfo = AppConfigStore.indexInfo!!.config.web_url
                WebLauncher.openWebModel(this,webInfo.service_link)
            }

            R.id.agreement_item -> {
                // The agreement and privacy pages both open in MWebActivity with the title bar
                // shown and only the title and URL differing.
                val intent = Intent(this, MWebActivity::class.java)
                intent.putExtra(MWebActivity.title, "用户协议")
                intent.putExtra(MWebActivity.titleVisible, true)
                intent.putExtra(
                    MWebActivity.url, AppConfigStore.userAgreementUrl()
                )
                startActivity(intent)
            }

            R.id.privacy -> {
                val intent = Intent(this, MWebActivity::class.java)
                intent.putExtra(MWebActivity.title, "隐私协议")
                intent.putExtra(MWebActivity.titleVisible, true)
                intent.putExtra(MWebActivity.url, AppConfigStore.privacyPolicyUrl())
                startActivity(intent)
            }

            R.id.security_item -> {
                val webInfo = AppConfigStore.indexInfo!!.config.web_url
                WebLauncher.openWebModel(this, webInfo.account_security)
            }

            R.id.cache_item -> {
                // The dialog is created on first use and reused afterwards.
                if (tipDialog == null) {
                    tipDialog = MessageDialog(this)
                }
                tipDialog?.run {
                    setTitle("提示")
                    setMessage("是否清除所有缓存？")
                    setOnConfirm {
                        // Clearing runs asynchronously, and the label is refreshed from the
                        // callback so it shows the size after the clear rather than before it.
                        CacheUtils.clearCacheAsync(this@SettingActivity) {
                            mBinding.cacheSize.text = CacheUtils.getCacheSize(this@SettingActivity)
                        }
                    }
                }
                tipDialog?.show()
            }

            R.id.cancel -> {
                val intent = Intent(this, AccountCancellationActivity::class.java)
                startActivity(intent)
            }

            R.id.sure_btn -> {
                if (tipDialog == null) {
                    tipDialog = MessageDialog(this)
                }
                tipDialog?.run {
                    setTitle("退出登录")
                    setMessage("您确定要退出登录吗？")
                    setOnConfirm {
                        // The session is ended before the screen closes, so the logout takes
                        // effect even though this activity is finished.
                        GetMyInformationBox.logOut(3)
                        finish()
                    }
                }
                tipDialog?.show()
            }

            R.id.version_item -> {
                // Success passes the VersionInfo to updateCheck, and failure shows the error
                // message as a long toast.
                HttpUtil.api.getVersion("129").enqueue(
                    DataCallBack(
                        { info: VersionInfo -> updateCheck(info) },
                        { ToastUtils.showLong(it.message) }
                    )
                )
            }

            R.id.about_item -> {
                val intent = Intent(this, AboutActivity::class.java)
                startActivity(intent)
            }

            R.id.i_back -> {
                finish()
            }
        }
    }

    private fun updateCheck(info: VersionInfo) {
        // An empty version string ends the check silently, with no prompt and no toast.
        if (info.version.isNotEmpty()) {
            // Dots are stripped and the rest is compared as an integer. For example, "1.3.0"
            // becomes 130, which is greater than 129 and shows the prompt, while "1.2.9" becomes
            // 129 and shows the up-to-date toast.
            if (info.version.replace(".", "").toInt() > 129) {
                UpdatePrompt.show(this, info)
            } else {
                ToastUtils.showLong("当前已是最新版本")
            }
        }
    }

}
