package com.zx.sdk.util;

import androidx.annotation.NonNull;

import com.zx.sdk.ZxSDK;
import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.EventInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 广告事件上报：按 event_sample_rate（百分比）抽样，攒够 clusterCount 条或过了 clusterInterval 毫秒后批量上报
 */
public class ZxEventHelper {
    private static final List<EventInfo> events = new ArrayList<>();
    private static final Random random = new Random();
    private static boolean flushPosted = false;

    public static void record(String type, String action, AdInfo adInfo, BaseLeagueMember<?, ?, ?, ?> member) {
        RunnableHelper.tryRun(() -> {
            if (random.nextInt(100) >= ConfigHelper.getEvent_sample_rate()) {
                return;
            }
            EventInfo eventInfo = new EventInfo(action, ZxSDK.getAppId(), ConfigHelper.getMobPidByLeaguePid(adInfo.getMapPid()),
                    type, adInfo.getDisplay(), member.getName(), adInfo.getMapAppid(), adInfo.getMapPid(),
                    String.valueOf(member.getCachedCpmByPid(type, adInfo.getMapPid())), String.valueOf(System.currentTimeMillis()));
            synchronized (events) {
                events.add(eventInfo);
                if (events.size() >= ConfigHelper.getClusterCount()) {
                    flush();
                } else if (!flushPosted) {
                    flushPosted = true;
                    RunnableHelper.postDelay(ConfigHelper.getClusterInterval(), ZxEventHelper::flush);
                }
            }
        });
    }

    private static void flush() {
        String json;
        synchronized (events) {
            flushPosted = false;
            if (events.isEmpty()) {
                return;
            }
            json = JsonHelper.toJson(events);
            events.clear();
        }
        HttpHelper.retryPostJSON(ZxSDK.BASE_API_URL + "/api/client/event", json, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogHelper.e("event postJSON", e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                response.close();
            }
        });
    }
}
