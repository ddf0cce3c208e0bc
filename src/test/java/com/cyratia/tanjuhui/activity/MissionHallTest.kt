package com.cyratia.tanjuhui.activity

import android.app.Dialog
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.TaskAdListener
import app.core.AppConfigStore
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.loadIndexInfo
import com.cyratia.tanjuhui.AppTestSupport.logIn
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.ad.RewardVideoActivity
import com.cyratia.tanjuhui.fragment.DailyTasksFragment
import com.cyratia.tanjuhui.model.TaskCaptcha
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.getid.HttpCodeWork
import com.cyratia.utilsbox.http.HttpUtil
import com.zx.sdk.ZxTestConfig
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate

/** The task hall's four flows through the real screens, against the replacement backend; ads never fill. */
@RunWith(RobolectricTestRunner::class)
class MissionHallTest {
    /**
     * Built in setUp() rather than at construction, so lateinit.
     */
    private lateinit var server: FakeServer
    private lateinit var user: FakeServer.User

    @Before
    fun setUp() {
        server = startServer()
        user = logIn(server, "13900000001")
        // The index data has to be in AppConfigStore before any screen opens, because the captcha
        // test reads its threshold there.
        loadIndexInfo()
        // 100 coin covers the redemption task, which costs 5 and leaves 95.
        user.balance["coin"] = BigDecimal(100)
        // the reward slot's league members are stand-ins: each answers "no ad", then the SDK gives its final no-ad
        ZxTestConfig.use("""{"position":{"${app.getString(R.string.reward_ad_id)}":{
            "target":[{"league":"beizi","mapAppid":"bz","mapPid":"bz-rw"},{"league":"jiaji","mapAppid":"jj","mapPid":"jj-rw"}],
            "ground":[{"league":"mtg","mapAppid":"m@@k","mapPid":"p@@u"}]}}}""")
    }

    @After
    fun tearDown() = server.stop()

    private fun watched(times: Int) {
        // adDay is dated today, so adTimes shows as today's progress, as in (1/3) below.
        user.adDay = LocalDate.now().toString()
        user.adTimes = times
    }

    private fun hall(): ActivityController<MissionHallActivity> = Robolectric.buildActivity(MissionHallActivity::class.java).setup()

