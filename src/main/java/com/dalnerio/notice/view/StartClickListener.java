/*
 * Starts the panel's download when clicked, but only when its status is 0. Any other status makes
 * the click do nothing.
 */
package com.dalnerio.notice.view;

import android.view.View;

import com.dalnerio.base.listener.SingleClickListener;

/**
 * Desc: 开始下载点击事件
 */
class StartClickListener extends SingleClickListener {

    final DownloadPanel panel;
    
    public StartClickListener(DownloadPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void onSingleClick(View v) {
        if (DownloadPanel.getDownloadStatus(panel) == 0) {
            // 直接开始下载
            DownloadPanel.startDownload(panel);
        } 
    }
}
