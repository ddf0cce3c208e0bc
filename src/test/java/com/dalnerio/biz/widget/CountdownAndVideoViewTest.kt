package com.dalnerio.biz.widget

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dalnerio.R
import com.dalnerio.biz.widget.dialog.DalneRioRewardDetentionDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class CountdownAndVideoViewTest {

    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()
    private val calls = mutableListOf<String>()

    @Test
    fun detentionDialogCountsDownToTheRewardAndRoutesItsButtons() {
        val dialog = DalneRioRewardDetentionDialog(activity, null, "title", "desc", "go",
            { calls.add("exit") }, { calls.add("function") }, { calls.add("stay") })
        dialog.show()
        val countDown = dialog.findViewById<TextView>(R.id.dalnerio_library_tv_count_down)
        dialog.setCountDownTip(5)
        assertEquals("再看5秒可获得奖励", countDown.text.toString())
        assertEquals(View.VISIBLE, countDown.visibility)
        dialog.setCountDownTip(0)
        assertEquals("已获得奖励", countDown.text.toString())
        for (id in intArrayOf(R.id.dalnerio_library_tv_continue_watch, R.id.dalnerio_library_tv_function, R.id.dalnerio_library_tv_exit)) {
            dialog.findViewById<View>(id).performClick()
        }
        assertEquals(listOf("stay", "function", "exit"), calls)
    }

    @Test
    fun playButtonStartsTheVideoAndCompletionShowsItAgain() {
        val video = AdVideoView(activity, "file:///sdcard/ad.mp4", true)
        val native = NativeVideoView(activity, null, video)
        activity.setContentView(native)
        controller.windowFocusChanged(true)
        val play = (0 until native.childCount).map { native.getChildAt(it) }.first { it is ImageView && it !is AdVideoView }
        val loading = (0 until native.childCount).map { native.getChildAt(it) }.first { it is ProgressBar }
        assertEquals(View.VISIBLE, play.visibility)

        play.performClick()
        val shadow = shadowOf(video) as ShadowVideoView
        assertEquals("file:///sdcard/ad.mp4", shadow.videoPath)
        assertEquals(ShadowVideoView.START, shadow.currentVideoState)
        assertEquals(View.GONE, play.visibility)
        assertEquals(View.VISIBLE, loading.visibility)

        shadow.onPreparedListener.onPrepared(MediaPlayer())
        assertEquals(View.GONE, loading.visibility)
        native.onVideoInfoChanged(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0)
        assertEquals(View.VISIBLE, loading.visibility)
        native.onVideoInfoChanged(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0)
        assertEquals(View.GONE, loading.visibility)
        shadow.onCompletionListener.onCompletion(MediaPlayer())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, play.visibility)
    }
}
