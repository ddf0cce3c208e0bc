/*
 * Resumes the panel's download when clicked, but only when its status is 4. Any other status makes
 * the click do nothing.
 */
package com.dalnerio.notice.view;

import android.view.View;

import com.dalnerio.base.listener.SingleClickListener;

/**
 * Desc: 继续下载点击事件
 */
class ResumeClickListener extends SingleClickListener {

    final DownloadPanel panel;
    
    public ResumeClickListener(DownloadPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void onSingleClick(View v) {
        if (DownloadPanel.getDownloadStatus(panel) == 4) {
            // 继续下载
            DownloadPanel.resumeDownload(panel);
        }
    }
}
