package com.cyratia.tanjuhui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.tanjuhui.AppTestSupport.logIn
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// the record lists: 20 a page, newest first, each screen on its own ledger
@RunWith(RobolectricTestRunner::class)
class RecordScreensTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    /**
     * amount and type_text carry i, so each row shows which record it is.
     */
    private fun record(i: Int) = mutableMapOf<String, Any>("id" to i, "uid" to 1, "type" to "步数兑换", "type_text" to "步数兑换$i",
        "symbol" to "+", "amount" to "$i", "last_amount" to "0", "foreign_id" to 0, "create_time" to "2026-12-01 08:00:00")

    private fun RecyclerView.firstRow(id: Int): String {
        // Measured and laid out at 1000 by 5000 by hand, so the first child exists before it is
        // read.
        measure(0, 0); layout(0, 0, 1000, 5000)
        return getChildAt(0).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun pagesOnLoadMoreAndStartsOverOnRefreshAsOftenAsPulled() {
        val coins = logIn(server, "13800000011").records.getOrPut("coin") { mutableListOf() }
        (1..25).forEach { coins.add(0, record(it)) }
        val activity = Robolectric.buildActivity(PointsDetailsActivity::class.java).setup().get()
        val recycler = activity.mBinding.recycler
        val smart = activity.mBinding.smartLayout
        fun pulled(pull: () -> Boolean, rows: Int) {
            assertTrue(pull())
            waitUntil("$rows rows, the pull finished") { recycler.adapter!!.itemCount == rows && smart.state == RefreshState.None }
        }
        waitUntil { recycler.adapter!!.itemCount == 20 }
        assertEquals("步数兑换25", recycler.firstRow(R.id.title))
        assertEquals("+25", recycler.firstRow(R.id.tv_num))

        // 25 rows: the first page of 20 plus the remaining 5.
        pulled(smart::autoLoadMore, 25)
        coins.add(0, record(26))
        pulled(smart::autoRefresh, 20) // a footer finishes the load-more: the refresh is not blocked
        assertEquals("步数兑换26", recycler.firstRow(R.id.title))
        // 26 rows: the refreshed page of 20 plus 6 more.
        pulled(smart::autoLoadMore, 26)
        assertEquals(View.GONE, activity.mBinding.emptyLayout.visibility)
    }

    @Test
    fun eachScreenShowsItsOwnLedger() {
        val user = logIn(server, "13800000001") // the seeded users 13800000002 and 13800000003 are its invitees
        // Each ledger holds one record whose title is that ledger's key, so a screen reading the
        // wrong ledger shows the wrong title.
        listOf("carbon_ticket", "ticket", "ticket_stock").forEach { user.records[it] = mutableListOf(record(1).apply { put("type", it); put("type_text", it) }) }
        val screens = mapOf(CVoteDetailActivity::class.java to "carbon_ticket", PropertyDetailActivity::class.java to "ticket",
            TicketStockListActivity::class.java to "ticket_stock", InviteDetailActivity::class.java to "低碳达人")
        val pulls = screens.map { (screen, first) ->
            val activity = Robolectric.buildActivity(screen).setup().get()
            val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
            waitUntil { recycler.adapter!!.itemCount > 0 }
            assertEquals(screen.simpleName, first, recycler.firstRow(R.id.title))
            activity.findViewById<SmartRefreshLayout>(R.id.smart_layout)
        }

        // the server gone: a pull fails and still finishes
        server.stop()
        // With the server stopped, each pull fails, yet it has to return the layout to
        // RefreshState.None.
        pulls.forEach { smart ->
            assertTrue(smart.autoRefresh())
            waitUntil("${smart.context.javaClass.simpleName}'s failed pull to finish") { smart.state == RefreshState.None }
        }
    }

    @Test
    fun noRecordsShowTheEmptyView() {
        // A fresh user with no records.
        logIn(server, "13800000012")
        val activity = Robolectric.buildActivity(PointsDetailsActivity::class.java).setup().get()
        waitUntil { activity.mBinding.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.mBinding.smartLayout.visibility)
    }
}
