/*
 * Receives the notification button broadcasts for one download panel. Each intent is forwarded to
 * the panel only when DownloadTaskManager still holds a task for the panel's ad key and ad type
 * key. Otherwise the broadcast is dropped.
 */
package com.dalnerio.notice.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalnerio.base.notice.manager.DownloadTaskManager;

/**
 * Desc: 接收器: 接收广播
 */
class DownloadReceiver extends BroadcastReceiver {

    final DownloadPanel panel;
    
    public DownloadReceiver(DownloadPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadTaskManager.getInstance().find(DownloadPanel.getAdKey(panel), DownloadPanel.getAdTypeKey(panel)) != null) {
            DownloadPanel.onNoticeReceived(panel, intent);
        }

    }
}
