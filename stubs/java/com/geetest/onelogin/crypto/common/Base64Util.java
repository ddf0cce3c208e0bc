// Stand-in for Geetest OneLogin's Base64 helper: android.util.Base64 without line breaks.
package com.geetest.onelogin.crypto.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Util {

    public static char[] encodeBytes(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP).toCharArray();
    }

    public static String encodeString(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeString(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
