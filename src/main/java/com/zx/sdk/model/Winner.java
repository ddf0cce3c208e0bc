/*
 * Stores a slot's winning bid for the current day in SharedPreferences through SPHelper, under the
 * key slot id plus locale-formatted date. Constructing a Winner saves it at once; load reads it
 * back for the same day and gives null when nothing is stored.
 */
package com.zx.sdk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zx.sdk.util.SPHelper;

import java.text.DateFormat;
import java.util.Date;

/**
 * Winner
 * 竞价成功数据封装
 */
public class Winner {

    public final String league;

    public final int cpm;

    public Winner(@NonNull String mobPid, @NonNull String leagueId, int cpm) {
        this.league = leagueId;
        this.cpm = cpm;

        // Because the key includes the date, yesterday's win is not found today.
        String key = mobPid + getDate();
        SPHelper.put(key, new Gson().toJson(this));
    }

    public static String getDate() {
        return DateFormat.getDateInstance().format(new Date());
    }


    /**
     * 加载竞价成功数据
     *
     * @param mobPid 移动广告pid
     * @return 竞价成功数据
     */
    @Nullable
    public static Winner load(@NonNull String mobPid) {
        String key = mobPid + getDate();
        String dataStr = (String) SPHelper.get(key, "");
        return new Gson().fromJson(dataStr, Winner.class);
    }

    public String getCpm() {
        return cpm + "";
    }

    /**
     * 对应的联盟
     *
     * @return 2:bd 4:ks 其余:5
     */
    public String getDsp() {
        switch (league) {
            case "bd":
                return "2";
            case "ks":
                return "4";
            default:
                return "5";
        }
    }
}
