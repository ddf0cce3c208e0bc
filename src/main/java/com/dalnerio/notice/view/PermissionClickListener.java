/*
 * Opens the permissions screen for one app package from the ad detail activity. The activity and
 * package name are fixed when the listener is created, and the click only passes them to
 * AppPermissionsActivity.start.
 */
package com.dalnerio.notice.view;

import android.view.View;

import com.dalnerio.ad.activity.AdDetailActivity;
import com.dalnerio.ad.activity.AppPermissionsActivity;

/**
 * Desc: 权限点击监听器
 */
class PermissionClickListener implements View.OnClickListener {

    final DownloadPanel panel;
    final AdDetailActivity activity;
    final String packageName;
    
    public PermissionClickListener(DownloadPanel panel, AdDetailActivity activity, String packageName) {
        this.panel = panel;
        this.activity = activity;
        this.packageName = packageName;
    }
    
    @Override
    public void onClick(View v) {
        AppPermissionsActivity.start(activity, packageName);
    }
}
