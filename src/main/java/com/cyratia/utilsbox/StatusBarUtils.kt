/*
 * Helpers called on the companion, as StatusBarUtils.setStatusBar(window, fits, b), that set up a
 * window's system bars. Both public methods first apply the fits setting and the light appearance
 * of both bars. They then set the status bar colour (transparent or given) and a fixed navigation
 * bar colour, and on API 28 and above a transparent divider.
 */
package com.cyratia.utilsbox

import android.graphics.Color
import android.os.Build
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/***
 * 状态栏工具
 */
class StatusBarUtils{
  companion object {

    /***
     * @param  fits 状态栏占位
     * @param  b true 文字颜色=>黑 false 文字颜色=>白
     */
    private fun setDecorFitsSystemWindows(
        window: Window,
        fits: Boolean,
        b: Boolean
    ) {
        // With fits false the content is laid out behind the status and navigation bars, so the
        // layout must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, fits)
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.findViewById(android.R.id.content))
            // With no controller for the content view the appearance flags are skipped, leaving
            // only the fits setting and the colours applied.
            if (null != windowInsetsController) {
                //模式 ? 状态栏黑色 : 白色模式
                windowInsetsController.isAppearanceLightStatusBars = b
                //导航栏颜色改变
                windowInsetsController.isAppearanceLightNavigationBars = b
          }
    }
    /***
     * 透明
     */
    fun setStatusBar(window: Window, fits: Boolean, b: Boolean) {
        setDecorFitsSystemWindows(window,fits,b)
        window.statusBarColor = Color.TRANSPARENT
        // 导航栏默认颜色
        window.navigationBarColor = Color.parseColor("#F5F5F5")
        // navigationBarDividerColor exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
              window.navigationBarDividerColor = Color.TRANSPARENT
        }
    }
    /***
     * 自定义颜色
     */
    fun setStatusBarColor(
        window: Window, fits: Boolean,@ColorInt color: Int,
        b: Boolean
    ){
        setDecorFitsSystemWindows(window,fits,b)
        window.statusBarColor = color
        // 导航栏默认颜色
        window.navigationBarColor = Color.parseColor("#F5F5F5")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
         }
    }

  }
}
