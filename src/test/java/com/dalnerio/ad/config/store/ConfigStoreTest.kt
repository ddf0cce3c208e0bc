package com.dalnerio.ad.config.store

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dalnerio.JgAds
import com.dalnerio.config.DalneRioInitConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {

    /**
     * A shared singleton. Its data lives in SharedPreferences, which start empty for each test.
     */
    private val store = ConfigStore.getInstance()
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // The app id set here scopes which cached config the store reads.
        JgAds.getInstance().init(context, DalneRioInitConfig.Builder().appId("app1").build())
    }

    @Test
    fun savedConfigIsCachedEncryptedPerAppAndReadBack() {
        assertFalse(store.hasConfig())
        store.saveConfig(JSONObject("""{"appId":"app1","token":"t0k3n","status":1}"""), "seed")
        // The cache key ends with the app id.
        val cached = context.getSharedPreferences("com.dalnerio.sp.data", Context.MODE_PRIVATE)
            .getString("DALNERIO_SP_AD_INIT_DATA_app1", null)!!
        // The token never appears as plain text in the cached value.
        assertFalse(cached.contains("t0k3n"))
        assertTrue(store.hasConfig())
        assertEquals("t0k3n", store.readConfig().getString("token"))

        JgAds.getInstance().init(context, DalneRioInitConfig.Builder().appId("app2").build())
        // Under another app id, app1's config is not returned.
        assertNull(store.readConfig())
    }

    @Test
    fun clearingTheConfigDropsItAndTheTag() {
        store.saveTag("v7")
        store.saveConfig(JSONObject("""{"appId":"app1","token":"t"}"""), "seed")
        store.clearConfig()
        assertFalse(store.hasConfig())
        // Clearing also drops the saved tag.
        assertNull(store.readTag())
    }

    @Test
    fun pauseStateFollowsTheCachedConfigAndPauseToTime() {
        val pause = PauseController.getInstance()
        pause.setPause(0, "")
        assertTrue(pause.isPaused()) // no cached config yet
        store.saveConfig(JSONObject("""{"appId":"app1","token":"t"}"""), "seed")
        assertFalse(pause.isPaused())
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // With status 0, a time an hour ahead reads as not paused and one an hour past as paused.
        // The time must use this format in local time.
        pause.setPause(0, format.format(Date(System.currentTimeMillis() + 3_600_000)))
        assertFalse(pause.isPaused())
        pause.setPause(0, format.format(Date(System.currentTimeMillis() - 3_600_000)))
        assertTrue(pause.isPaused())
        // Status 1 pauses with no time given.
        pause.setPause(1, "")
        assertTrue(pause.isPaused())
    }
}
