/*
 * Runs the launch screen that appears before MainActivity. On the first launch it waits for the
 * privacy dialog to be accepted, then initializes the SDKs and fetches the index info, which is
 * stored for other screens. A random splash image is shown and a splash ad is loaded, and a
 * network failure offers a retry. Every exit goes through the handler, which opens MainActivity,
 * optionally opens a deep-linked web page on top of it, and finishes. That exit is triggered by
 * the ad being dismissed, by a timeout when no ad shows, or by resuming after a dismissal that
 * happened while the screen was paused.
 */
package com.cyratia.tanjuhui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyratia.tanjuhui.MainActivity
import com.cyratia.tanjuhui.MyApplication
import com.cyratia.tanjuhui.R
import com.cyratia.utilsbox.StatusBarUtils
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import com.zx.sdk.ZxSDK
import com.zx.sdk.listener.BaseZxSplashListener
import com.zx.sdk.model.ZxError
import com.zx.sdk.util.ConfigHelper
import com.zx.sdk.util.RunnableHelper
import com.zx.sdk.util.ToastHelper
import app.core.AppConfigStore
import app.dialog.DialogHelper
import app.dialog.MessageDialog
import app.launcher.SdkInitializer
import app.ad.SplashAdLoader
import kotlin.random.Random

class StartActivity : AppCompatActivity() {
    /**
     * This flag is set to true in onResume and cleared in onPause, so a dismissal that arrives
     * while the screen is paused is held until the next resume.
     */
    private var canJumpImmediately = false
    private val TAG: String = "StartActivity"

    private lateinit var imageView: ImageView
    private lateinit var splashLY: FrameLayout
    private lateinit var tipsDialog: MessageDialog
    /**
     * This flag is set once the ad is exposed, and it stops the timeout from leaving the screen
     * while the ad is playing.
     */
    private var isSplashShown = false

    /**
     * The single exit path. Any message opens MainActivity and then finishes this screen.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        val intent = Intent(this@StartActivity, MainActivity::class.java)
        startActivity(intent)
        val uri = getIntent().getData()
        // If the launch intent carries a URI with a "link" query parameter, that URL opens in an
        // untitled MWebActivity stacked above MainActivity.
        if (uri != null) {
            val url = uri.getQueryParameter("link")
            if (url != null) {
                val intent = Intent(this, MWebActivity::class.java)
                intent.putExtra(MWebActivity.title, "")
                intent.putExtra(MWebActivity.titleVisible, false)
                intent.putExtra(MWebActivity.url, url)
                startActivity(intent)
            }
        }
        finish()
        true
    }

    /**
     * This works in two steps. The first call only arms the flag, and a later call while it is
     * still set performs the jump.
     */
    private fun jumpWhenCanClick() {
        if (canJumpImmediately) {
            handler.sendEmptyMessage(0)
        } else {
            canJumpImmediately = true
        }
    }

    private fun loadSplashAd() {
        val listener: BaseZxSplashListener = object : BaseZxSplashListener() {
            override fun onPreloading() {}
            override fun onPreLoadNoAD(adError: ZxError) {}
            override fun onLoaded() {}
            // Exposure switches the status bar to black and marks the ad as shown.
            override fun onADExposure() {
                StatusBarUtils.setStatusBarColor(
                    window,
                    true,
                    ContextCompat.getColor(
                        this@StartActivity,
                        R.color.black
                    ), true
                )
                isSplashShown = true
            }

            override fun onADTick(millisUntilFinished: Long) {}
            override fun onADClicked() {}
            // Leaves at once if the screen is in the foreground. Otherwise it arms the flag, and
            // the next onResume does the jump.
            override fun onADDismissed() {
                if (canJumpImmediately) {
                    jumpWhenCanClick()
                } else {
                    canJumpImmediately = true
                }
            }

            override fun onNoAD(adError: ZxError) {
                // Only "999401" shows a toast, and every other code is ignored. No jump happens
                // here, because the timeout below covers a missing ad.
                when (adError.errorCode) {
                    "999400" -> {}
                    "999401" -> {
                        ToastHelper.showToast("广告加载错误，请检查配置！")
                    }

                    else -> {}
                }
            }

            override fun onADLoaded(size: Long) {}
            override fun onADPresent() {}
            override fun onDownloadTipsDialogShow() {}
            override fun onDownloadTipsDialogDismiss() {}
            override fun onDownloadTipsDialogCancel() {}
        }
        // The ad preload into splashLY waits 500 ms.
        RunnableHelper.postDelay(500L) {
            SplashAdLoader.preloadSplash(this@StartActivity, splashLY, listener)
        }

        // After ConfigHelper.getSplashWaitSec() seconds, the app goes to the main page if no ad
        // has been exposed. For example, 3 seconds gives 3000 ms.
        RunnableHelper.postDelay((ConfigHelper.getSplashWaitSec() * 1000L).toLong()) {
            if (!isSplashShown) { // 如果等待超时后，广告还没开始显示，就直接进入主页
                handler.sendEmptyMessage(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_activity)

        imageView = findViewById(R.id.image_view)
        splashLY = findViewById(R.id.splashLY)

        // The dialog cannot be cancelled, so the user can only confirm it, and confirming runs
        // start() again.
        tipsDialog = MessageDialog(this@StartActivity).apply {
            setCancelable(false)
        }
        tipsDialog.setTitle("错误")
        tipsDialog.setMessage("网络异常请重试")
        tipsDialog.setOnConfirm {
            start()
        }

        val sharedPreUtils = (application as MyApplication).sharedPreUtils
        // On the first launch nothing starts until the privacy dialog is accepted. After that, the
        // first-run flag is cleared before the SDKs are initialized and start() runs.
        if (sharedPreUtils.isFirst) {
            DialogHelper.showPrivacyDialog(this) {
                sharedPreUtils.setFirst()
                SdkInitializer.initAllSdks(applicationContext)
                start()
            }
        } else {
            SdkInitializer.initAllSdks(applicationContext)
            start()
        }
    }

    private fun start() {
        // The index info must be saved before the ad loads, because other screens read it from
        // AppConfigStore.
        HttpUtil.api.indexInfo("").enqueue(
            DataCallBack({
                AppConfigStore.saveIndexInfo(it)
                // The image is skipped when there are no splash URLs or when the activity is
                // already destroyed, so Glide never targets a dead activity.
                if (it.splash.isNotEmpty() && !isDestroyed) {
                    Glide.with(this)
                        .load(it.splash[Random.nextInt(0, it.splash.size)])
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
                }
                loadSplashAd()
            }, {
                Log.e(TAG, "startActivity" + it.localizedMessage)
                tipsDialog.show()
            })
        )
    }

    override fun onDestroy() {
        // The splash ad is released before the activity's own teardown.
        ZxSDK.destroySplash(this, false)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        canJumpImmediately = false
    }

    override fun onResume() {
        super.onResume()
        if (canJumpImmediately) {
            jumpWhenCanClick()
        }
        canJumpImmediately = true
    }
}
