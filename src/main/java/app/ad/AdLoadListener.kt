package app.ad

import com.zx.sdk.model.ZxError

/**
 * 激励广告结果：没有广告、已缓存可展示、发放奖励
 */
interface AdLoadListener {
    fun onNoAD(error: ZxError?)

    fun onLoaded()

    fun onReward(map: MutableMap<String, Any>)
}
