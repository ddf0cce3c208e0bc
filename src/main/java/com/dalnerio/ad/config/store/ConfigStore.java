package com.dalnerio.ad.config.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalnerio.JgAds;
import com.dalnerio.base.crypto.CipherUtil;
import com.dalnerio.biz.utils.SharedPrefsCache;
import com.dalnerio.core.ad.key.KeyDeriver;

import org.json.JSONObject;

public class ConfigStore {

    public static class Holder {
        private static ConfigStore instance = new ConfigStore();

        public static ConfigStore get() {
            return instance;
        }
    }

    public ConfigStore(ConfigStoreAccess access) {
        this();
    }

    private ConfigStore() {

    }

    public static ConfigStore getInstance() {
        return Holder.get();
    }

    private String getCacheKey() {
        String appId = JgAds.getInstance().getAppId();
        return "DALNERIO_SP_AD_INIT_DATA_" + appId;
    }

    private SharedPreferences getPrefs() {
        return JgAds.getInstance().getContext().getSharedPreferences("com.dalnerio.sp.cache", Context.MODE_PRIVATE);
    }

    /**
     * 保存标签
     *
     * @param tag
     */
    public void saveTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            writePref("SP_AD_TAG", tag);
        }
    }

    /**
     * 清理标签
     */
    public void clearTag() {
        writePref("SP_AD_TAG", null);
    }

    /**
     * 获取标签
     */
    public String readTag() {
        return readPref("SP_AD_TAG");
    }

    /**
     * 是否有配置项
     */
    public boolean hasConfig() {
        String cachedJson = SharedPrefsCache.getInstance().getString(getCacheKey());
        return !TextUtils.isEmpty(cachedJson);
    }

    /**
     * 读取配置
     */
    public JSONObject readConfig() {
        String cachedJson = SharedPrefsCache.getInstance().getString(getCacheKey());

        if (cachedJson == null) {
            return null;
        }

        try {
            JSONObject cached = new JSONObject(cachedJson);
            String seed = cached.optString("key");
            String value = cached.optString("value");
            String key = KeyDeriver.deriveKey(seed);
            String finalValue = CipherUtil.decrypt(value, key);
            JSONObject config = new JSONObject(finalValue);
            return config;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 清理配置
     */
    public void clearConfig() {
        writeConfig(null);
    }

    /**
     * 保存配置
     *
     * @param config
     * @param key    加密的密钥
     */
    public void saveConfig(JSONObject config, String key) {
        if (config == null || key == null) {
            return;
        }

        try {
            String finalKey = KeyDeriver.deriveKey(key);
            String value = CipherUtil.encrypt(config.toString(), finalKey);
            if (value != null) {
                JSONObject cached = new JSONObject();
                cached.put("key", key);
                cached.put("value", value);
                writeConfig(cached.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeConfig(String cachedJson) {
        if (TextUtils.isEmpty(cachedJson)) {
            clearTag();
        }

        SharedPrefsCache.getInstance().putString(getCacheKey(), cachedJson);
    }

    private String readPref(String key) {
        try {
            return getPrefs().getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void writePref(String key, String value) {
        try {
            getPrefs().edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
