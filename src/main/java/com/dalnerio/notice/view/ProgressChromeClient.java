/*
 * Mirrors the panel WebView's page-load progress on the panel's progress bar.
 */
package com.dalnerio.notice.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Desc: 页面加载进度视图
 */
class ProgressChromeClient extends WebChromeClient {
    
    final DownloadPanel panel;
    
    public ProgressChromeClient(DownloadPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        /**
         * 展示页面加载进度, 进度达到100隐藏加载视图
         */
        DownloadPanel.getProgressBar(panel).setProgress(newProgress);
        // The bar is hidden only at exactly 100. Any lower value, such as the start of a new load,
        // makes it visible again.
        DownloadPanel.getProgressBar(panel).setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }
}
