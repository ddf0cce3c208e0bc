/*
 * Holds process-wide login settings in one lazily created shared instance, read and written
 * through plain getters and setters with no validation. getInstance builds the object on first use
 * and resetInstance drops it, after which the next call starts again from the field defaults.
 * Custom auth-page views live in a keyed map whose presence is tracked by a separate flag:
 * putAuthViewConfig sets it and clearCustomViews clears it together with the map.
 */
package com.geetest.onelogin.flow;

import android.app.Activity;
import android.webkit.WebViewClient;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OLAlgorithmOption;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.model.AuthUiStyle;
import com.geetest.onelogin.utils.LogUtils;

import java.util.HashMap;

public class OneLoginConfig {

    /**
     * Declared volatile so a thread that sees a non-null value in the unsynchronized first check
     * also sees a fully constructed object.
     */
    private static volatile OneLoginConfig instance;
    private String baseUrl;

    private String appId;

    private Activity activity;

    private OneLoginThemeConfig themeConfig;
    /**
     * Both timeouts start at 8000 and the setters store any int as given, including zero or
     * negative values.
     */
    private int connectTimeout = 8000;
    private int readTimeout = 8000;

    private boolean debugEnabled = true;
    private boolean loadingEnabled = false;
    private WebViewClient webViewClient = null;

    /** 是否有自定义View配置 */
    private boolean customViewApplied = false;

    /**
     * Final, so getPreResultCache returns this same object for the life of the instance; only
     * resetInstance followed by getInstance yields a different one.
     */
    private final AuthUiStyle cacheHolder = new AuthUiStyle();

    /**
     * Can be null between clearCustomViews and the next putAuthViewConfig, so getAuthViewConfigs
     * may return null during that window.
     */
    private HashMap<String, AuthRegisterViewConfig> authViewConfigs  = new HashMap<>();
    private OLAlgorithmOption algorithmOption = OLAlgorithmOption.AES2RSA;

    private OneLoginConfig() {
        this.baseUrl = "https://api.example";
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static OneLoginConfig getInstance() {
        if (instance == null) {
            synchronized (OneLoginConfig.class) {
                if (instance == null) {
                    instance = new OneLoginConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Callers that already hold the old instance keep using it; only later getInstance calls see
     * the fresh object with default values.
     */
    public static void resetInstance() {
        instance = null;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAppId() {
        return appId;
    }

    public HashMap<String,AuthRegisterViewConfig> getAuthViewConfigs() {
        return authViewConfigs;
    }

    public OneLoginThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public AuthUiStyle getPreResultCache() {
        return cacheHolder;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    /**
     * Reports the debug flag, which is true until setEnabled(false) is called.
     */
    public boolean isEnabled() {
        return debugEnabled;
    }

    public boolean isThemeConfigNull() {
        return themeConfig == null;
    }

    public boolean isDebugLoading() {
        return loadingEnabled;
    }

    /**
     * True before any putAuthViewConfig call and again after clearCustomViews.
     */
    public boolean isCustomViewAbsent() {
        return !customViewApplied;
    }

    /**
     * The map is emptied before the field is nulled, so a caller that kept a reference from
     * getAuthViewConfigs now sees an empty map rather than the old entries.
     */
    public void clearCustomViews() {
        LogUtils.info( "remove custom view");
        if (authViewConfigs != null) {
            authViewConfigs.clear();
        }
        customViewApplied = false;
        authViewConfigs = null;
    }

    public void setConnectTimeout(int timeout) {
        connectTimeout = timeout;
    }

    public void setReadTimeout(int timeout) {
        readTimeout = timeout;
    }

    public void setEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public void setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    public OLAlgorithmOption getAlgorithmOption() {
        return algorithmOption;
    }

    public void setThemeConfig(OneLoginThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
    }

    /**
     * Recreates the map if clearCustomViews nulled it; a repeated key replaces the earlier config,
     * and the flag is set even when the config passed is null.
     */
    public void putAuthViewConfig(String key, AuthRegisterViewConfig registerViewConfig) {
        if (authViewConfigs == null) {
            authViewConfigs = new HashMap<>();
        }
        customViewApplied = true;
        authViewConfigs.put(key, registerViewConfig);
    }

    public void setAlgorithmOption(OLAlgorithmOption algorithmOption) {
        this.algorithmOption = algorithmOption;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
