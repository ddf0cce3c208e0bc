package com.zx.sdk.util;

public class StringHelper {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
