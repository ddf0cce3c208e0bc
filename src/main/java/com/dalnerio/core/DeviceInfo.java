/*
 * Collects and caches device attributes for ad requests: Build strings, identifiers, screen class,
 * network type and coordinates. Most getters read the JgAds init config on each call and return an
 * empty string when it is null. For IMEI, Android ID and MAC, a permission flag in the config
 * chooses between a one-time system lookup and a value from the host's custom controller.
 * Coordinates follow the same split using the location flag. OAID comes from the custom
 * controller, or asynchronously through requestOaid, whose OaidCallback writes it back via
 * setOaid.
 */
package com.dalnerio.core;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.dalnerio.JgAds;
import com.dalnerio.biz.utils.DeviceIdUtil;
import com.dalnerio.biz.utils.ImeiUtil;
import com.dalnerio.biz.utils.LocationUtil;
import com.dalnerio.biz.utils.NetworkUtil;
import com.dalnerio.config.DalneRioCustomController;
import com.dalnerio.config.DalneRioInitConfig;
import com.dalnerio.config.DalneRioLocationProvider;
import com.dalnerio.device.oaid.OaidHelper;
import com.dalnerio.utils.DalneRioLogUtil;

public class DeviceInfo {

    private static DeviceInfo instance;
    /**
     * Last Location from LocationUtil. getLocation re-fetches it when it is null or when
     * locationTime is more than 300,000 ms old.
     */
    private Location location;
    
    // 上次刷新时间
    private long locationTime;
    
    private String brand;

    private String model;

    private String osVersion;

    private String imei;

    private String androidId;

    private String deviceSerial;

    private String macAddress;

    private String deviceType;

    private String latitude;

    private String longitude;

    private String oaid;

    private String vaid;

    private String networkType;

    // 请求标记
    private boolean imeiRequested = false;
    /**
     * Once a system lookup has run, its flag stays true, so an empty result is cached rather than
     * retried. Values from the custom controller set no flag and are read again on each call until
     * one is non-empty.
     */
    private boolean androidIdRequested = false;
    private boolean macRequested = false;
    private boolean oaidRequested = false;

    /**
     * 设置获取到的OAID并缓存
     */
    public static String setOaid(DeviceInfo deviceInfo, String oaid) {
        // Static so OaidCallback can store the asynchronously fetched OAID; it returns the value
        // it stored.
        deviceInfo.oaid = oaid;
        return oaid;
    }

    /**
     * 从JUnionInitConfig中获取自定义的OAID
     *
     * @return 自定义的OAID
     */
    private String getCustomOaid() {
        // Yields the controller's dev OAID, or an empty string when the config, the controller or
        // the value is missing.
        DalneRioInitConfig config = JgAds.getInstance().getConfig();
        if (config == null) {
            return "";
        }
        DalneRioCustomController controller = config.getCustomController();
        if (controller == null) {
            return "";
        }

        String devOaid = controller.getDevOaid();
        if (!TextUtils.isEmpty(devOaid)) {
            DalneRioLogUtil.d("getCustomOAID : " + devOaid);
            return devOaid;
        }

        return "";
    }

    /**
     * 获取android id
     *
     * @param context 上下文
     * @return android id
     */
    public String getAndroidId(Context context) {
        // Returns early on a cached value or a finished system lookup; after a lookup, the stored
        // result is returned even if it is empty.
        if (!TextUtils.isEmpty(androidId) || androidIdRequested) {
            return androidId;
        }
        
        DalneRioInitConfig config = JgAds.getInstance().getConfig();
        if (config == null) {
            return "";
        }
        
        // When phone-state use is allowed, the ID is read from the system once. Otherwise the
        // custom controller supplies it, and an empty custom value falls through to an empty
        // string.
        if (config.isCanUsePhoneState()) {
            if (context != null && !androidIdRequested) {
                androidIdRequested = true;
                androidId = DeviceIdUtil.getAndroidId(context, true);
                return androidId;
            }
        } else {
            DalneRioCustomController controller = config.getCustomController();
            if (controller == null) {
                return "";
            }
            String customAndroidId = controller.getAndroidId();
            if (!TextUtils.isEmpty(customAndroidId)) {
                androidId = customAndroidId;
                return customAndroidId;
            }
        }
        
        return "";
    }

