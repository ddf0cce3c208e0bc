package com.dalnerio.config;

/**
 * 媒体自定义的设备信息，返回空时由SDK自行获取
 */
public class DalneRioCustomController {

    public String getAndroidId() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public String getDevVaid() {
        return null;
    }

    public DalneRioLocationProvider getLocation() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }
}
