package com.dalnerio.base.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime > MIN_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }
}
