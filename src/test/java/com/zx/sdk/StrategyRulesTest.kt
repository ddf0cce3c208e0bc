package com.zx.sdk

import com.google.gson.Gson
import com.zx.sdk.model.AdInfo
import com.zx.sdk.model.ReadyAdPosition
import com.zx.sdk.util.LeagueMemberHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StrategyRulesTest {

    private fun ad(league: String, pid: String, price: Int): AdInfo =
        Gson().fromJson("""{"league":"$league","mapAppid":"app","mapPid":"$pid","targetPrice":$price}""", AdInfo::class.java)

    @Test
    fun noFillFreezesThePidLongerEachTimeUntilTheMaximumClearsIt() {
        // The first no-fill freezes 1800 s, the second 1800 × 2 = 3600; the third would pass
        // maxFrozenHour 1 (3600 s), so the freeze and the last no-fill time are cleared.
        ZxTestConfig.use("""{"frozenSec":"1800","frozenFactor":"2","maxFrozenHour":"1","position":{}}""")
        StrategyHelper.onFillError("app", "p1")
        assertEquals(1800, StrategyHelper.getFrozenSec("app", "p1"))
        assertTrue(StrategyHelper.getLastUnFillTime("app", "p1") > 0)
        StrategyHelper.onFillError("app", "p1")
        assertEquals(3600, StrategyHelper.getFrozenSec("app", "p1"))
        StrategyHelper.onFillError("app", "p1")
        assertEquals(0, StrategyHelper.getFrozenSec("app", "p1"))
        assertEquals(0L, StrategyHelper.getLastUnFillTime("app", "p1"))
    }

    @Test
    fun preloadIsSkippedOnlyWhenTheAdIsPricedAboveTheLastWinAndFrozen() {
        ZxTestConfig.use("""{"rewardPidIgnorePrice":"5","position":{}}""")
        val qq = LeagueMemberHelper.getLeagueMember("qq")
        val dear = ad("qq", "dear", 20)
        val cheap = ad("qq", "cheap", 12)
        // With no saved win price nothing counts as too high.
        assertFalse(StrategyHelper.isPriceTooHigh("reward", 2000, qq, "app", "dear")) // no win price yet
        StrategyHelper.saveLastWinPrice("reward", 1000, "rw")
        StrategyHelper.onFillError("app", "dear")
        StrategyHelper.onFillError("app", "cheap")
        // Both pids are frozen; only dear at 20 is filtered against the last win of 1000 with
        // rewardPidIgnorePrice 5, and a fill unfreezes it.
        assertTrue(StrategyHelper.isFilterPreload("reward", dear, qq))
        assertFalse(StrategyHelper.isFilterPreload("reward", cheap, qq))
        StrategyHelper.onFilledSuc("app", "dear")
        assertFalse(StrategyHelper.isFilterPreload("reward", dear, qq))
    }

    @Test
    fun readyAdsSortByPriceHighestFirstAndTiesKeepTheirOrder() {
        val first = ReadyAdPosition.of(ad("qq", "a", 0), 300)
        val second = ReadyAdPosition.of(ad("ks", "b", 0), 300)
        val top = ReadyAdPosition.of(ad("bd", "c", 0), 900)
        val low = ReadyAdPosition.of(ad("sig", "d", 0), 100)
        val ready = arrayListOf(low, first, top, second)
        // List.sort is stable, so first and second, equal at 300 and comparing as 0, keep their
        // order.
        ready.sort()
        assertEquals(listOf(top, first, second, low), ready)
        assertEquals(0, first.compareTo(second))
    }
}
