package com.cyratia.tanjuhui.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.logIn
import com.cyratia.tanjuhui.AppTestSupport.loginListeners
import com.cyratia.tanjuhui.AppTestSupport.networkIdle
import com.cyratia.tanjuhui.AppTestSupport.startApp
import com.cyratia.tanjuhui.AppTestSupport.texts
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.MainActivity
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.activity.CVoteDetailActivity
import com.cyratia.tanjuhui.activity.InviteDetailActivity
import com.cyratia.tanjuhui.activity.PropertyDetailActivity
import com.cyratia.tanjuhui.activity.SettingActivity
import com.cyratia.tanjuhui.activity.WarehouseActivity
import com.cyratia.tanjuhui.activity.login.LogOnActivity
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.utilsbox.getid.GetMyInformationBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 9: the "me" tab logged out and in, and the logout from its settings. */
@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {
    private val mobile = "13700000002"
    private lateinit var server: FakeServer
    private lateinit var host: AppCompatActivity
    private lateinit var tab: UserFragment

    @Before
    fun start() {
        server = startApp()
    }

    @After
    fun stop() = server.stop()

    private fun openTab() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        tab = UserFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
    }

    private fun rows() = with(tab.mBinding) { mapOf(voteDetail to CVoteDetailActivity::class.java,
        propertyDetail to PropertyDetailActivity::class.java, warehouse to WarehouseActivity::class.java, inviteFriend to InviteDetailActivity::class.java) }

    @Test
    fun loggedOutTheTabOffersLogInWhichOpensTheLoginScreen() {
        openTab()
        waitUntil("the tab") { tab.mBinding.goToLogin.isShown }
        assertFalse(tab.mBinding.name.isShown)
        tab.mBinding.goToLogin.performClick()
        assertEquals(LogOnActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        for (row in rows().keys + tab.mBinding.setting) { // the rows behind the login check open the login screen too
            row.performClick()
            assertEquals(LogOnActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aTabWhoseViewIsGoneIsNoLongerToldOfLogOnsOrLogOutsNorTouchedByItsLastLoad() {
        logIn(server, mobile)
        openTab() // its user load is on the way
        host.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        waitUntil("the load's answer") { networkIdle() }
        shadowOf(Looper.getMainLooper()).idle()
        for (name in listOf("logOnList", "logOutList")) {
            assertFalse(name, loginListeners(name).contains(tab))
        }
    }

    @Test
    fun loggedInTheTabShowsTheServersUserAndTheSettingsLogoutEmptiesIt() {
        logIn(server, mobile)
        server.user(mobile)!!.nickname = "小绿" // changed since the login: the tab reads getInfo
        openTab()
        waitUntil("the user") { tab.mBinding.name.text.toString() == "小绿" }
        assertEquals("137****0002", tab.mBinding.phone.text.toString())
        assertFalse(tab.mBinding.goToLogin.isShown)
        assertTrue(texts(tab.mBinding.root).containsAll(listOf("0", "碳总值", "碳票", "碳积分")))
        for ((row, screen) in rows()) {
            row.performClick()
            assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }

        tab.mBinding.setting.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, next.component!!.className)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, next).setup().get()
        settings.findViewById<View>(R.id.sure_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        assertTrue(settings.isFinishing)
        assertFalse(GetMyInformationBox.isLogo)
        assertNull(app.logoInfo)
        waitUntil("the logged-out tab") { tab.mBinding.goToLogin.isShown }
        assertEquals("", tab.mBinding.name.text.toString())
    }

    @Test
    fun theTabShownByMainRefreshesWhenMainComesBack() {
        logIn(server, mobile)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.myself_btn_group).performClick()
        waitUntil("the tab") { main.get().supportFragmentManager.findFragmentByTag("page3") != null }
        tab = main.get().supportFragmentManager.findFragmentByTag("page3") as UserFragment
        waitUntil("the user, both first loads answered") { networkIdle() && tab.mBinding.name.text.toString() == "用户0002" }
        server.user(mobile)!!.nickname = "小绿" // as UserEditActivity changes it
        main.pause().stop().restart().start().resume()
        waitUntil("the new nickname") { tab.mBinding.name.text.toString() == "小绿" }
    }
}