    /**
     * 获取设备IMEI
     *
     * @param context 上下文
     * @return 设备IMEI
     */
    public String getImei(Context context) {
        if (!TextUtils.isEmpty(imei) || imeiRequested) {
            return imei;
        }
        
        DalneRioInitConfig config = JgAds.getInstance().getConfig();
        if (config == null) {
            return "";
        }
        
        if (config.isCanUsePhoneState()) {
            // Unlike getAndroidId, the system path also needs ImeiUtil.isAvailable(). While that
            // is false, imeiRequested stays false and later calls check again.
            if (context != null && ImeiUtil.isAvailable() && !imeiRequested) {
                imeiRequested = true;
                imei = DeviceIdUtil.getImei(context, true);
                return imei;
            }
        } else {
            DalneRioCustomController controller = config.getCustomController();
            if (controller == null) {
                return "";
            }
            String devImei = controller.getDevImei();
            if (!TextUtils.isEmpty(devImei)) {
                imei = devImei;
                return devImei;
            }
        }
        
        return "";
    }

    /**
     * 获取设备序列号
     *
     * @param context 上下文
     * @return 设备序列号
     */
    public String getDeviceSerial(Context context) {
        if (context != null && TextUtils.isEmpty(deviceSerial)) {
            DalneRioInitConfig config = JgAds.getInstance().getConfig();
            // A null config counts as permission granted. The serial is only kept when non-empty,
            // so an empty result is fetched again on the next call.
            deviceSerial = DeviceIdUtil.getDeviceSerial(context,
                    config == null || config.isCanUsePhoneState());
        }
        return deviceSerial;
    }

    /**
     * 仅获取自定义VAID
     *
     * @return 缓存成功的VAID
     */
    public String getVaid() {
        // VAID has no system lookup: only the custom controller's value is used, and it is cached
        // once non-empty.
        if (!TextUtils.isEmpty(vaid)) {
            return vaid;
        }
        DalneRioInitConfig config = JgAds.getInstance().getConfig();
        if (config == null) {
            return "";
        }
        DalneRioCustomController controller = config.getCustomController();
        if (controller == null) {
            return "";
        }
        String devVaid = controller.getDevVaid();
        if (!TextUtils.isEmpty(devVaid)) {
            vaid = devVaid;
            return devVaid;
        }
        return "";
    }

    /**
     * 获取设备品牌信息
     *
     * @return 设备品牌信息
     */
    public String getBrand() {
        if (brand == null) {
            brand = Build.BRAND;
        }
        // Build.BRAND is cached raw and upper-cased on every call.
        return brand.toUpperCase();
    }

