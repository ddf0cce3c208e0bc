/*
 * Closes the in-panel web page by hiding both the WebView and its enclosing layout.
 */
package com.dalnerio.notice.view;

import android.view.View;

/**
 * Desc: 隐藏网页监听器
 */
class HideWebClickListener implements View.OnClickListener {

    final DownloadPanel panel;
    
    public HideWebClickListener(DownloadPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void onClick(View v) {
        DownloadPanel.getWebView(panel).setVisibility(View.GONE);
        DownloadPanel.getWebLayout(panel).setVisibility(View.GONE);
    }
}
