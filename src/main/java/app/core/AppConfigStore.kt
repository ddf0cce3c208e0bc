package app.core

import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.model.IndexInfo

/**
 * 首页配置 /api/index/indexInfo 的全局存储
 */
object AppConfigStore {

    var indexInfo: IndexInfo? = null
        private set

    private var recyclingUrl: String? = null

    fun saveIndexInfo(info: IndexInfo) {
        indexInfo = info
    }

    fun userAgreementUrl(): String = indexInfo?.config?.web_url?.agreement?.url ?: ""

    fun privacyPolicyUrl(): String = indexInfo?.config?.web_url?.privacy?.url ?: ""

    /** 设备/商家 id */
    fun getAppId(): String? = GetMyInformationBox.appId

    fun getRecyclingUrl(): String? = recyclingUrl

    fun setRecyclingUrl(url: String?) {
        recyclingUrl = url
    }
}
