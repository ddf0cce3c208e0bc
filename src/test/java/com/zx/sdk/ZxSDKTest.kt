package com.zx.sdk

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.qq.e.ads.splash.SplashAD
import com.sun.net.httpserver.HttpServer
import com.zx.sdk.league.member.BaseLeagueMember
import com.zx.sdk.league.member.KS
import com.zx.sdk.league.member.QQ
import com.zx.sdk.listener.BaseZxRewardListener
import com.zx.sdk.listener.BaseZxSplashListener
import com.zx.sdk.model.AdInfo
import com.zx.sdk.model.ZxError
import com.zx.sdk.util.ConfigHelper
import com.zx.sdk.util.LeagueMemberHelper
import com.zx.sdk.util.SPHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ZxSDKTest {

    private val config = """{"position":{
        "sp1":{"bidding":[{"league":"ks","mapAppid":"ks-app","mapPid":"1001","type":"bidding"}],
               "target":[{"league":"qq","mapAppid":"qq-app","mapPid":"qq-sp1","targetPrice":20},
                         {"league":"bd","mapAppid":"bd-app","mapPid":"bd-sp1","targetPrice":15}],
               "ground":[{"league":"sig","mapAppid":"sig@@key","mapPid":"sig-sp1"}]},
        "rw1":{"target":[{"league":"beizi","mapAppid":"bz-app","mapPid":"bz-rw1"},{"league":"jiaji","mapAppid":"jj-app","mapPid":"jj-rw1"}],
               "ground":[{"league":"mtg","mapAppid":"m@@k","mapPid":"p@@u"}]},
        "sp2":{"selfPosition":{"minBidCpm":20},
               "bidding":[{"league":"ks","mapAppid":"ks-app","mapPid":"5001","type":"bidding"}],
               "target":[{"league":"qq","mapAppid":"qq-app","mapPid":"qq-sp2","targetPrice":25}]},
        "sp3":{"selfPosition":{"minBidCpm":20},
               "bidding":[{"league":"ks","mapAppid":"ks-app","mapPid":"5002","type":"bidding"}],
               "target":[{"league":"qq","mapAppid":"qq-app","mapPid":"qq-sp3","targetPrice":25}]},
        "sp4":{"ground":[{"league":"mtg","mapAppid":"m@@k","mapPid":"p@@u"}]},
        "old":{"target":[{"league":"jgbid","mapAppid":"jb-app","mapPid":"jb-1"}]}}}"""

    private fun splashContainer(): FrameLayout {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return FrameLayout(activity).also { activity.setContentView(it) }
    }

    @Test
    fun configIsPostedForAndParsedWithUnsupportedLeaguesLeftOut() {
        var request = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/client/config") { ex ->
            request = ex.requestBody.readBytes().decodeToString()
            val body = """{"code":2000,"msg":"ok","data":$config}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            ConfigHelper.setConfig(null)
            ConfigHelper.setPositionMap(null)
            ZxTestConfig.init("http://127.0.0.1:${server.address.port}")
            val deadline = System.currentTimeMillis() + 5000
            while (ConfigHelper.getConfig() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        } finally {
            server.stop(0)
        }
        assertTrue(request, request.contains("\"appid\":\"1021\"") && request.contains("\"mobile\":\"13800000000\""))
        assertEquals(listOf("qq", "bd"), ConfigHelper.getTargets("sp1").map { it.league })
        assertEquals(listOf<String>(), ConfigHelper.getTargets("old").map { it.league })
        assertTrue((SPHelper.get(ConfigHelper.KEY_CONFIG, "") as String).contains("qq-sp1"))
    }

    @Test
    fun splashWithNoFillTriesTargetsThenGroundsAndEndsInNoAd() {
        ZxTestConfig.use(config)
        val container = splashContainer()
        val listener = SplashRecorder()
        ZxSDK.preloadAdv(container.context as Activity, "splash", "sp1", container, listener)
        assertEquals(listOf("ks", "qq", "bd"), listener.preloadFailed)
        assertEquals(30, StrategyHelper.getFrozenSec("qq-app", "qq-sp1"))

        ZxSDK.showTargetAndBidding(container.context as Activity, "sp1", "splash", container, listener)
        assertEquals(listOf("qq", "bd", "sig"), listener.showFailed)
        assertEquals(ZxError.NO_AD_FINAL, listener.errors.last())
    }

    @Test
    fun splashContainerInAThemedContextEndsInNoAdThroughMtg() {
        ZxTestConfig.use(config)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(ContextThemeWrapper(activity, 0)).also { activity.setContentView(it) }
        val listener = SplashRecorder()
        ZxSDK.showTargetAndBidding(activity, "sp4", "splash", container, listener)
        assertEquals(listOf("mtg"), listener.showFailed)
        assertEquals(ZxError.NO_AD_FINAL, listener.errors.last())
    }

    @Test
    fun rewardWithNoFillReportsNoAd() {
        ZxTestConfig.use(config)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = RewardRecorder()
        ZxSDK.showTargetAndBidding(activity, "rw1", "reward", null, listener)
        assertEquals(listOf("beizi", "jiaji", "mtg"), listener.showFailed)
        assertEquals(listOf("-1", "-1", "-1", ZxError.NO_AD_FINAL), listener.errors)
    }

    @Test
    fun slotWithoutUsableLeagueConfigOrContainerReportsWhy() {
        ZxTestConfig.use(config)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reward = RewardRecorder()
        ZxSDK.showTargetAndBidding(activity, "old", "reward", null, reward)
        ZxSDK.showTargetAndBidding(activity, "unknown", "reward", null, reward)
        val splash = SplashRecorder()
        ZxSDK.showTargetAndBidding(activity, "sp1", "splash", FrameLayout(activity), splash)
        assertEquals(listOf(ZxError.NO_LEAGUE_MEMBER, ZxError.NO_AD_FINAL), reward.errors)
        assertEquals(listOf(ZxError.SPLASH_CONTAINER_NOT_VISIBLE), splash.errors)
    }

    @Test
    fun highestPricedReadyAdIsShownAndBidsBelowTheSlotMinimumAreSkipped() {
        ZxTestConfig.use(config)
        val ks = LeagueMemberHelper.getLeagueMember("ks") as KS
        val qq = LeagueMemberHelper.getLeagueMember("qq") as QQ
        val container = splashContainer()
        val ksView = View(container.context)
        ks.saveSplash("5001", ksAd(3000, ksView), container)
        qq.saveSplash("qq-sp2", SplashAD(container.context, "qq-sp2", null, 0), container)
        ZxSDK.showTargetAndBidding(container.context as Activity, "sp2", "splash", container, SplashRecorder())
        assertEquals(ksView, container.getChildAt(0))
        assertTrue(qq.isPreResReady("splash", "qq-sp2"))
        assertEquals(3000, SPHelper.get(StrategyHelper.LAST_WIN_PRICE + "splash", -1))

        ks.saveSplash("5002", ksAd(1500, View(container.context)), container)
        qq.saveSplash("qq-sp3", SplashAD(container.context, "qq-sp3", null, 0), container)
        ZxSDK.showTargetAndBidding(container.context as Activity, "sp3", "splash", container, SplashRecorder())
        assertFalse(qq.isPreResReady("splash", "qq-sp3"))
        assertTrue(ks.isPreResReady("splash", "5002"))
        assertEquals(2500, SPHelper.get(StrategyHelper.LAST_WIN_PRICE + "splash", -1))
    }

    private fun ksAd(ecpm: Int, view: View) = object : KsSplashScreenAd {
        override fun getECPM() = ecpm
        override fun setBidEcpm(ecpm: Int) {}
        override fun reportAdExposureFailed(reason: Int, info: AdExposureFailedReason?) {}
        override fun getView(context: Context?, listener: KsSplashScreenAd.SplashScreenAdInteractionListener?) = view
    }

    private class SplashRecorder : BaseZxSplashListener() {
        val preloadFailed = mutableListOf<String>()
        val showFailed = mutableListOf<String>()
        val errors = mutableListOf<String>()
        override fun onPreLoadNoAD(m: BaseLeagueMember<*, *, *, *>, e: ZxError, adInfo: AdInfo) {
            preloadFailed += m.name
            super.onPreLoadNoAD(m, e, adInfo)
        }
        override fun onNoAD(m: BaseLeagueMember<*, *, *, *>, e: ZxError, adInfo: AdInfo) {
            showFailed += m.name
            super.onNoAD(m, e, adInfo)
        }
        override fun onNoAD(adError: ZxError) { errors += adError.errorCode }
        override fun onPreloading() {}
        override fun onLoaded() {}
        override fun onPreLoadNoAD(adError: ZxError) {}
        override fun onADExposure() {}
        override fun onADTick(millisUntilFinished: Long) {}
        override fun onADClicked() {}
        override fun onADDismissed() {}
        override fun onADLoaded(expireTimestamp: Long) {}
        override fun onADPresent() {}
        override fun onDownloadTipsDialogShow() {}
        override fun onDownloadTipsDialogDismiss() {}
        override fun onDownloadTipsDialogCancel() {}
    }

    private class RewardRecorder : BaseZxRewardListener() {
        val showFailed = mutableListOf<String>()
        val errors = mutableListOf<String>()
        override fun onNoAD(m: BaseLeagueMember<*, *, *, *>, e: ZxError, adInfo: AdInfo) {
            showFailed += m.name
            super.onNoAD(m, e, adInfo)
        }
        override fun onNoAD(adError: ZxError) { errors += adError.errorCode }
        override fun onPreloading() {}
        override fun onLoaded() {}
        override fun onADLoad() {}
        override fun onVideoCached() {}
        override fun onVideoComplete() {}
        override fun onADClick() {}
        override fun onReward(map: MutableMap<String, Any>) {}
        override fun onADExpose() {}
        override fun onAdSkip(pos: Float) {}
        override fun onADClose() {}
        override fun onVideoPlayError(adError: ZxError) {}
        override fun onPreLoadADError(adError: ZxError) {}
        override fun onRewardStepVerify(rewardAmount: Int, rewardActionStep: Int) {}
    }
}
