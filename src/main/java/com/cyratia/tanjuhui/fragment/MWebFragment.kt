package com.cyratia.tanjuhui.fragment

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyratia.tanjuhui.R
import com.cyratia.tanjuhui.activity.MWebActivity
import com.cyratia.tanjuhui.base.BaseFragment
import com.cyratia.tanjuhui.databinding.FragmentMWebBinding

/**
 * 网页：加载参数 urlPath 的地址
 */
open class MWebFragment : BaseFragment<FragmentMWebBinding>() {

    override fun setLayout(): Int {
        return R.layout.fragment_m_web
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.webViewClient = WebViewClient()
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mBinding.progressBar.progress = newProgress
                mBinding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        reload()
    }

    /**
     * 网页能后退时后退，返回 false 表示已经是第一页
     */
    fun goBack(): Boolean {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            return true
        }
        return false
    }

    // 刷新当前页
    fun refresh() {
        mBinding.webView.reload()
    }

    // 重新打开参数的地址
    fun reload() {
        arguments?.getString(MWebActivity.urlKey())?.let { mBinding.webView.loadUrl(it) }
    }

    // 清除历史、缓存和 cookie（登录状态变化时）
    fun clear() {
        mBinding.webView.clearHistory()
        mBinding.webView.clearCache(true)
        CookieManager.getInstance().removeAllCookies(null)
    }

    override fun onDestroyView() {
        mBinding.webView.destroy()
        super.onDestroyView()
    }
}
