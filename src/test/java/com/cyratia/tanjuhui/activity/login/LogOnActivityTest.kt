package com.cyratia.tanjuhui.activity.login

import android.widget.EditText
import com.cyratia.tanjuhui.AppTestSupport.startApp
import com.cyratia.tanjuhui.AppTestSupport.toast
import com.cyratia.tanjuhui.AppTestSupport.views
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.LogOnInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 7: LogOnActivity's SMS code login against the replacement backend, its refusals, one-click login. */
@RunWith(RobolectricTestRunner::class)
class LogOnActivityTest {
    private val mobile = "13700000001"
    private lateinit var server: FakeServer
    private lateinit var screen: LogOnActivity

    @Before
    fun open() {
        server = startApp()
        screen = Robolectric.buildActivity(LogOnActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    /** The number (0) and code (1) fields. */
    private fun type(field: Int, text: String) = views(screen.mBinding.root, EditText::class.java)[field].setText(text)

    @Test
    fun smsCodeLogsInStoresTheUserTellsTheListenersAndCloses() {
        var told = false
        // Records whether login listeners were told.
        val listener = object : LogOnInterface {
            override fun logOn() {
                told = true
            }
        }
        GetMyInformationBox.addLogOnInterface(listener)
        try {
            type(0, mobile)
            screen.mBinding.sendCode.performClick()
            waitUntil("the code and the countdown") {
                // The countdown text ends in s重发 once the send succeeds. The server-side code must
                // exist as well.
                server.lastCode(mobile) != null && screen.mBinding.sendCode.text.endsWith("s重发")
            }
            type(1, server.lastCode(mobile)!!)
            // The agreement box must be ticked, or the login is refused before any request.
            screen.mBinding.check.performClick()
            screen.mBinding.logOn.performClick()
            waitUntil("the screen to close") { screen.isFinishing }
        } finally {
            // Removed in finally so a failing test does not leave the listener registered on the
            // shared GetMyInformationBox.
            GetMyInformationBox.removeLogOnInterface(listener)
        }
        assertTrue(told)
        assertEquals(mobile, GetMyInformationBox.logoInfo!!.mobile)
        // The stored token is the one the server issued for this user.
        assertEquals(server.user(mobile)!!.token, GetMyInformationBox.token)
    }

    @Test
    fun emptyFieldsUntickedAgreementAndAWrongCodeAreRefused() {
        // With no number typed, the send is refused and no code goes out.
        screen.mBinding.sendCode.performClick()
        waitUntil("the empty number's refusal") { toast() == "手机号格式错误" }
        screen.mBinding.logOn.performClick()
        // Asserted at once, so these checks run on the screen: the agreement first, then the empty
        // fields, and only then the server.
        assertEquals("请阅读并同意《隐私政策》与《用户协议》 ", toast())
        screen.mBinding.check.performClick()
        screen.mBinding.logOn.performClick()
        assertEquals("凭证码或账号不能为空", toast())
        type(0, mobile)
        type(1, "000000")
        screen.mBinding.logOn.performClick()
        waitUntil("the server's message") { toast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        assertFalse(GetMyInformationBox.isLogo)
    }

    @Test
    fun oneClickLoginIsUnavailableSoTheSmsLoginStays() {
        screen.mBinding.logOnChange.performClick()
        // One-click login finds no number under test. The SMS form stays and nobody is logged in.
        assertEquals("没有识别到手机号", toast())
        assertFalse(screen.isFinishing)
        assertTrue(screen.mBinding.sendCode.isShown)
        assertFalse(GetMyInformationBox.isLogo)
    }
}
