/*
 * Handles home-screen actions: loading the carbon list into the fragment and opening the recycling
 * web page. The recycling URL is looked up in order: the in-memory AppConfigStore value, then the
 * application's saved preference, then a network request. A fetched URL is stored in both places
 * before navigating. Users who are not logged in are sent to the login screen instead.
 */
package com.cyratia.tanjuhui.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.cyratia.tanjuhui.MyApplication
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.tanjuhui.activity.login.LogOnActivity
import com.cyratia.tanjuhui.fragment.HomeFragment
import com.cyratia.utilsbox.getid.GetMyInformationBox
import com.cyratia.utilsbox.http.DataCallBack
import com.cyratia.utilsbox.http.HttpUtil
import app.core.AppConfigStore

class HomeModel : ViewModel() {

    /**
     * Opens MWebActivity with the given URL and its title bar hidden.
     */
    private fun gotoRecycling(context: Context, url: String) {
        val intent = Intent(context, MWebActivity::class.java)
        intent.putExtra(MWebActivity.title, "旧衣回收")
        intent.putExtra(MWebActivity.titleVisible, false)
        intent.putExtra(MWebActivity.url, url)
        context.startActivity(intent)
    }

    /**
     * 获取碳足迹
     */
    fun getCarbonList(fragment: HomeFragment) {
        // The failure callback is empty, so the fragment is not updated when the request fails.
        HttpUtil.api.carbonList("").enqueue(DataCallBack(
            {
                fragment.initGreenExchange(it)
            }, {

            }
        ))
    }

    /**
     * 获取回收地址
     */
    fun getRecycleUrl(activity: Activity) {
        if (!GetMyInformationBox.isLogo) {
            activity.startActivity(Intent(activity, LogOnActivity::class.java))
            return
        }
        val application = (activity.application as MyApplication)
        val config = application.sharedPreUtils
        // Fills the store from the saved preference only when the store is empty; otherwise it
        // writes back its own value.
        AppConfigStore.setRecyclingUrl(
            if (AppConfigStore.getRecyclingUrl().isNullOrEmpty()) {
                config.getRecycling()
            } else {
                AppConfigStore.getRecyclingUrl()
            }
        )
        // Both caches were empty, so the URL has to be fetched.
        if (AppConfigStore.getRecyclingUrl().isNullOrEmpty()) {
            HttpUtil.api.recycleUrl().enqueue(DataCallBack(
                {
                    AppConfigStore.setRecyclingUrl(it.url)
                    config.setRecycling(it.url)
                    gotoRecycling(activity, it.url)
                }, {
                    ToastUtils.showLong("${it.message}")
                }
            ))
        } else {
            // This branch runs only when the check above found a non-empty value.
            gotoRecycling(activity, AppConfigStore.getRecyclingUrl()!!)
        }
    }

}
