package com.dalnerio.ad.config.store;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * 广告暂停\恢复管理类
 */
public class PauseController {

    public static class Holder {
        private static final PauseController instance = new PauseController();

        public static PauseController get() {
            return instance;
        }
    }

    private int status;
    private String pauseUntil;

    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private long parsePauseTime() {
        if (TextUtils.isEmpty(pauseUntil)) {
            return 0;
        }

        try {
            return dateFormat.parse(pauseUntil).getTime();
        } catch (Exception ex) {
            return 0;
        }
    }

    private void loadFromCache() {
        if (!ConfigStore.getInstance().hasConfig()) {
            return;
        }

        JSONObject details = ConfigStore.getInstance().readConfig();
        if (details == null) {
            return;
        }

        int status = details.optInt("status");
        String pauseUntil = details.optString("pauseToTime");
        if ((status == 0 && !TextUtils.isEmpty(pauseUntil)) || status == 1) {
            this.status = status;
            this.pauseUntil = pauseUntil;
        }
    }

    private PauseController() {

        loadFromCache();
    }

    public PauseController(PauseControllerAccess access) {
        this();
    }

    public static PauseController getInstance() {
        return Holder.get();
    }

    public void setPause(int status, String until) {
        this.status = status;
        this.pauseUntil = until;
    }

    public boolean isPaused() {

        if (!ConfigStore.getInstance().hasConfig()) {
            return true;
        }

        if (status == 1) {
            return true;
        }

        if (status == 0 && !TextUtils.isEmpty(pauseUntil)) {

            long nextMillisecond = System.currentTimeMillis();
            long overdueMillisecond = parsePauseTime();
            if (nextMillisecond - overdueMillisecond > 0) {
                return true;
            }
        }

        return false;
    }


}
