package com.dalnerio.ad.config.response;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalnerio.ad.config.store.ConfigStore;
import com.dalnerio.ad.config.store.PauseController;
import com.dalnerio.ad.config.store.RequestCounter;
import com.dalnerio.c.a.nativeutil.TimedEntry;

import org.json.JSONObject;

/**
 * http 请求结果回调
 */

public abstract class ConfigResponseListener extends ResponseListener {

    private Handler handler = new Handler(Looper.getMainLooper());

    private String appId;
    private String token;
    private double apiInterval;

    public abstract void onError(int code, String message);

    public abstract void onConfigReady(TimedEntry data);


    @Override
    public final void onRequestFailed(final int code, final String message) {

        if (handler != null) {
            handler.post(new ErrorNotifyTask(this, code, message));
        }

    }


    private boolean applyConfig(JSONObject details) {
        appId = details.optString("appId");
        token = details.optString("token");
        apiInterval = details.optDouble("apiInterval");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(token)) {
            return false;
        }

        int pauseStatus = details.optInt("status");
        String pauseToTime = details.optString("pauseToTime");

        if (pauseStatus == 0 || pauseStatus == 1) {
            PauseController.getInstance().setPause(pauseStatus, pauseToTime);
        }

        int refreshCount = details.optInt("refreshCount");
        RequestCounter.getInstance().setThreshold(refreshCount);

        return true;
    }


    @Override
    public void onDecrypted(String content, String key) {
        try {
            JSONObject object = new JSONObject(content);
            int code = object.optInt("code");
            if (200 != code) {
                switch (code) {
                    case -1:
                    case -2:
                    case -1002: {
                        onRequestFailed(-3001, "error");
                        break;
                    }
                    default: {
                        onRequestFailed(-1, "error");
                        break;
                    }
                }

                return;
            }

            JSONObject data = object.optJSONObject("data");
            if (data == null) {
                onRequestFailed(-3001, "error");
                return;
            }

            String tag = data.optString("tag");
            boolean updated = data.optBoolean("updated");
            boolean shouldUseCache = !updated && loadCachedConfig();

            if (shouldUseCache) {
                dispatchResult();
            } else {
                JSONObject details = data.optJSONObject("detail");
                if (details == null) {
                    ConfigStore.getInstance().clearTag();
                    onRequestFailed(-1, "error");
                } else {
                    if (applyConfig(details)) {
                        ConfigStore.getInstance().saveTag(tag);
                        ConfigStore.getInstance().saveConfig(details, key);
                        dispatchResult();
                    } else {
                        onRequestFailed(-1, "error");
                    }
                }
            }

        } catch (Exception e) {
            ConfigStore.getInstance().clearTag();
            onRequestFailed(-1, "error");
        }
    }

    private boolean loadCachedConfig() {
        if (!ConfigStore.getInstance().hasConfig()) {
            return false;
        }

        JSONObject details = ConfigStore.getInstance().readConfig();
        if (details == null) {
            return false;
        }

        if (applyConfig(details)) {
            return true;
        }

        ConfigStore.getInstance().clearConfig();

        return false;
    }

    private void dispatchResult() {

        if (handler != null) {
            handler.post(new ReadyNotifyTask(this));
        }

    }

    public static String getAppId(ConfigResponseListener l) {
        return l.appId;
    }

    public static String getToken(ConfigResponseListener l) {
        return l.token;
    }

    public static double getApiInterval(ConfigResponseListener l) {
        return l.apiInterval;
    }

}
