package com.cyratia.tanjuhui.server

import com.cyratia.utilsbox.Response
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.OnGetMyInformation
import com.cyratia.utilsbox.http.HttpUtil
import com.cyratia.utilsbox.model.LogoInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call

/** The replacement backend's rules, through HTTP with the app's own signing HttpUtil. */
@RunWith(RobolectricTestRunner::class)
class FakeServerTest {
    private lateinit var server: FakeServer
    private lateinit var url: String
    private var token = ""
    private val api get() = HttpUtil.api

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port. The app id and secret must match those given to
        // HttpUtil.init.
        server = FakeServer.start(0, "app1", "sec1")
        url = "http://127.0.0.1:${server.port}/"
        // The token getter reads the test's field on every call, so assigning token switches the
        // session.
        GetMyInformationBox.addInterface(object : OnGetMyInformation {
            override val version = "1.2.0"
            override val id = ""
            override val token get() = this@FakeServerTest.token
            override val uId = ""
            override val appId = ""
            override val isLogo = false
            override val logoInfo: LogoInfo? = null
        })
        HttpUtil.init(url, "app1", "sec1")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The call is synchronous. Every answer here is expected to carry a body.
     */
    private fun <T> Call<Response<T>>.go(): Response<T> = execute().body()!!
    /**
     * The type picks the code's purpose: 1 is login, 2 is pay password, 3 is cancellation.
     */
    private fun code(mobile: String, type: String): String = api.sendLoginCode(mobile, type).go().let { server.lastCode(mobile)!! }
    /**
     * Always returns six digits that differ from the real code.
     */
    private fun wrong(code: String) = if (code == "111111") "222222" else "111111"
    /**
     * Keeps the issued jwt token so later calls run as this user.
     */
    private fun login(mobile: String) = api.logIn(mobile, code(mobile, "1")).go().data!!.also { token = it.jwt_token }

    @Test
    fun signatureIsCheckedAndLoginIsNeeded() {
        // Splash image URLs come back absolute, on this server's address.
        assertTrue(api.indexInfo("").go().data!!.splash[0].startsWith(url))
        HttpUtil.init(url, "app1", "another secret")
        // A wrong secret gives 1002. No login, or an unknown token, gives 1000.
        assertEquals(1002, api.indexInfo("").go().code)
        HttpUtil.init(url, "app1", "sec1")
        assertEquals(1000, api.getUserInfo("").go().code)
        token = "unknown"
        assertEquals(1000, api.havePayPwd("").go().code)
    }

    @Test
    fun loginCodeIsCheckedUsedOnceAndDestroyRemovesTheUser() {
        val mobile = "13900000001"
        val code = code(mobile, "1")
        assertEquals("验证码错误", api.logIn(mobile, wrong(code)).go().msg)
        token = api.logIn(mobile, code).go().data!!.jwt_token
        // A code works once: reusing it gives 3000.
        assertEquals(3000, api.logIn(mobile, code).go().code)
        assertEquals(mobile, api.getUserInfo("").go().data!!.mobile)

        // A login-type code is refused for cancellation (3000). A cancellation-type code is
        // accepted (2000).
        assertEquals(3000, api.destroyAccount(code(mobile, "1")).go().code)
        assertEquals(2000, api.destroyAccount(code(mobile, "3")).go().code)
        assertEquals(1000, api.getUserInfo("").go().code)
        // A cancelled number cannot log in again.
        assertEquals("该手机号已注销", api.logIn(mobile, code(mobile, "1")).go().msg)
    }

