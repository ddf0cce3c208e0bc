package com.cyratia.tanjuhui.activity

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyratia.tanjuhui.AppTestSupport.app
import com.cyratia.tanjuhui.AppTestSupport.logIn
import com.cyratia.tanjuhui.AppTestSupport.startApp
import com.cyratia.tanjuhui.AppTestSupport.texts
import com.cyratia.tanjuhui.AppTestSupport.toast
import com.cyratia.tanjuhui.AppTestSupport.views
import com.cyratia.tanjuhui.AppTestSupport.waitUntil
import com.cyratia.tanjuhui.MainActivity
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.server.FakeServer
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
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
import java.io.File

/** Issue 9: nickname and pay password changes, and the account cancellation, for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class UserAccountTest {
    /**
     * The default nickname below ends with this number's last four digits: 13700000003 gives
     * 用户0003.
     */
    private val mobile = "13700000003"
    private lateinit var server: FakeServer

    @Before
    fun start() {
        server = startApp()
        // Each test starts with a running server and this user logged in, so the screens below
        // load as that user.
        logIn(server, mobile)
    }

    @After
    fun stop() = server.stop()

    private fun fields(root: View) = views(root, EditText::class.java)

    /** Sends the SMS code from [button] and waits for a new code and the countdown. */
    private fun sendCode(button: TextView): String {
        // Keeping the previous code tells a newly sent code apart from an older one. A null here
        // means none was sent yet.
        val before = server.lastCode(mobile)
        button.performClick()
        // Waits for both the server-side code and the button's countdown text, so the code is
        // known to have been sent through this button.
        waitUntil("the code and the countdown") { server.lastCode(mobile) != before && button.text.endsWith("重发") }
        return server.lastCode(mobile)!!
    }

    @Test
    fun nicknameIsChangedAndAnEmptyOneRefused() {
        val edit = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        // Renaming before the server's nickname has loaded could leave the screen showing the
        // stale one over the change.
        waitUntil("the nickname") { texts(edit.mBinding.root).contains("用户0003") }
        fun rename(name: String) {
            edit.mBinding.nameLayout.performClick()
            // This is the dialog opened by the click just above.
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.content).setText(name)
            dialog.findViewById<View>(R.id.sure_btn).performClick()
        }
        // An empty name must be refused, and the server keeps the old nickname.
        rename("")
        waitUntil("the refusal") { toast() == "修改失败" }
        assertEquals("用户0003", server.user(mobile)!!.nickname)
        rename("小绿")
        waitUntil("the change") { toast() == "修改成功" }
        assertEquals("小绿", server.user(mobile)!!.nickname)
        // A successful change reaches both the server and the locally held login info.
        assertEquals("小绿", GetMyInformationBox.logoInfo!!.nickname)
        assertTrue(texts(edit.mBinding.root).contains("小绿"))
    }

    @Test
    fun payPasswordIsSetWithTheSmsCodeAndTwoDifferentOnesRefused() {
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // Relies on the layout's EditText order: password, repeat, then code. Fewer than three
        // fields throws here.
        val (password, again, code) = fields(screen.mBinding.root)
        password.setText("123456")
        again.setText("654321")
        // The code is valid, so the refusal below can come only from the two passwords differing.
        code.setText(sendCode(screen.mBinding.sendCode))
        screen.mBinding.sureTx.performClick()
        // Asserted without waiting, so the mismatch is caught on the screen and no request is
        // sent. The server still has no pay password.
        assertEquals("两次输入的密码不一致", toast())
        assertNull(server.user(mobile)!!.payPwd)
        again.setText("123456")
        screen.mBinding.sureTx.performClick()
        // The screen closes on success, and the success toast is read after that.
        waitUntil("the change") { screen.isFinishing }
        assertEquals("修改成功", toast())
        assertEquals("123456", server.user(mobile)!!.payPwd)
    }

    @Test
    fun accountIsCancelledAfterTheNoticeAndTheSmsCode() {
        val screen = Robolectric.buildActivity(AccountCancellationActivity::class.java).setup().get()
        // The notice step (v1) shows first. The code step (v2) stays hidden until the notice is
        // accepted.
        assertTrue(screen.mBinding.v1.isShown)
        assertFalse(screen.mBinding.v2.isShown)
        screen.mBinding.sureText.performClick()
        waitUntil("the code step") { screen.mBinding.v2.isShown && !screen.mBinding.v1.isShown }
        fields(screen.mBinding.root)[0].setText(sendCode(screen.mBinding.sendCode))
        screen.mBinding.sureText.performClick()
        // Cancellation goes through only after this confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        waitUntil("the logout") { !GetMyInformationBox.isLogo }
        assertNull(app.logoInfo)
        // The server drops the user entirely, not just the session.
        assertNull(server.user(mobile))
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun avatarPickedIsCroppedWholeAndReachesTheUploadWhoseFailureIsShown() {
        // Grants the older storage permissions and the newer media ones, so the picker finds
        // access on whichever SDK level the test runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val edit = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        edit.mBinding.image.performClick()
        // The picker is built from the intent the edit screen started, as the system would do.
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val gallery = picker.supportFragmentManager.fragments.filterIsInstance<PictureSelectorFragment>().single()
        val photo = File(app.cacheDir, "photo.png")
        // A real 40×30 PNG on disk gives the crop step an image to read whole.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        gallery.confirmSelect(LocalMedia.generateLocalMedia(app, photo.path), false) // the photo tapped in the grid
        picker.findViewById<View>(R.id.ps_complete_select).performClick()
        // Under test the upload service is unavailable, so the expected end state is its failure
        // shown as a toast.
        waitUntil("the upload's failure") { toast() == "图片上传失败qiniu storage is not available" }
    }
}
