package com.dalnerio.biz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnerio.JgAds;

/**
 * SDK数据缓存，value 为 null 时清除
 */
public class SharedPrefsCache {

    private static final SharedPrefsCache instance = new SharedPrefsCache();

    public static SharedPrefsCache getInstance() {
        return instance;
    }

    private SharedPreferences getPrefs() {
        return JgAds.getInstance().getContext().getSharedPreferences("com.dalnerio.sp.data", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getPrefs().getString(key, null);
    }

    public void putString(String key, String value) {
        if (value == null) {
            getPrefs().edit().remove(key).apply();
        } else {
            getPrefs().edit().putString(key, value).apply();
        }
    }
}