    @Test
    fun payPasswordAndBalanceGuardPaymentAndTransfer() {
        val mobile = "13900000002"
        login(mobile)
        // Step totals are cumulative: 5000 gives 5 coins, and 5500 is refused because 6000 has not
        // been reached.
        assertEquals(5, api.exchangeCoin("5000", "dev").go().data!!.total_exchange_coin)
        assertEquals("满6000步继续领取", api.exchangeCoin("5500", "dev").go().msg)
        assertEquals("请先设置支付密码", api.paymentByCoin("T20240001", "123456").go().msg)
        assertEquals("验证码错误", api.updatePayPwd("123456", "123456", wrong(code(mobile, "2"))).go().msg)
        assertEquals(2000, api.updatePayPwd("123456", "123456", code(mobile, "2")).go().code)
        assertEquals(1, api.havePayPwd("").go().data!!.havePayPwd)
        // The wrong password is reported before the balance is checked.
        assertEquals("支付密码错误", api.paymentByCoin("T20240001", "654321").go().msg)
        assertEquals("余额不足", api.paymentByCoin("T20240001", "123456").go().msg)

        api.exchangeCoin("9000", "dev").go()
        assertEquals(2000, api.paymentByCoin("T20240001", "123456").go().code)
        assertTrue(api.tradePaySuccess("T20240001").go().data!!.pay_success)
        assertEquals("订单已支付", api.paymentByCoin("T20240001", "123456").go().msg)
        assertEquals(2000, api.payment("T20240003", "0").go().code)
        // A payment with 0 is accepted but the order is not marked paid.
        assertEquals(false, api.tradePaySuccess("T20240003").go().data!!.pay_success)
        api.getUserInfo("").go().data!!.let { assertEquals("1" to "1", it.coin to it.ticket) }

        api.onAdVideoComplete("").go()
        assertEquals(2000, api.claimQuotaTask("1").go().code)
        // The quota task follows a watched ad and can be claimed once per day.
        assertEquals("今日已领取", api.claimQuotaTask("1").go().msg)
        assertEquals("余额不足", api.ticketConvert("123456", "1", "0").go().msg)
        // 1 exceeds the balance and 0.5 does not. Afterwards the stock reads 0 and the ticket 0.5,
        // so converting 0.5 with 1 fails.
        assertEquals(2000, api.ticketConvert("123456", "0.5", "0").go().code)
        api.getTicketStockDetail().go().data!!.let { assertEquals("0" to "0.5", it.ticket_stock to it.carbon_ticket) }
        assertEquals("余额不足", api.ticketConvert("123456", "0.5", "1").go().msg)
    }

    @Test
    fun tasksReturnAfterTheDaysAdsAndGatesAskForVerification() {
        val mobile = "13900000004"
        login(mobile)
        api.exchangeCoin("5000", "dev").go()
        // A gate maps a path to a requirement. With auth, fetchTask answers 4000 until an ID card
        // is bound.
        server.gates["/api/task/fetchTask"] = "auth"
        assertEquals(4000, api.fetchTask("1").go().code)
        api.bindIdCard("110101199001011234", "张三").go()
        assertEquals(1, api.fetchTask("1").go().data!!.task_ing.size)
        assertEquals("余额不足", api.fetchTask("1").go().msg)

        // The first two ads return nothing. The third returns an amount of 2 and completes the
        // task.
        repeat(2) { assertTrue(api.onAdVideoComplete("").go().data!!.isEmpty()) }
        assertEquals("2", api.onAdVideoComplete("").go().data!!.single().amount)
        api.taskInfo("").go().data!!.let {
            assertTrue(it.is_complete_task)
            assertEquals(4.0, it.remain_return, 0.0)
        }
        repeat(2) { api.onAdVideoComplete("").go() }
        // Ads beyond that make codeCheck answer 4050.
        assertEquals(4050, api.codeCheck().go().code)
    }

    @Test
    fun recordsPageNewestFirst() {
        login("13900000003")
        listOf("1000", "2000", "3000").forEach { api.exchangeCoin(it, "dev").go() }
        // Three records at two per page: page 1 holds the newest two, page 2 the oldest, and page
        // 3 is empty.
        assertEquals(listOf("2", "1"), api.coinRecord(1, 2).go().data!!.map { it.last_amount })
        assertEquals(listOf("0"), api.coinRecord(2, 2).go().data!!.map { it.last_amount })
        assertTrue(api.coinRecord(3, 2).go().data!!.isEmpty())

        login("13800000001")
        // Invitees come back newest first.
        assertEquals(listOf("138****0003", "138****0002"), api.userInviteList(1, 20).go().data!!.map { it.mobile })
        assertTrue(api.userInviteList(2, 20).go().data!!.isEmpty())
    }
}
