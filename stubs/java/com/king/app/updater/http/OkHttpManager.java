// Stand-in for AppUpdater's OkHttp download manager (com.king.app:app-updater, JitPack only):
// one shared OkHttpClient the stand-in AppUpdater downloads with.
package com.king.app.updater.http;

import okhttp3.OkHttpClient;

public class OkHttpManager {
    private static final OkHttpManager INSTANCE = new OkHttpManager();
    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
