package com.zx.sdk

import com.zx.sdk.model.Config
import com.zx.sdk.util.ConfigHelper
import org.robolectric.RuntimeEnvironment

/** Starts ZxSDK in the test's application and gives it the ad config [json] (the "data" of /api/client/config). */
object ZxTestConfig {
    val provider = object : ZxSDK.InfoProvider {
        override fun getToken() = "dev-token"
        override fun getMobile() = "13800000000"
        override fun getUserToken() = "user-token"
        override fun getDeviceId() = "device-1"
        override fun getUid() = "uid-1"
    }

    /**
     * No test serves this default port, so use() sets the config itself rather than relying on a
     * fetch.
     */
    fun init(baseUrl: String = "http://127.0.0.1:9") {
        ZxSDK.BASE_API_URL = baseUrl
        ZxSDK.init(RuntimeEnvironment.getApplication(), "1021", "", provider)
    }

    fun use(json: String) {
        init()
        // Wrapped in the envelope the server sends; config and position map are set separately, as
        // ZxSDKTest clears both.
        val config = ConfigHelper.parseConfigResult("""{"code":2000,"msg":"ok","data":$json}""").data as Config
        ConfigHelper.setConfig(config)
        ConfigHelper.setPositionMap(config.positions)
    }
}
