package com.cyratia.tanjuhui

import android.view.View
import app.core.AppConfigStore
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.loadIndexInfo
import com.cyratia.tanjuhui.AppTestSupport.logIn
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.texts
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.activity.UserEditActivity
import com.cyratia.tanjuhui.activity.login.LogOnActivity
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.utilsbox.getid.GetMyInformationBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 13: the server's gate codes reach MainActivity's HttpCodeWork, through the home tab's recycling entry. */
@RunWith(RobolectricTestRunner::class)
class GatesTest {
    private lateinit var server: FakeServer
    private lateinit var main: MainActivity

    @Before
    fun start() {
        server = startServer()
        // Each test starts with no recycling URL in either store.
        AppConfigStore.setRecyclingUrl(null)
        app.sharedPreUtils.setRecycling("")
    }

    @After
    fun stop() = server.stop()

    private fun openMain(mobile: String) {
        loadIndexInfo()
        logIn(server, mobile)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home tab is built asynchronously. Tapping before R.id.recycling exists would throw
        // on the null view.
        waitUntil("the home tab") { main.findViewById<View>(R.id.recycling) != null }
    }

    private fun tapRecycling() = main.findViewById<View>(R.id.recycling).performClick()

    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).contains(text) } == true

    @Test
    fun realNameCodeShowsTheTipWhoseConfirmOpensTheRealNamePage() {
        // The server answers the recycling request with the real-name gate code.
        server.gates["/api/index/recycleUrl"] = "auth"
        openMain("13900000001")
        tapRecycling()
        waitUntil("the real-name tip") { dialogShows(app.getString(R.string.real_name_tip)) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        // The confirm starts the page directly, so no wait is needed before reading the started
        // activity.
        assertEquals(UserEditActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun faceCodeShowsTheFaceTipThenTheVerificationFailsAsTheStandInAnswers() {
        server.gates["/api/index/recycleUrl"] = "face"
        openMain("13900000002")
        tapRecycling()
        waitUntil("the face tip") { dialogShows(app.getString(R.string.face_verify_tip)) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        waitUntil("the failed verification") { dialogShows("认证不通过") }
        // The server recorded no face verification for this user.
        assertFalse(server.user("13900000002")!!.face)
    }

    @Test
    fun invalidTokenLogsOutAndTheLoginScreenIsNext() {
        openMain("13900000003")
        // An empty server-side token makes the server reject the token the app still holds.
        server.user("13900000003")!!.token = "" // the server forgets the session the app holds
        tapRecycling()
        waitUntil("the logout") { !GetMyInformationBox.isLogo }
        assertNull(GetMyInformationBox.logoInfo)
        // Once logged out, the same tap starts the login screen instead of making a request.
        tapRecycling()
        assertEquals(LogOnActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
