package app.ad

import com.zx.sdk.listener.BaseZxRewardListener
import com.zx.sdk.model.ZxError

/**
 * 任务激励广告监听：把 ZxSDK 的回调交给 [owner]
 *
 * @param preload 预加载用的监听：不把缓存就绪（onLoaded）交出去
 */
class TaskAdListener(private val owner: AdLoadListener, private val preload: Boolean) : BaseZxRewardListener() {

    init {
        // 展示中的广告结束前，不再开始第二个
        if (!preload) busy = true
    }

    override fun onPreloading() {}

    override fun onLoaded() {
        if (!preload) owner.onLoaded()
    }

    override fun onNoAD(adError: ZxError?) {
        // 每个失败的联盟各回调一次，最后一次带最终错误码
        if (adError?.errorCode in FINAL_CODES) {
            busy = false
            owner.onNoAD(adError)
        }
    }

    override fun onReward(map: MutableMap<String, Any>) {
        owner.onReward(map)
    }

    override fun onADClose() {
        busy = false
    }

    override fun onADLoad() {}

    override fun onVideoCached() {}

    override fun onVideoComplete() {}

    override fun onADClick() {}

    override fun onADExpose() {}

    override fun onAdSkip(pos: Float) {}

    override fun onVideoPlayError(adError: ZxError?) {}

    override fun onPreLoadADError(adError: ZxError?) {}

    override fun onRewardStepVerify(rewardAmount: Int, rewardActionStep: Int) {}

    companion object {
        private val FINAL_CODES = setOf(ZxError.NO_AD_FINAL, ZxError.NO_LEAGUE_MEMBER, ZxError.SPLASH_CONTAINER_NOT_VISIBLE)

        private var busy = false

        @JvmStatic
        fun isBusy(): Boolean = busy
    }
}
