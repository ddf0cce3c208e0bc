/*
 * Handles clicks on the download-panel button by branching on the panel's download status.
 */
package com.dalnerio.notice.view;

import android.view.View;

import com.dalnerio.ad.activity.AdDetailActivity;
import com.dalnerio.base.listener.SingleClickListener;

/**
 * Desc: 下载按钮点击监听器
 */
class DetailClickListener extends SingleClickListener {

    final DownloadPanel panel;
    final AdDetailActivity activity;
    
    public DetailClickListener(DownloadPanel panel, AdDetailActivity activity) {
        super();
        this.panel = panel;
        this.activity = activity;
    }
    
    @Override
    public void onSingleClick(View v) {
        // Status 0 starts the download and status 4 resumes it. Any other status is handed to
        // handleDownloadClick, but only when an activity was supplied.
        if (DownloadPanel.getDownloadStatus(panel) == 0) {
            // 直接开始下载
            DownloadPanel.startDownload(panel);
        } else if (DownloadPanel.getDownloadStatus(panel) == 4) {
            // 继续下载
            DownloadPanel.resumeDownload(panel);
        } else {
            if (activity != null) {
                // The download and notice services are initialised before the click is handled.
                // With a null activity the click does nothing.
                activity.initDownloadAndNoticeService();
                DownloadPanel.handleDownloadClick(panel, activity, true);
            }
        }
    }
}
