/*
 * On failure code -2001 with a non-empty URL, re-posts that URL through the reporter's HTTP
 * client. It passes null for the other two arguments, so this listener does not follow the retry.
 */
package com.dalnerio.core;

import android.text.TextUtils;

import com.dalnerio.http.listener.SimpleHttpListener;

class ReportRetryListener extends SimpleHttpListener {
    final EventReporter reporter;

    public ReportRetryListener(EventReporter eventReporter) {
        this.reporter = eventReporter;
    }

    @Override
    public void onRequestFailed(int i, String str, String url) {
        if (i == -2001 && !TextUtils.isEmpty(url)) {
            EventReporter.getHttpClientOf(reporter).post(url, null, null);
        }
    }
}
