/*
 * Runnable that turns a parameter map into an encrypted, signed request sent through the shared
 * HttpEngine. run merges the base or the full device parameter set into the caller's map,
 * serialises it to JSON, encrypts it with a random 32-character value, and builds x-tm headers
 * whose signature covers the sorted headers, the extra-header query string and the body. App id
 * and context come from the CalrizoSDK singleton, so without them only the caller's parameters are
 * sent. After sending, the task empties and nulls its maps, so each instance serves one run.
 */
package com.calrizo.net;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.calrizo.CalrizoSDK;
import com.calrizo.base.ip.Ipv6Provider;
import com.calrizo.biz.utils.AppStoreInfo;
import com.calrizo.biz.utils.BatteryInfo;
import com.calrizo.biz.utils.CpuInfo;
import com.calrizo.biz.utils.DiskInfo;
import com.calrizo.biz.utils.HashUtil;
import com.calrizo.biz.utils.MemoryInfo;
import com.calrizo.biz.utils.RandomStrings;
import com.calrizo.biz.utils.CalrizoNativeDetiveUtil;
import com.calrizo.biz.utils.TimeZoneUtil;
import com.calrizo.core.common.DeviceIdentifiers;
import com.calrizo.core.common.DeviceProfile;
import com.calrizo.core.common.ServerClock;
import com.calrizo.core.common.UserAgentProvider;
import com.calrizo.core.crypto.RequestEncryptor;
import com.calrizo.core.crypto.ResponseDecryptor;
import com.calrizo.core.net.callback.ResponseCallback;
import com.calrizo.utils.CalrizoDisplayUtil;
import com.calrizo.utils.CalrizoLogUtil;
import com.calrizo.utils.CalrizoPackageUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class RequestTask implements Runnable {

    private final String url;

    private Map<String, Object> params;

    private Map<String, Object> extraHeaders;

    private final ResponseCallback callback;

    public RequestTask(String url, Map<String, Object> params, Map<String, Object> headers, ResponseCallback callback) {
        this.url = url;
        // A null map is replaced with an empty one because run reads and adds to it directly;
        // otherwise the caller's own map is used, so it is changed and later cleared.
        this.params = params == null ? new HashMap<>(1) : params;
        this.extraHeaders = headers;
        this.callback = callback;
    }

    //固定请求参数
    private Map<String, Object> buildFullParams() {
        // Returns an empty map when the app id is empty or no context is set, so run adds nothing;
        // the boot and update marks go in only when non-empty, the other values go in as returned.
        Map<String, Object> params = new HashMap<>(14);
        String appId = CalrizoSDK.getInstance().getAppId();
        Context context = CalrizoSDK.getInstance().getContext();
        if (TextUtils.isEmpty(appId) || context == null) {
            return params;
        }
        params.put("os", "1");
        params.put("packageName", CalrizoPackageUtil.getPackageName(context));
        params.put("appVersion", CalrizoPackageUtil.getAppVersion(context));
        params.put("osVersion", DeviceIdentifiers.getInstance().getOsVersion());
        params.put("machine", DeviceProfile.getInstance().getMachine(context));
        params.put("androidId", DeviceIdentifiers.getInstance().getAndroidId(context));
        params.put("oaid", DeviceIdentifiers.getInstance().getOaid());
        params.put("imei", DeviceIdentifiers.getInstance().getImei(context));
        params.put("mac", DeviceIdentifiers.getInstance().getMac(context));
        params.put("network", DeviceIdentifiers.getInstance().getNetwork(context));
        params.put("vendor", DeviceIdentifiers.getInstance().getVendor());
        params.put("modelNo", DeviceIdentifiers.getInstance().getModel());
        params.put("longitude", DeviceIdentifiers.getInstance().getLongitude(context));
        params.put("latitude", DeviceIdentifiers.getInstance().getLatitude(context));
        params.put("screenWidth", CalrizoDisplayUtil.getScreenWidth());
        params.put("screenHeight", CalrizoDisplayUtil.getScreenHeight());
        params.put("ppi", CalrizoDisplayUtil.getDensityDpi());
        params.put("deviceType", DeviceIdentifiers.getInstance().getDeviceType(context));
        params.put("phoneName", DeviceIdentifiers.getInstance().getVendor());
        params.put("batteryStatus",  BatteryInfo.getStatus(CalrizoSDK.getInstance().getContext()));
        params.put("batteryPower",  BatteryInfo.getPower(CalrizoSDK.getInstance().getContext()));
        params.put("diskSize",  DiskInfo.getDiskSize());
        params.put("memorySize",  MemoryInfo.getMemorySize(CalrizoSDK.getInstance().getContext()));
        params.put("cpuNumber",  CpuInfo.getCpuNumber());
        params.put("cpuFrequency",  CpuInfo.getCpuFrequency());
        String bootMark = CalrizoNativeDetiveUtil.getInstance().getBootMark();
        if (!TextUtils.isEmpty(bootMark)) {
            params.put("osBootMark",bootMark);
        }
        String updateMark = CalrizoNativeDetiveUtil.getInstance().getUpdateMark();
        if (!TextUtils.isEmpty(updateMark)) {
            params.put("osUpdateMark", updateMark);
        }
        params.put("androidApiLevel",  Build.VERSION.SDK_INT);
        // elapsedRealtime is in milliseconds, so 125400 ms since boot becomes 125 seconds after
        // integer division.
        params.put("osElapseTime",  SystemClock.elapsedRealtime() / 1000L);
        params.put("vaid",  DeviceIdentifiers.getInstance().getVaid());
        params.put("language", resolveLanguage());
        params.put("timeZone",  TimeZoneUtil.getTimeZone());
        params.put("storeVersion",  AppStoreInfo.getStoreVersion(context));
        params.put("hmsVersion",  AppStoreInfo.getHmsVersion(context));
        params.put("harmonyOsVer", AppStoreInfo.getHarmonyOsVersion());
        params.put("osUiVersion",  AppStoreInfo.getOsUiVersion());
        params.put("ip_v6",Ipv6Provider.getInstance().getIpv6());
        return params;
    }

    //基础请求参数
    private Map<String, Object> buildBaseParams() {
        // Used for the first init request: same identity and network fields as buildFullParams,
        // without location, screen, battery, storage, CPU, boot marks, vaid or store versions.
        Map<String, Object> params = new HashMap<>();
        String appId = CalrizoSDK.getInstance().getAppId();
        Context context = CalrizoSDK.getInstance().getContext();
        if (TextUtils.isEmpty(appId) || context == null) {
            return params;
        }

        params.put("os", "1");
        params.put("packageName", CalrizoPackageUtil.getPackageName(context));
        params.put("appVersion", CalrizoPackageUtil.getAppVersion(context));
        params.put("osVersion", DeviceIdentifiers.getInstance().getOsVersion());
        params.put("machine", DeviceProfile.getInstance().getMachine(context));
        params.put("androidId", DeviceIdentifiers.getInstance().getAndroidId(context));
        params.put("oaid", DeviceIdentifiers.getInstance().getOaid());
        params.put("imei", DeviceIdentifiers.getInstance().getImei(context));
        params.put("mac", DeviceIdentifiers.getInstance().getMac(context));
        params.put("network", DeviceIdentifiers.getInstance().getNetwork(context));
        params.put("vendor", DeviceIdentifiers.getInstance().getVendor());
        params.put("modelNo", DeviceIdentifiers.getInstance().getModel());
        params.put("deviceType", DeviceIdentifiers.getInstance().getDeviceType(context));
        params.put("phoneName", DeviceIdentifiers.getInstance().getVendor());
        params.put("androidApiLevel", Build.VERSION.SDK_INT);
        params.put("osElapseTime", SystemClock.elapsedRealtime() / 1000L);
        params.put("language", resolveLanguage());
        params.put("timeZone", TimeZoneUtil.getTimeZone());
        params.put("ip_v6", Ipv6Provider.getInstance().getIpv6());
        return params;
    }
    private String resolveLanguage() {
        String language;
        // From API 24 the first system locale's language is used, or an empty string when the list
        // is empty; older versions use the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListCompat localeList = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
            language = localeList.size() > 0 ? localeList.get(0).getLanguage() : "";
        } else {
            language = Locale.getDefault().getLanguage();
        }
        return language;
    }
    /**
     * Because params may be the caller's map, the caller sees it emptied too.
     */
    private void clearData() {
        if (params != null) {
            this.params.clear();
            this.params = null;
        }
        if (extraHeaders != null) {
            this.extraHeaders.clear();
            this.extraHeaders = null;
        }
    }

    @Override
    public void run() {
        try {
            if (url == null) {
                return;
            }
            boolean isInitApi = false;
            // The flag must be a Boolean; another type makes the cast throw, the catch prints it
            // and nothing is sent. The flag itself stays in the map and is encrypted with the
            // rest.
            if (params.containsKey("initApiFirstRequest")) {
                isInitApi = (boolean) params.get("initApiFirstRequest");
            }
            if (isInitApi) {
                // putAll lets generated values overwrite caller values with the same key.
                params.putAll(buildBaseParams());
            } else {
                params.putAll(buildFullParams());
            }

            // The same random value encrypts the body and, through encodeKey, becomes the x-tm-st
            // header.
            String once = RandomStrings.generate(32);
            JSONObject requestJson = new JSONObject(params);
            String body = RequestEncryptor.encrypt(requestJson.toString(), once);
            // A null or empty body ends the task before any send, and the maps are not cleared on
            // this path.
            if (TextUtils.isEmpty(body)) {
                CalrizoLogUtil.e("txPkts:907");
                return;
            }
            String st = ResponseDecryptor.encodeKey(once);
            if (st == null) {
                CalrizoLogUtil.e("rxPkts:4968");
                return;
            }
            // Signing happens after the five x-tm headers exist and before x-tm-sign,
            // CIBA_RESPONSE_HEADER and User-Agent are added, so only those five enter the
            // signature.
            Map<String, String> headers = buildSignHeaders(st);
            // extraHeaders is not sent as headers; it only adds its sorted key=value string to the
            // signature, or an empty string when null.
            String queryStr = toQueryString(extraHeaders);
            String nonce = signRequest(headers, queryStr, body);
            headers.put("x-tm-sign", nonce);
            headers.put("CIBA_RESPONSE_HEADER", "1");
            if (isInitApi) {
                headers.put("User-Agent", "");
            } else {
                headers.put("User-Agent", UserAgentProvider.getInstance().getUserAgent());
            }

            // With no engine the send is skipped silently, yet the maps are still cleared.
            if (RequestExecutor.getInstance().getHttpEngine() != null) {
                RequestExecutor.getInstance().getHttpEngine().send(url, body, headers, callback);
            }
            clearData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TreeMap sorts entries by key; pairs with a null value are skipped and replaceFirst strips
     * the leading &, so {b=2, a=1} gives a=1&b=2 and an empty map gives an empty string.
     */
    private String buildQueryString(Map<String, String> headers) {
        Map<String, String> queries = new TreeMap<>();
        if (headers != null) {
            queries.putAll(headers);
        }
        StringBuilder qs = new StringBuilder();
        for (Map.Entry<String, String> entry : queries.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) {
                qs.append("&").append(key).append("=").append(value);
            }
        }
        return qs.toString().replaceFirst("&", "");
    }

    private Map<String, String> buildSignHeaders(String st) {
        // x-tm-once is a second random value, separate from the one that encrypts the body.
        Map<String, String> headers = new HashMap<String, String>(5);
        headers.put("x-tm-sdk-appid", CalrizoSDK.getInstance().getAppId());
        headers.put("x-tm-sdk-version", CalrizoSDK.getInstance().getSdkVersion());
        headers.put("x-tm-st", st);
        headers.put("x-tm-ts", ServerClock.getInstance().getServerTime() + "");
        headers.put("x-tm-once", RandomStrings.generate(32));
        return headers;
    }


    /**
     * The hashed text is sorted headers, then ::, the extra query, then |, then the body; for
     * headers a=1, no extras and body X it is a=1::|X. A null hash yields a null x-tm-sign.
     */
    private String signRequest(Map<String, String> headers, String path, String body) {
        String buff = buildQueryString(headers) +
                "::" + path +
                "|" + body;
        String sign = HashUtil.hash(buff);
        return sign == null ? null : sign.toUpperCase();
    }


    /**
     * Unlike buildQueryString, null values are kept as the text null; each pair is followed by &
     * and the last one trimmed, so {y=2, x=1} becomes x=1&y=2.
     */
    public static String toQueryString(Map<String, Object> params) {
        if (params == null) {
            return "";
        }
        Map<String, Object> sortParams = new TreeMap<>();
        sortParams.putAll(params);
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : sortParams.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue());
            sb.append("&");
        }
        String s = sb.toString();
        if (s.endsWith("&")) {
            s = s.substring(0, s.lastIndexOf("&"));
        }
        return s;
    }

}
