/*
 * Holds the SDK start-up settings, filled in through the nested Builder and then checked with
 * check(). The Builder writes straight into one private instance, and build() hands back that same
 * object rather than a copy. check() keeps a fixed order: it first turns off the phone-state,
 * location and Wi-Fi permissions when the privacy strategy is not agreed to, then reports an empty
 * appId, and only after that reports a call made off the main thread. Problems are reported
 * through ErrorReporter instead of being thrown, so the caller carries on either way.
 */
package com.dalnerio.config;

import android.text.TextUtils;

import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.core.DefaultImageLoader;
import com.dalnerio.core.ErrorReporter;
import com.dalnerio.utils.DalneRioPackageUtil;

/**
 * SDK初始化信息
 */
public class DalneRioInitConfig {

    private String appId;

    /**
     * Defaults to true, so debug output stays on unless the caller passes false to the Builder.
     */
    private boolean debug = true;

    private DalneRioCustomController customController;

    private boolean flag;

    private boolean canUseLocation = true;

    private boolean canUsePhoneState = true;

    private boolean canUseWifiState = true;

    /**
     * Defaults to true; when set false, check() overrides all three canUse flags regardless of
     * what the Builder set.
     */
    private boolean agreePrivacyStrategy = true;

    private boolean sandbox = false;

    private boolean multiprocess;

    /**
     * Always the default loader; no Builder method replaces it.
     */
    private final DalneRioImageLoader imageLoader = new DefaultImageLoader();

    private DalneRioInitConfig() {
    }

    public static class Builder {
        /**
         * The Builder has a single config; each setter mutates it, and calls made after build()
         * still change the object build() returned.
         */
        private DalneRioInitConfig config = new DalneRioInitConfig();

        public Builder debug(boolean isDebug) {
            config.debug = isDebug;
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setCustomController(DalneRioCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder isCanUsePhoneState(boolean isCanUsePhoneState) {
            config.canUsePhoneState = isCanUsePhoneState;
            return this;
        }

        public Builder isCanUseWifiState(boolean isCanUseWifiState) {
            config.canUseWifiState = isCanUseWifiState;
            return this;
        }

        public Builder isCanUseLocation(boolean isCanUseLocation) {
            config.canUseLocation = isCanUseLocation;
            return this;
        }

        public Builder agreePrivacyStrategy(boolean isAgree) {
            config.agreePrivacyStrategy = isAgree;
            return this;
        }

        /**
         * 沙盒开关
         */
        @Deprecated
        public Builder isSandbox(boolean isSandbox) {
            config.sandbox = isSandbox;
            return this;
        }

        public Builder isFlag(boolean isflag) {
            config.flag = isflag;
            return this;
        }

        public Builder setMultiprocess(boolean isMultiprocess) {
            config.multiprocess = isMultiprocess;
            return this;
        }

        public DalneRioInitConfig build() {
            return config;
        }
    }

    public void check() {
        // This runs before the appId check so that the permissions are cleared even when check()
        // returns early for a missing appId.
        if(!isAgreePrivacyStrategy()) {
            canUsePhoneState = false;
            canUseLocation = false;
            canUseWifiState = false;
        }
        if(TextUtils.isEmpty(appId)){
            ErrorReporter.getInstance().reportError(new DalneRioError(-1001,"AppId不能为空"));
            // Returning here skips the main-thread check, so a call with an empty appId off the
            // main thread reports only -1001.
            return;
        }
        if(!DalneRioPackageUtil.isMainThread()){
            ErrorReporter.getInstance().reportError(new DalneRioError(-1002,"SDK初始化必须在主线程"));
        }
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAppId() {
        return appId;
    }

    public DalneRioCustomController getCustomController() {
        return customController;
    }

    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    public boolean isCanUseWifiState() {
        return canUseWifiState;
    }

    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    public boolean isAgreePrivacyStrategy() {
        return agreePrivacyStrategy;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isMultiprocess() {
        return multiprocess;
    }

    public DalneRioImageLoader getDalneRioImageLoader() {
        return imageLoader;
    }

    /**
     * Fixed at false; no field or Builder option changes it.
     */
    public boolean isGoogle(){
        return false;
    }
}
