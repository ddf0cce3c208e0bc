/*
 * Static helpers that apply one fixed set of WebView settings and tear a WebView down. initWebView
 * goes through configureWebView, so both share the same settings; destroyWebView detaches, clears
 * and destroys the view. Each method catches any exception and only prints it, so a failure midway
 * leaves the WebView partly configured or partly torn down.
 */
package com.dalnerio.biz.web;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtil {

    public static void initWebView(WebView webView) {
        // Installs a plain WebViewClient and leaves the chrome client and download listener unset.
        WebViewClient webViewClient = new WebViewClient();
        configureWebView(webView, webViewClient, null, null);
    }

    public static void destroyWebView(WebView webView) {
        // A null view is ignored; the parent is emptied first so the view leaves the layout before
        // it is destroyed, and removeAllViews on that parent drops every one of its children.
        if (webView != null) {
            try {
                ViewParent parent = webView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeAllViews();
                }
                webView.setVisibility(View.GONE);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                // Clients are detached before destroy so later callbacks no longer reach these
                // objects.
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, DownloadListener downloadListener) {
        // A null webView makes getSettings throw, which the catch absorbs; a null client or
        // listener argument skips that setter and keeps whatever the view already had.
        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);// 可用JS
            // LOAD_NO_CACHE makes each load go to the network rather than the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setSupportZoom(false);
            webSettings.setDatabaseEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            // Compatibility mode lets an HTTPS page load some HTTP subresources, following the
            // platform's rules.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // 移除系统默认注入的JS接口
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webSettings.setSavePassword(false);
            webSettings.setAllowFileAccess(false);
            if (downloadListener != null) {
                webView.setDownloadListener(downloadListener);
            }
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
