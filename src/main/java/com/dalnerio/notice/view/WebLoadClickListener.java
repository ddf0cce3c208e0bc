/*
 * Shows the panel's web area and loads the URL given at construction.
 */
package com.dalnerio.notice.view;

import android.view.View;

/**
 * Desc: 网页加载点击监听器
 */
class WebLoadClickListener implements View.OnClickListener {

    final DownloadPanel panel;
    final String url;
    
    public WebLoadClickListener(DownloadPanel panel, String url) {
        this.panel = panel;
        this.url = url;
    }
    
    @Override
    public void onClick(View v) {
        // The WebView and its layout are made visible before loadUrl, so page progress shows in an
        // area that is already on screen.
        DownloadPanel.getWebView(panel).setVisibility(View.VISIBLE);
        DownloadPanel.getWebLayout(panel).setVisibility(View.VISIBLE);
        DownloadPanel.getWebView(panel).loadUrl(url);
    }
}
