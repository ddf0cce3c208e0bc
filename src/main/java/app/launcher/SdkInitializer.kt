package app.launcher

import android.content.Context
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.zx.sdk.ZxSDK

/**
 * 用户同意隐私政策后初始化第三方 SDK（聚合广告 ZxSDK）
 */
object SdkInitializer {

    /**
     * BASE_API_URL is assigned before init, so it is already set when init runs.
     */
    fun initAllSdks(context: Context) {
        ZxSDK.BASE_API_URL = context.getString(R.string.zx_base_url)
        ZxSDK.init(context, context.getString(R.string.zx_app_id), context.getString(R.string.wx_app_id),
            object : ZxSDK.InfoProvider {
                // Each getter reads GetMyInformationBox on every call, so the values follow the
                // current login state rather than the state at init time.
                override fun getToken(): String = GetMyInformationBox.token
                // Falls back to an empty string when logoInfo is null, so the provider never
                // returns null.
                override fun getMobile(): String = GetMyInformationBox.logoInfo?.mobile ?: ""
                override fun getUserToken(): String = GetMyInformationBox.token
                override fun getDeviceId(): String = GetMyInformationBox.appId
                override fun getUid(): String = GetMyInformationBox.uid
            })
    }
}