    private fun RecyclerView.row(i: Int): View {
        // Idles 50 ms so pending layout work runs and the row's view holder exists. The !! fails
        // the test if the row is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun daily(hall: MissionHallActivity) = hall.supportFragmentManager.findFragmentByTag("daily") as DailyTasksFragment

    private fun tap(hall: MissionHallActivity, id: Int) {
        hall.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun redemptionTaskTakenShowsInTheRunningList() {
        val hall = hall().get()
        val list = hall.findViewById<View>(R.id.fragment).findViewById<RecyclerView>(R.id.recycler)
        waitUntil("task list") { list.adapter!!.itemCount == 2 }
        assertEquals("(0/3)", hall.findViewById<TextView>(R.id.tx_task_p).text.toString())
        assertEquals("初级任务", text(list.row(0), R.id.textView7))

        list.row(0).findViewById<View>(R.id.ll_task).performClick()
        waitUntil("task taken") { daily(hall).tasking?.size == 1 }
        // compareTo, since BigDecimal.equals also compares scale: 95 and 95.00 would differ.
        assertEquals(0, BigDecimal(95).compareTo(user.balance["coin"]))
        assertEquals("1个", text(list.row(0), R.id.tv_num))

        tap(hall, R.id.in_task)
        // Built from the intent the hall sent, so InTaskActivity gets the same extras.
        val running = Robolectric.buildActivity(InTaskActivity::class.java, shadowOf(hall).nextStartedActivity).setup().get()
        val rows = running.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals("进行中", text(rows.row(0), R.id.tv_status))
        assertEquals("3天", text(rows.row(0), R.id.textView6))
    }

    @Test
    fun watchWithoutAnAdRunsTheCountdownAndCountsTheVideo() {
        // Takes a task through the API before the hall opens, so tasking holds one entry.
        HttpUtil.api.fetchTask("1").execute()
        // A disclaimer count of 0 makes the confirm dialog appear before the ad. The later tests
        // set 1 and a recent time, and no dialog appears there.
        app.sharedPreUtils.setTaskDisclaimerTimes(0)
        val hall = hall().get()
        waitUntil("task info") { daily(hall).tasking?.size == 1 }

        tap(hall, R.id.watch_now)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(hall).nextStartedActivity
        assertEquals(RewardVideoActivity::class.java.name, started.component!!.className)
        // No second start: the failing members and the final no-ad open a single fallback.
        assertNull("one fallback for the failing members and the final no-ad", shadowOf(hall).nextStartedActivity)
        assertFalse(TaskAdListener.isBusy())

        val video = Robolectric.buildActivity(RewardVideoActivity::class.java, started).setup().get()
        // One second short of SECONDS, the view is not counted yet. Two more seconds pass its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(RewardVideoActivity.SECONDS - 1L))
        assertEquals(0, user.adTimes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil("progress") { hall.findViewById<TextView>(R.id.tx_task_p).text.toString() == "(1/3)" }
        assertEquals(1, user.adTimes)
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.close).visibility)
    }

    @Test
    fun secondTapWhileAnAdRunsStartsNothing() {
        HttpUtil.api.fetchTask("1").execute()
        app.sharedPreUtils.setTaskDisclaimerTimes(1)
        app.sharedPreUtils.setLastTaskDisclaimerTime(System.currentTimeMillis())
        val hall = hall().get()
        waitUntil("task info") { daily(hall).tasking?.size == 1 }

        // Creating this listener marks an ad as running, so the tap starts nothing until
        // onADClose.
        val showing = TaskAdListener(daily(hall), false)
        tap(hall, R.id.watch_now)
        assertNull(shadowOf(hall).nextStartedActivity)

        showing.onADClose()
        tap(hall, R.id.watch_now)
        assertEquals(RewardVideoActivity::class.java.name, shadowOf(hall).nextStartedActivity.component!!.className)
    }

    @Test
    fun valueAddedQuotaTaskClaimedOnceItsAdsAreWatchedAndReloadedWhenShownAgain() {
        // One ad watched gives the quota task 1/3 progress, so it stays pending.
        watched(1)
        val hall = hall().get()
        tap(hall, R.id.rt2)
        val claimable = hall.findViewById<RecyclerView>(R.id.peiERecyclerC)
        val pending = hall.findViewById<RecyclerView>(R.id.peiERecycler)
        waitUntil("quota tasks") { claimable.adapter!!.itemCount == 1 && pending.adapter!!.itemCount == 1 }
        assertEquals("未完成(1/3)", text(pending.row(0), R.id.task_status_desc))
        assertEquals("领取", text(claimable.row(0), R.id.claim))

        claimable.row(0).findViewById<View>(R.id.claim).performClick()
        waitUntil("claimed") { text(claimable.row(0), R.id.claim) == "已领取" }
        // The claim adds 0.5 to ticket_stock.
        assertEquals(0, BigDecimal("0.5").compareTo(user.balance["ticket_stock"]))

        tap(hall, R.id.rt1)
        watched(2) // an ad watched on the daily tab meanwhile: the tab shown again shows the new progress
        tap(hall, R.id.rt2)
        waitUntil("the new progress") { text(pending.row(0), R.id.task_status_desc) == "未完成(2/3)" }
    }

    @Test
    fun adGameClaimShowsTheGameAccount() {
        val hall = hall().get()
        tap(hall, R.id.rbRight)
        // The quota fragment is found by its tag, like "daily".
        val games = hall.supportFragmentManager.findFragmentByTag("quota")!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        waitUntil("games") { games.adapter!!.itemCount == 2 }
        assertEquals("领取", text(games.row(0), R.id.tv_jx))

        games.row(0).findViewById<View>(R.id.tv_jx).performClick()
        waitUntil("game claimed") { text(games.row(0), R.id.tv_jx) == "做任务" }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The game account shown is the user's mobile number.
        assertEquals(user.mobile, text(dialog.window!!.decorView, R.id.tv1))
        assertEquals("tjh123456", text(dialog.window!!.decorView, R.id.tv2))
        dialog.findViewById<View>(R.id.btn_copy_2).performClick() // the password's 复制
        assertEquals("tjh123456", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun captchaAskedByTheServerIsRefusedAndTheAdIsNotCounted() {
        HttpUtil.api.fetchTask("1").execute()
        // The watched count equals the config's threshold, so the next ad makes the server ask for
        // a captcha with code 4050.
        watched(AppConfigStore.indexInfo!!.config.taskTouchJiyanVerifyAdNumber)
        app.sharedPreUtils.setTaskDisclaimerTimes(1)
        app.sharedPreUtils.setLastTaskDisclaimerTime(System.currentTimeMillis())
        val hall = hall().get()
        // registered as MainActivity registers its HttpCodeWork
        var asked = ""
        // Set after the hall is built and before the tap, so the server's 4050 reaches this
        // handler.
        GetMyInformationBox.setCodeWorK(object : HttpCodeWork {
            override fun doWork(code: String, data: String) {
                asked = code
                if (code == "4050") TaskCaptcha.verify(hall, data)
            }
        })
        waitUntil("task info") { daily(hall).tasking?.size == 1 }

        tap(hall, R.id.watch_now)
        waitUntil("captcha") { asked == "4050" }
        assertNull(shadowOf(hall).nextStartedActivity)
        assertFalse(user.captchaPassed)
        // adTimes is unchanged, so an ad behind a refused captcha is not counted.
        assertEquals(AppConfigStore.indexInfo!!.config.taskTouchJiyanVerifyAdNumber, user.adTimes)
    }
}
