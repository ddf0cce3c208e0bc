package com.dalnerio.biz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnerio.JgAds;

/**
 * 按文件名存取的SDK配置
 */
public class PreferenceStore {

    private static final PreferenceStore instance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return instance;
    }

    private SharedPreferences getPrefs(String file) {
        return JgAds.getInstance().getContext().getSharedPreferences("com.dalnerio.sp." + file, Context.MODE_PRIVATE);
    }

    public String getString(String file, String key) {
        return getPrefs(file).getString(key, null);
    }

    public void putString(String file, String key, String value) {
        getPrefs(file).edit().putString(key, value).apply();
    }
}
