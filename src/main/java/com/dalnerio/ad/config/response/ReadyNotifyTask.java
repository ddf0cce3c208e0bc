package com.dalnerio.ad.config.response;

import com.dalnerio.c.a.nativeutil.TimedEntry;

class ReadyNotifyTask implements Runnable {

    final ConfigResponseListener listener;

    public ReadyNotifyTask(ConfigResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        TimedEntry data = new TimedEntry(ConfigResponseListener.getAppId(listener), ConfigResponseListener.getToken(listener), ConfigResponseListener.getApiInterval(listener));
        listener.onConfigReady(data);
    }

}
