package com.cyratia.tanjuhui

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.clickText
import com.cyratia.tanjuhui.AppTestSupport.startServer
import com.cyratia.tanjuhui.AppTestSupport.texts
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.activity.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not a test; surefire runs it only by name):
 * `mvn -B -q -o test -Dtest=StartRunner` starts the replacement backend, launches StartActivity as the
 * launcher does (agreeing to the privacy dialog of a first run), runs the looper until MainActivity
 * shows, and prints the screen's texts; the screen is drawn to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun run() {
        val server = startServer()
        try {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, StartActivity::class.java.name)
            val start = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
            var next: Intent? = null
            waitUntil("MainActivity") {
                // The privacy dialog appears only after the looper runs, so it is answered inside
                // the wait, on any turn it shows.
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { privacy ->
                    if (texts(privacy).contains("同意")) clickText(privacy, "同意")
                }
                // Reading nextStartedActivity consumes it, so it is kept in next for building
                // MainActivity.
                next = shadowOf(start).nextStartedActivity
                next != null
            }
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            // The rows load after the activity starts, so the wait is on one of their texts.
            waitUntil("the home tab") { texts(main.window.decorView).contains("每次回收") }
            println("== ${main.javaClass.simpleName}")
            texts(main.window.decorView).forEach { println(it) }
            // Popups and dialogs are separate windows and are not under the main decor view, so
            // they are printed apart.
            val popup = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView
            val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            popup?.let { println("== popup"); texts(it).forEach(::println) }
            dialog?.let { println("== dialog"); texts(it.window!!.decorView).forEach(::println) }
            draw(main.window.decorView, File("target/start-screen.png"))
        } finally {
            server.stop()
        }
    }

    private fun draw(view: View, file: File) {
        // Before layout, width or height can be 0, which createBitmap rejects. 1 is the floor.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== drawn to ${file.path}")
    }
}
