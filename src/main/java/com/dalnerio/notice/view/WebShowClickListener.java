/*
 * Reveals the panel's WebView and its layout and loads the URL fixed at construction.
 */
package com.dalnerio.notice.view;

import android.view.View;

/**
 * Desc: 网页展示监听器
 */
class WebShowClickListener implements View.OnClickListener {

    final DownloadPanel panel;
    final String url;
    
    public WebShowClickListener(DownloadPanel panel, String url) {
        this.panel = panel;
        this.url = url;
    }
    
    @Override
    public void onClick(View v) {
        // 展示网页
        DownloadPanel.getWebView(panel).setVisibility(View.VISIBLE);
        DownloadPanel.getWebLayout(panel).setVisibility(View.VISIBLE);
        // Each click calls loadUrl again, so the page reloads even if it is already shown.
        DownloadPanel.getWebView(panel).loadUrl(url);
    }
}