    /**
     * 获取地理位置
     *
     * @param context 上下文
     * @return 地理位置
     */
    public Location getLocation(Context context) {
        long currentTime = System.currentTimeMillis();
        if (location == null || currentTime - locationTime > 5 * 60 * 1000) {
            // If LocationUtil yields null, location stays null and the next call fetches again
            // regardless of age.
            location = LocationUtil.getLocation(context);
        }
        return location;
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文
     * @return 网络类型
     */
    public String getNetworkType(Context context) {
        long currentTime = System.currentTimeMillis();
        // Refreshes at most once per 300,000 ms (five minutes). It also moves locationTime, which
        // getLocation uses for its own age check.
        if (networkType == null || currentTime - locationTime > 5 * 60 * 1000) {
            locationTime = currentTime;
            String networkTypeStr = NetworkUtil.getNetworkType(context);
            // An "UNKNOWN" result is stored as an empty string, so callers never receive that
            // literal.
            if ("UNKNOWN".equals(networkTypeStr)) {
                networkType = "";
            } else {
                networkType = networkTypeStr;
            }
        }
        return networkType;
    }

    /**
     * Lazily created with double-checked locking; all callers share one set of cached values.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 获取MAC地址
     *
     * @param context 上下文
     * @return MAC地址
     */
    public String getMacAddress(Context context) {
        if (!TextUtils.isEmpty(macAddress) || macRequested) {
            return macAddress;
        }
        
        DalneRioInitConfig config = JgAds.getInstance().getConfig();
        if (config == null) {
            return "";
        }
        
        // Gated by the Wi-Fi-state flag rather than the phone-state flag; otherwise it follows the
        // same lookup-once or custom-controller split as getAndroidId.
        if (config.isCanUseWifiState()) {
            if (context != null && !macRequested) {
                macRequested = true;
                macAddress = DeviceIdUtil.getMacAddress(context);
                return macAddress;
            }
        } else {
            DalneRioCustomController controller = config.getCustomController();
            if (controller == null) {
                return "";
            }
            String customMacAddress = controller.getMacAddress();
            if (!TextUtils.isEmpty(customMacAddress)) {
                macAddress = customMacAddress;
                return customMacAddress;
            }
        }
        
        return "";
    }

    /**
     * 获取设备类型
     *
     * @param context 上下文
     * @return 设备类型
     */
    public String getDeviceType(Context context) {
        if (context != null && deviceType == null) {
            // PHONE is assigned before the size check, so a failing configuration read still
            // caches a result. A null context returns null until a later call computes the type.
            deviceType = "PHONE";
            try {
                // Masking screenLayout leaves only the size class: LARGE and XLARGE count as a
                // pad, while SMALL, NORMAL and UNDEFINED stay a phone.
                boolean isPad = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                if (isPad) {
                    deviceType = "PAD";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceType;
    }

    /**
     * 获取纬度信息
     *
     * @param context 上下文
     * @return 纬度信息
     */
    public String getLatitude(Context context) {
        if (!TextUtils.isEmpty(latitude)) {
            return latitude;
        }
        DalneRioInitConfig config = JgAds.getInstance().getConfig();
        if (config == null) {
            return "";
        }
        if (config.isCanUseLocation()) {
            if (context != null) {
                Location loc = getLocation(context);
                // A missing Location yields an empty string, which does not count as cached, so
                // the next call tries again.
                latitude = loc != null ? loc.getLatitude() + "" : "";
                return latitude;
            }
        } else {
            DalneRioCustomController controller = config.getCustomController();
            if (controller == null) {
                return "";
            }

            DalneRioLocationProvider location = controller.getLocation();
            if (location == null) {
                return "";
            }
            // Host-supplied coordinates are cached on first success and not read from the
            // controller again.
            latitude = String.valueOf(location.getLatitude());
            return latitude;
        }
       return "";
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public String getModel() {
        if (model == null) {
            model = Build.MODEL;
        }
        return model.toUpperCase();
    }

    /**
     * 获取设备OAID，若没有则返回空字符串
     *
     * @return 设备OAID
     */
    public String getOaid() {
        // Only a custom OAID or one delivered through setOaid is returned. This method never
        // starts a fetch, so requestOaid must run first for the asynchronous path.
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }

        if (null == JgAds.getInstance().getConfig()) {
            return "";
        }
        
        String customOaid = getCustomOaid();
        if (!TextUtils.isEmpty(customOaid)) {
            oaid = customOaid;
            return oaid;
        }

        return "";
    }

    /**
     * 获取经度信息
     *
     * @param context 上下文
     * @return 经度信息
     */
    public String getLongitude(Context context) {
        if (!TextUtils.isEmpty(longitude)) {
            return longitude;
        }
        DalneRioInitConfig config = JgAds.getInstance().getConfig();
        if (config == null) {
            return "";
        }
        if (config.isCanUseLocation()) {
            if (context != null) {
                Location loc = getLocation(context);
                longitude = loc != null ? loc.getLongitude() + "" : "";
                return longitude;
            }
        } else {
            DalneRioCustomController controller = config.getCustomController();
            if (controller == null) {
                return "";
            }

            DalneRioLocationProvider location = controller.getLocation();
            if (location == null) {
                return "";
            }
            longitude = String.valueOf(location.getLongitude());
            return longitude;
        }
        return "";
    }

    /**
     * 获取操作系统版本信息
     *
     * @return 操作系统版本信息
     */
    public String getOsVersion() {
        if (osVersion == null) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    /**
     * 调用OAID获取回调
     */
    public void requestOaid() {
        if (null == JgAds.getInstance().getConfig()) {
            return;
        }
        
        // Skips the fetch when one was already started or a custom OAID exists. The flag is set
        // before fetch, so a call that throws is not retried.
        if (oaidRequested || !TextUtils.isEmpty(getCustomOaid())) {
            return;
        }

        oaidRequested = true;
        try {
            // The callback holds this instance and writes the OAID into it when the helper reports
            // success.
            OaidHelper.fetch(JgAds.getInstance().getContext(), new OaidCallback(this));
        } catch (Throwable ignored) {
        }
    }

}
