package com.dalnerio.ad.config.store;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalnerio.JgAds;
import com.dalnerio.biz.utils.ClassCheckUtils;
import com.dalnerio.biz.utils.PoolUtil;
import com.dalnerio.utils.DalneRioPackageUtil;

public class SdkLaunchGate {

    public static class Holder {
        private static SdkLaunchGate instance = new SdkLaunchGate();

        public static SdkLaunchGate get() {
            return instance;
        }
    }

    public static SdkLaunchGate getInstance() {
        return Holder.get();
    }

    public SdkLaunchGate(SdkLaunchGateAccess access) {
        this();
    }

    private SdkLaunchGate() {

    }

    private final long windowMillis = 3 * 24 * 3600 * 1000L;
    private long firstInstallTime = 0;

    private long readFirstInstallTime() {
        try {
            Context context = JgAds.getInstance().getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return packageInfo.firstInstallTime;

        } catch (Exception e) {
        }

        return 0;
    }

    private boolean isCalrizoInstalled() {
        if (ClassCheckUtils.classExists("com.calrizo.CalrizoSDK")) {
            return true;

        } else {
            return false;
        }

    }

    public boolean canLaunch() {
        if (!isWindowElapsed()) {
            return false;
        }

        if (!DalneRioPackageUtil.isMainThread()) {
            return false;
        }

        if (isCalrizoInstalled()) {
            return false;
        }

        if (!PauseController.getInstance().isPaused()) {
            return false;
        }

        if (!PoolUtil.isAvailable()) {
            return false;
        }

        return true;
    }

    public boolean isWindowElapsed() {
        if (firstInstallTime == 0) {
            firstInstallTime = readFirstInstallTime();
        }

        if (firstInstallTime == 0) {
            return false;
        }

        long elapsed = System.currentTimeMillis() - firstInstallTime;
        if (elapsed > windowMillis) {
            return true;

        } else {
            return false;
        }
    }

}
