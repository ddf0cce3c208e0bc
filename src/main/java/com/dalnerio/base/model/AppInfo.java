package com.dalnerio.base.model;

/**
 * 下载类广告的应用信息
 */
public class AppInfo {

    private final String appName;
    private final String versionName;
    private final String developer;

    public AppInfo(String appName, String versionName, String developer) {
        this.appName = appName;
        this.versionName = versionName;
        this.developer = developer;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDeveloper() {
        return developer;
    }
}
