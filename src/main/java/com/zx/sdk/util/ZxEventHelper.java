package com.zx.sdk.util;

import com.zx.sdk.ZxSDK;
import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.EventInfo;

import java.util.Random;

/**
 * 广告事件记录：按 event_sample_rate（百分比）抽样，生成 EventInfo 写入日志（事件上报服务不在本应用内）
 */
public class ZxEventHelper {
    private static final Random random = new Random();

    public static void record(String type, String action, AdInfo adInfo, BaseLeagueMember<?, ?, ?, ?> member) {
        RunnableHelper.tryRun(() -> {
            if (random.nextInt(100) >= ConfigHelper.getEvent_sample_rate()) {
                return;
            }
            EventInfo eventInfo = new EventInfo(action, ZxSDK.getAppId(), ConfigHelper.getMobPidByLeaguePid(adInfo.getMapPid()),
                    type, adInfo.getDisplay(), member.getName(), adInfo.getMapAppid(), adInfo.getMapPid(),
                    String.valueOf(member.getCachedCpmByPid(type, adInfo.getMapPid())), String.valueOf(System.currentTimeMillis()));
            LogHelper.d("event", JsonHelper.toJson(eventInfo));
        });
    }
}
