package com.geetest.onepassv2

import android.os.SystemClock
import com.geetest.onelogin.j.AppContextHelper
import com.geetest.onepassv2.cache.NumberCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NumberCacheTest {

    private val blobKey = "0123456789abcdef0123456789ABCDEF"

    @Test
    fun numbersAreReadBackNewestFirstAfterARestart() {
        AppContextHelper.setContext(RuntimeEnvironment.getApplication())
        val numbers = (0..5).map { "1380013800$it" }
        numbers.forEach {
            // SystemClock.sleep moves Robolectric's clock, giving each number its own time so
            // newest-first order is fixed.
            SystemClock.sleep(10)
            NumberCache.getInstance().cacheNumber(blobKey, it)
        }
        // "bad" is not kept: the latest stays 13800138005 and the search below finds only the six
        // numbers.
        NumberCache.getInstance().cacheNumber(blobKey, "bad")
        assertEquals("13800138005", NumberCache.getInstance().latestNumber)

        // a new process: the cache starts again from its database
        NumberCache::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

        // An empty query matches every number; "38003" matches by substring.
        assertEquals(numbers.reversed(), NumberCache.getInstance().searchNumbers(""))
        assertEquals(listOf("13800138003"), NumberCache.getInstance().searchNumbers("38003"))
    }
}
