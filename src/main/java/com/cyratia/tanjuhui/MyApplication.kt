package com.cyratia.tanjuhui

import android.app.Application
import app.launcher.LoginChecker
import app.lifecycle.ActivityTracker
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.LogOutInterface
import com.cyratia.utilsbox.getid.OnGetMyInformation
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.LogoInfo
import com.cyratia.utilsbox.utils.SharedPreUtils
import com.cyratia.utilsbox.utils.Utils
import com.google.gson.Gson

class MyApplication : Application(), OnGetMyInformation {

    lateinit var sharedPreUtils: SharedPreUtils

    private var userInfo: LogoInfo? = null

    override fun onCreate() {
        super.onCreate()
        sharedPreUtils = SharedPreUtils.initSharedPreUtils(this)
        if (sharedPreUtils.getAppId().isEmpty()) {
            sharedPreUtils.putAppId(LoginChecker.generateRandomCode())
        }
        userInfo = sharedPreUtils.logoInfo.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, LogoInfo::class.java) }
        GetMyInformationBox.addInterface(this)
        GetMyInformationBox.addLogOutInterface(object : LogOutInterface {
            override fun logOut(status: Int) {
                saveLogoInfo(null)
            }
        })
        registerActivityLifecycleCallbacks(ActivityTracker())
        HttpUtil.init(getString(R.string.api_base_url), getString(R.string.api_app_id), getString(R.string.api_secret))
    }

    fun saveLogoInfo(info: LogoInfo?) {
        userInfo = info
        sharedPreUtils.setLogoInfo(if (info == null) "" else Gson().toJson(info))
    }

    fun setLogoInfo(info: LogoInfo) = saveLogoInfo(info)

    fun d(info: LogoInfo) = saveLogoInfo(info)

    override val version: String get() = Utils.getAppVersionName(this)
    override val id: String get() = userInfo?.id ?: ""
    override val token: String get() = userInfo?.jwt_token ?: ""
    override val uId: String get() = userInfo?.id ?: ""
    override val appId: String get() = sharedPreUtils.getAppId()
    override val isLogo: Boolean get() = token.isNotEmpty()
    override val logoInfo: LogoInfo? get() = userInfo
}
