package com.dalnerio.biz.utils;

public class TimeUtil {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
