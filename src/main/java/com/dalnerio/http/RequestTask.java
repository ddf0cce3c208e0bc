/*
 * Runs one signed, encrypted request on a worker thread. run merges a device profile into the
 * caller's parameters: a short one when the initApiFirstRequest flag is true, a full one
 * otherwise. It serialises the result to JSON, encrypts it with a fresh 32-character nonce, then
 * builds headers and signs them together with the extra parameters and the ciphertext. Body,
 * headers and callback go to the shared NetworkClient from RequestExecutor. Early returns and
 * caught exceptions end the run without the callback ever being handed on.
 */
package com.dalnerio.http;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.dalnerio.JgAds;
import com.dalnerio.address.ip.IpV6Provider;
import com.dalnerio.core.DeviceInfo;
import com.dalnerio.core.MachineIdProvider;
import com.dalnerio.core.ServerTimeSync;
import com.dalnerio.base.core.UserAgentProvider;
import com.dalnerio.base.crypto.RequestEncryptor;
import com.dalnerio.base.crypto.ResponseDecryptor;
import com.dalnerio.base.http.callback.ResponseCallback;
import com.dalnerio.biz.utils.BatteryInfo;
import com.dalnerio.biz.utils.CpuInfo;
import com.dalnerio.biz.utils.DiskInfo;
import com.dalnerio.biz.utils.HashUtils;
import com.dalnerio.biz.utils.DalneRioNativeDetiveUtil;
import com.dalnerio.biz.utils.MemoryInfo;
import com.dalnerio.biz.utils.RandomUtils;
import com.dalnerio.biz.utils.StoreInfo;
import com.dalnerio.biz.utils.TimeZoneUtils;
import com.dalnerio.utils.DalneRioDisplayUtil;
import com.dalnerio.utils.DalneRioLogUtil;
import com.dalnerio.utils.DalneRioPackageUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class RequestTask implements Runnable {

    private Map<String, Object> params;

    private Map<String, Object> extraParams;

    private final String url;

    private final ResponseCallback listener;

    /**
     * A null params is replaced by an empty map, but a non-null one is kept by reference. The
     * caller's own map is therefore filled with device fields in run and then emptied by
     * clearParams. extraParams may stay null.
     */
    public RequestTask(String url, Map<String, Object> params, Map<String, Object> extraParams, ResponseCallback listener) {
        this.url = url;
        this.params = params == null ? new HashMap<String, Object>(1) : params;
        this.extraParams = extraParams;
        this.listener = listener;
    }

    /**
     * Returns an empty map when the app id is empty or no context is available; run then sends the
     * caller's parameters without any device fields. The 'vendor' and 'phoneName' keys both carry
     * the brand.
     */
    private Map<String, Object> buildFullParams() {
        Map<String, Object> params = new HashMap<>(14);
        String appId = JgAds.getInstance().getAppId();
        Context context = JgAds.getInstance().getContext();
        if (!TextUtils.isEmpty(appId) && context != null) {
            params.put("os", "1");
            params.put("packageName", DalneRioPackageUtil.getPackageName(context));
            params.put("appVersion", DalneRioPackageUtil.getAppVersion(context));
            params.put("osVersion", DeviceInfo.getInstance().getOsVersion());
            params.put("machine", MachineIdProvider.getInstance().getMachineId(context));
            params.put("androidId", DeviceInfo.getInstance().getAndroidId(context));
            params.put("oaid", DeviceInfo.getInstance().getOaid());
            params.put("imei", DeviceInfo.getInstance().getImei(context));
            params.put("mac", DeviceInfo.getInstance().getMacAddress(context));
            params.put("network", DeviceInfo.getInstance().getNetworkType(context));
            params.put("vendor", DeviceInfo.getInstance().getBrand());
            params.put("modelNo", DeviceInfo.getInstance().getModel());
            params.put("longitude", DeviceInfo.getInstance().getLongitude(context));
            params.put("latitude", DeviceInfo.getInstance().getLatitude(context));
            params.put("screenWidth", DalneRioDisplayUtil.getScreenWidth());
            params.put("screenHeight", DalneRioDisplayUtil.getScreenHeight());
            params.put("ppi", DalneRioDisplayUtil.getDensityDpi());
            params.put("deviceType", DeviceInfo.getInstance().getDeviceType(context));
            params.put("phoneName", DeviceInfo.getInstance().getBrand());
            params.put("batteryStatus", BatteryInfo.getBatteryStatus(JgAds.getInstance().getContext()));
            params.put("batteryPower", BatteryInfo.getBatteryPower(JgAds.getInstance().getContext()));
            params.put("diskSize", DiskInfo.getDiskSize());
            params.put("memorySize", MemoryInfo.getMemorySize(JgAds.getInstance().getContext()));
            params.put("cpuNumber", CpuInfo.getCpuNumber());
            params.put("cpuFrequency", CpuInfo.getCpuFrequency());
            // The boot and update marks are added only when non-empty, so the keys are absent
            // rather than blank otherwise.
            String osBootMark = DalneRioNativeDetiveUtil.getInstance().getBootMark();
            if (!TextUtils.isEmpty(osBootMark)) {
                params.put("osBootMark", osBootMark);
            }
            String osUpdateMark = DalneRioNativeDetiveUtil.getInstance().getUpdateMark();
            if (!TextUtils.isEmpty(osUpdateMark)) {
                params.put("osUpdateMark", osUpdateMark);
            }
            params.put("androidApiLevel", Build.VERSION.SDK_INT);
            // Whole seconds since boot, with integer division dropping the remainder: 90500 ms
            // gives 90.
            params.put("osElapseTime", (SystemClock.elapsedRealtime()) / 1000);
            params.put("vaid", DeviceInfo.getInstance().getVaid());
            params.put("language", getLanguage());
            params.put("timeZone", TimeZoneUtils.getTimeZone());
            params.put("storeVersion", StoreInfo.getStoreVersion(context));
            params.put("hmsVersion", StoreInfo.getHmsVersion(context));
            params.put("harmonyOsVer", StoreInfo.getHarmonyOsVersion());
            params.put("osUiVersion", StoreInfo.getOsUiVersion());
            params.put("ip_v6", IpV6Provider.getInstance().getIpV6());
        }
        return params;
    }

    /**
     * Same empty-map rule as buildFullParams. This subset leaves out location, screen, battery,
     * storage, memory, CPU, boot and update marks, vaid, and the store and OS UI versions.
     */
    private Map<String, Object> buildInitParams() {
        Map<String, Object> params = new HashMap<>();
        String appId = JgAds.getInstance().getAppId();
        Context context = JgAds.getInstance().getContext();
        if (!TextUtils.isEmpty(appId) && context != null) {
            params.put("os", "1");
            params.put("packageName", DalneRioPackageUtil.getPackageName(context));
            params.put("appVersion", DalneRioPackageUtil.getAppVersion(context));
            params.put("osVersion", DeviceInfo.getInstance().getOsVersion());
            params.put("machine", MachineIdProvider.getInstance().getMachineId(context));
            params.put("androidId", DeviceInfo.getInstance().getAndroidId(context));
            params.put("oaid", DeviceInfo.getInstance().getOaid());
            params.put("imei", DeviceInfo.getInstance().getImei(context));
            params.put("mac", DeviceInfo.getInstance().getMacAddress(context));
            params.put("network", DeviceInfo.getInstance().getNetworkType(context));
            params.put("vendor", DeviceInfo.getInstance().getBrand());
            params.put("modelNo", DeviceInfo.getInstance().getModel());
            params.put("deviceType", DeviceInfo.getInstance().getDeviceType(context));
            params.put("phoneName", DeviceInfo.getInstance().getBrand());
            params.put("androidApiLevel", Build.VERSION.SDK_INT);
            params.put("osElapseTime", (SystemClock.elapsedRealtime()) / 1000);
            params.put("language", getLanguage());
            params.put("timeZone", TimeZoneUtils.getTimeZone());
            params.put("ip_v6", IpV6Provider.getInstance().getIpV6());
        }
        return params;
    }

    /**
     * From API 24 on, the first entry of the system locale list is used, and an empty list yields
     * an empty string. Older releases read the JVM default locale instead.
     */
    private String getLanguage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListCompat localeListCompat = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
            if (localeListCompat.size() > 0) {
                return localeListCompat.get(0).getLanguage();
            }
            return "";
        } else {
            return Locale.getDefault().getLanguage();
        }
    }

    /**
     * Runs only after a send, so an early return or an exception leaves both maps filled. Because
     * params may be the caller's map, clearing it empties that object too.
     */
    private void clearParams() {
        if (this.params != null) {
            this.params.clear();
            this.params = null;
        }
        if (this.extraParams != null) {
            this.extraParams.clear();
            this.extraParams = null;
        }
    }

    @Override
    public void run() {
        try {
            if (this.url == null) {
                return;
            }
            Map<String, Object> params = this.params;
            boolean isInitFirst = false;
            // The flag must be a Boolean; any other type throws ClassCastException and the request
            // is dropped by the catch below. The flag key itself stays in params and is encrypted
            // with them.
            if (params.containsKey("initApiFirstRequest")) {
                isInitFirst = (boolean) params.get("initApiFirstRequest");
            }
            // The first init request carries a reduced device profile.
            if (isInitFirst) {
                // putAll overwrites any caller key with the same name, so device fields win over
                // caller-supplied ones.
                this.params.putAll(buildInitParams());
            } else {
                this.params.putAll(buildFullParams());
            }
            // This nonce feeds both the body encryption and ResponseDecryptor below, whose result
            // is sent as the x-tm-st header.
            String reqOnce = RandomUtils.randomString(32);
            String content = RequestEncryptor.encrypt(new JSONObject(params).toString(), reqOnce);
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // A null result ends the run after a debug log, and nothing is sent.
            String ciphering = ResponseDecryptor.decrypt(reqOnce);
            if (ciphering == null) {
                DalneRioLogUtil.d("Booster_oe: 0x00ff56");
                return;
            }
            Map<String, String> headers = buildHeaders(ciphering);
            // The signature is taken before the last two headers are added, so
            // CIBA_RESPONSE_HEADER and User-Agent are sent but not covered by it. With extraParams
            // null, the query part is an empty string.
            headers.put("x-tm-sign", buildSignature(headers, toQueryString(this.extraParams), content));
            headers.put("CIBA_RESPONSE_HEADER", "1");
            headers.put("User-Agent", UserAgentProvider.getInstance().getUserAgent());
            if (RequestExecutor.getInstance().getHttpClient() != null) {
                RequestExecutor.getInstance().getHttpClient().send(this.url, content, headers, this.listener);
            }
            clearParams();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies into a TreeMap for key order, drops entries whose value is null, and strips the
     * leading ampersand. For example, {b=2, a=1, c=null} gives a=1&b=2, and a null or empty map
     * gives an empty string.
     */
    private String buildQueryString(Map<String, String> params) {
        Map<String, String> map = new TreeMap<>();
        if (params != null) {
            map.putAll(params);
        }

        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            if (key != null && val != null) {
                sb.append("&").append(key).append("=").append(val);
            }
        }
        return sb.toString().replaceFirst("&", "");
    }

    /**
     * x-tm-once is a second random 32-character string, independent of the body nonce. x-tm-ts is
     * the synchronised server time as text.
     */
    private Map<String, String> buildHeaders(String ciphering) {
        Map<String, String> headers = new HashMap<>(5);
        headers.put("x-tm-sdk-appid", JgAds.getInstance().getAppId());
        headers.put("x-tm-sdk-version", JgAds.getInstance().getSdkVersion());
        headers.put("x-tm-st", ciphering);
        headers.put("x-tm-ts", "" + ServerTimeSync.getInstance().getCurrentTime());
        headers.put("x-tm-once", RandomUtils.randomString(32));
        return headers;
    }

    // Signs the sorted headers, the extra query parameters and the encrypted body.
    private String buildSignature(Map<String, String> headers, String queryParams, String content) {
        // The layout is headers::extra|content. Headers sort as x-tm-once, x-tm-sdk-appid,
        // x-tm-sdk-version, x-tm-st, x-tm-ts. With no extra parameters, the input reads
        // x-tm-once=N&x-tm-sdk-appid=A&x-tm-sdk-version=V&x-tm-st=S&x-tm-ts=T::|BODY.
        String data = new StringBuffer().append(buildQueryString(headers)).append("::")
                .append(queryParams).append("|").append(content).toString();
        String hash = HashUtils.digest(data);
        // A null digest yields a null signature header instead of an exception; otherwise the
        // digest is upper-cased.
        return hash == null ? null : hash.toUpperCase();
    }

    /**
     * Sorts keys with a TreeMap, so a null key throws. A null value is written as the text null,
     * unlike buildQueryString, which skips it. For example, {b=2, a=1} gives a=1&b=2, and null
     * gives an empty string.
     */
    public static String toQueryString(Map<String, Object> params) {
        if (params == null) {
            return "";
        } else {
            Map<String, Object> map = new TreeMap<>();
            map.putAll(params);
            StringBuffer stringBuffer = new StringBuffer();
            Iterator<?> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
                stringBuffer.append((String) entry.getKey() + "=" + entry.getValue());
                stringBuffer.append("&");
            }

            String parameterString = stringBuffer.toString();
            // Only the single trailing ampersand is cut; an empty map yields an empty string and
            // skips this step.
            if (parameterString.endsWith("&")) {
                parameterString = parameterString.substring(0, parameterString.lastIndexOf("&"));
            }
            return parameterString;
        }
    }
}
