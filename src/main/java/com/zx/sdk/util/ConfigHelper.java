/*
 * Keeps the SDK config in static state and answers lookups on it. loadConfig first restores the
 * Config cached under KEY_CONFIG, then posts device and user data to the config endpoint; on reply
 * code 2000 it replaces config and positionMap and caches the new JSON. Slot lookups go through
 * getPosition, which starts a load when no map is present. Numeric getters parse raw strings and
 * fall back to fixed defaults on any failure. showInterstitial writes daily counters that
 * getShowInterstitialPages checks before returning pages.
 */
package com.zx.sdk.util;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.zx.sdk.ZxSDK;
import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.Config;
import com.zx.sdk.model.Position;
import com.zx.sdk.model.Result;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ConfigHelper {

    // 启动时从本地加载，请求成功后替换并保存
    public static final String KEY_CONFIG = "KEY_CONFIG";
    /**
     * Null until the cached config or a server reply fills it; written from loadConfig and its
     * network callback, read by every slot lookup.
     */
    private static Map<String, Position> positionMap;
    private static Config config;

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config config) {
        ConfigHelper.config = config;
    }

    /**
     * Raw Map parameter: the caller must pass a Map<String, Position>, as the element types are
     * not checked.
     */
    public static void setPositionMap(Map positionMap) {
        ConfigHelper.positionMap = positionMap;
    }

    public static Result parseConfigResult(String value) {
        return getConfigFromJson(value);
    }


    @NonNull
    public static ArrayList<AdInfo> getBidding(String mobPid) {
        Position position = getPosition(mobPid);
        if (position == null)
            return new ArrayList<>();

        return position.getBidding();
    }


    /**
     * Any Throwable yields 1000, including the NullPointerException when config is not loaded and
     * the NumberFormatException for a missing or non-numeric value.
     */
    public static int getClusterCount() {
        try {
            return Integer.parseInt(config.getClusterCount());
        } catch (Throwable e) {
            return 1000;
        }
    }

    /**
     * Same fallback pattern as getClusterCount, with 500 as the default.
     */
    public static int getClusterInterval() {
        try {
            return Integer.parseInt(config.getClusterInterval());
        } catch (Throwable e) {
            return 500;
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic Result<Config> type for the JSON
     * parser, so data is built as a Config.
     */
    private static Result<Config> getConfigFromJson(@NonNull String json) {
        Type type = new TypeToken<Result<Config>>() {
        }.getType();
        return (Result<Config>) JsonHelper.from(json, type);
    }

    public static int getEvent_sample_rate() {
        try {
            return Integer.parseInt(config.getEvent_sample_rate());
        } catch (Throwable e) {
            LogHelper.d("getEvent_sample_rate " + e.getMessage());
            return 0;
        }
    }

    /**
     * getUsdcny returns a Float. A null value throws NullPointerException when unboxed, and the
     * catch turns that into 6.7, as it does for a null config.
     */
    public static float getExchangeRate() {
        try {
            return config.getUsdcny();
        } catch (Throwable e) {
            LogHelper.d("getExchangeRate " + e.getMessage());
            return 6.7f;
        }
    }

    /**
     * Falls back to 1.0 when config is absent or the value does not parse as a float.
     */
    public static float getFrozenFactor() {
        try {
            return Float.parseFloat(config.getFrozenFactor());
        } catch (Throwable e) {
            LogHelper.d("getFrozenFactor " + e.getMessage());
            return 1.0f;
        }
    }

    // 获取不出广告冻结时长
    public static int getFrozenSec() {
        // Falls back to 30 on any failure.
        try {
            return Integer.parseInt(config.getFrozenSec());
        } catch (Throwable e) {
            return 30;
        }
    }


    /**
     * Returns null, not an empty list, when the slot is unknown or config is not loaded yet.
     */
    public static ArrayList<AdInfo> getGrounds(String mobPid) {
        Position position = getPosition(mobPid);
        if (position == null)
            return null;

        return position.getGrounds();
    }

    /**
     * 最大冻结时间 小时
     */
    public static int getMaxFrozenHour() {
        // Falls back to 24 on any failure.
        try {
            return Integer.parseInt(config.getMaxFrozenHour());
        } catch (Throwable e) {
            LogHelper.d("getMaxFrozenHour " + e.getMessage());
            return 24;
        }

    }

    // 移动广告位最小出价
    public static int getMinBidCpm(String mobPid) {
        // Without a position the default is 500; otherwise the value comes from
        // SelfPosition.getMinBidCpm, where minBidCpm 3 gives 300.
        Position position = getPosition(mobPid);
        if (position == null)
            return 500;
        return position.getSelfPosition().getMinBidCpm();
    }

    // 通过其他联盟广告标识，获得移动广告位标识
    public static String getMobPidByLeaguePid(String leaguePid) {

        // Scans each slot's bidding, target and ground lists in map order and returns the first
        // slot key with a matching mapPid, or "" if none matches. positionMap must already be
        // loaded. Each getter call also prunes unsupported leagues from the stored lists.
        for (Map.Entry<String, Position> entry : positionMap.entrySet()) {
            Position position = entry.getValue();
            List<AdInfo> poisList = new ArrayList<>(position.getBidding());
            poisList.addAll(position.getTargets());
            poisList.addAll(position.getGrounds());
            for (AdInfo mInfo : poisList) {
                if (leaguePid.equals(mInfo.getMapPid())) {
                    return entry.getKey();
                }
            }
        }
        return "";
    }

    /**
     * A null map starts loadConfig(false) and still returns null for this call. This holds even if
     * the cached config restored at the start of loadConfig fills the map, so the slot is only
     * found on a later call.
     */
    private static Position getPosition(@NonNull String key) {
        if (positionMap == null) {
            loadConfig(false);
            return null;
        }
        if (!MapHelper.contains(positionMap, key)) {
            LogHelper.d("配置中没有 pid = " + key + " 的Position配置");
            return null;
        }

        return positionMap.get(key);
    }

    /**
     * 对应激励类型广告位冻结不返回广告
     *
     * @return 配置单位是元，返回分
     */
    public static int getRewardPidIgnorePrice() {
        // Configured in yuan and returned in fen: "3" gives 300. A missing or non-integer value
        // returns 0.
        int value = 0;
        String c = "";
        try {
            c = config.getRewardPidIgnorePrice();
            value = Integer.parseInt(c);
        } catch (Throwable e) {
            return 0;
        }
        return value * 100;
    }

    public static ArrayList<String> getShowInterstitialPages() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//设置日期格式
        String dateFormat = df.format(new Date());
        // The last-show key is also prefixed with today's date, so the first check each day reads
        // 0 and the interval test passes.
        long lastTimeShowIllustration = SPHelper.getSp().getLong(dateFormat + "lastTimeShowIllustration", 0);
        int showIllustrationCount = SPHelper.getSp().getInt(dateFormat + "showIllustrationCount", 0);
        long spaceSeconds = (System.currentTimeMillis() - lastTimeShowIllustration) / 1000;
        // Pages are returned only while today's count is below IllustrationCount and the gap
        // exceeds IllustrationIntervalSec. For example, count 2 with cap 3 and 40 s since the last
        // show with interval 30 returns the list; any other case returns an empty list.
        if (showIllustrationCount < config.IllustrationCount && spaceSeconds > config.IllustrationIntervalSec) {
            return config.getShowInterstitialPages();
        }
        LogHelper.d("getShowInterstitialPages", "次数上限或间隔时间未到，返回空",
                "interval", spaceSeconds + "", "showIllustrationCount", showIllustrationCount + "");
        return new ArrayList<>();
    }

    /**
     * 对应开屏类型广告位冻结不返回广告
     * 配置单位是元，返回分
     */
    public static int getSplashPidIgnorePrice() {
        // Same yuan-to-fen conversion as getRewardPidIgnorePrice ("5" gives 500), but any failure
        // returns 100000 instead of 0.
        int value = 0;
        String c = "";
        try {
            c = config.getSplashPidIgnorePrice();
            value = Integer.parseInt(c);
        } catch (Throwable e) {
            return 100000;
        }
        return value * 100;
    }

    /**
     * Parses the splashLoadingSec value and falls back to 2.0 on any failure.
     */
    public static float getSplashWaitSec() {
        try {
            return Float.parseFloat(config.getSplashLoadingSec());
        } catch (Throwable e) {
            return 2.0f;
        }
    }

    public static ArrayList<AdInfo> getTargets(String mobPid) {
        Position position = getPosition(mobPid);
        if (position == null)
            return null;

        return position.getTargets();
    }

    public static void loadConfig(boolean loginRequest) {

        // Restores the cached config before the request, so lookups have data while the request is
        // pending. positionMap is replaced only when the cache parses to a non-null Config.
        RunnableHelper.tryRun(() -> {
            config = JsonHelper.from((String) SPHelper.get(KEY_CONFIG, ""), Config.class);
            if (config != null) {
                positionMap = config.getPositions();
            }
        });
        LogHelper.d("开始加载配置 appId = " + ZxSDK.getAppId() + " API_URL = " + ZxSDK.BASE_API_URL + "/api/client/config");
        Map<String, String> data = new HashMap<>();
        data.put("appid", ZxSDK.getAppId());
        data.put("version_code", ZxSDK.getAppVersion() + "");
        // The + "" turns a null token into the text "null" rather than a null map value.
        data.put("dev_token", ZxSDK.listener.getToken() + "");
        data.put("platform", "1"); // android渠道
        data.put("device_platform", "android");
        data.put("device_type", Build.MODEL);
        data.put("device_brand", Build.BRAND);
        data.put("os_version", Build.VERSION.RELEASE);

        data.put("mobile", ZxSDK.listener.getMobile());
        data.put("token", ZxSDK.listener.getUserToken());
        data.put("deviceId", ZxSDK.listener.getDeviceId());


        // The key is present only for login-triggered reloads.
        if (loginRequest) {
            data.put("is_login_type", String.valueOf(1));
        }
        HttpHelper.postJSON(ZxSDK.BASE_API_URL + "/api/client/config", JsonHelper.toJson(data), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogHelper.e("loadConfig postJSON", e);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    String data = response.body().string();
                    Result result = ConfigHelper.parseConfigResult(data);
                    // Only code 2000 replaces state, in this order: config, then positionMap, then
                    // the cache. Any exception, such as a body that does not parse, is only
                    // logged. If it happens before setConfig, the previous config stays in place.
                    if (result.getCode() == 2000) {
                        setConfig((Config) result.getData());
                        setPositionMap(ConfigHelper.getConfig().getPositions());
                        SPHelper.put(KEY_CONFIG, JsonHelper.toJson(result.getData()));
                    } else {
                        LogHelper.e(result.getMsg());
                    }
                } catch (Throwable e) {
                    LogHelper.e("loadConfig onResponse", e);
                }
            }
        });
    }


    public static boolean needWarningTips(BaseLeagueMember<?, ?, ?, ?> mLeagueMember) {
        // True when the tips text contains the member's name as a substring; config must be loaded
        // before this is called.
        return config.getWarningTips().contains(mLeagueMember.getName());
    }

    /**
     * Call after an interstitial is shown. It stores the time and adds one to today's count, and
     * getShowInterstitialPages reads both to gate the next show.
     */
    public static void showInterstitial() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//设置日期格式
        String dateFormat = df.format(new Date());
        SPHelper.put(dateFormat + "lastTimeShowIllustration", System.currentTimeMillis());
        int showIllustrationCount = SPHelper.getSp().getInt(dateFormat + "showIllustrationCount", 0) + 1;
        SPHelper.put(dateFormat + "showIllustrationCount", showIllustrationCount);
        LogHelper.d("Config.showInterstitial",
                "dateFormat", dateFormat,
                "lastTimeShowIllustration", System.currentTimeMillis() + "",
                "showIllustrationCount", showIllustrationCount + "");
    }

}
