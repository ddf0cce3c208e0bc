/*
 * Builds random-looking identifiers and short digests of an API id, all through HashUtil.sha256;
 * generateId uses joinChars to flatten a shuffled alphabet into the text it hashes.
 */
package com.geetest.onelogin.network;

import android.text.TextUtils;

import com.geetest.onepassv2.crypto.HashUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class IdGenerator {

    public static String generateId() {
        Random rd = new Random();
        // Splitting on the empty string yields one-character strings; the fixed-size list from
        // Arrays.asList still allows shuffle, which only swaps elements.
        List<String> idList = Arrays.asList("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".split(""));
        Collections.shuffle(idList);
        // The hash input joins the nanosecond clock, the shuffled 62-character alphabet and a
        // number from 0 to 99998.
        String id = HashUtil.sha256(System.nanoTime() + joinChars(idList) + rd.nextInt(99999));
        // Falls back to a random UUID when hashing yields null or empty.
        if (TextUtils.isEmpty(id))
            id = UUID.randomUUID().toString();
        return id;
    }

    private static String joinChars(List<String> chars) {
        if (chars == null) return null;
        StringBuilder buffer = new StringBuilder();
        for (String c : chars) buffer.append(c);
        return buffer.toString();
    }

    public static String digestPrefix(String apiId) {
        if (!TextUtils.isEmpty(apiId) && apiId.length() >= 16) {
            // Hashes the first 8 and last 8 characters; for a 20-character id these are indexes
            // 0–7 and 12–19. Ids under 16 characters give null.
            String appKeyDigest = HashUtil.sha256(apiId.substring(0, 8) + apiId.substring(apiId.length() - 8, apiId.length()));
            return appKeyDigest.substring(0, 16);
        }
        return null;
    }

    public static String digestSuffix(String apiId) {
        if (!TextUtils.isEmpty(apiId) && apiId.length() >= 16) {
            String appKeyDigest = HashUtil.sha256(apiId.substring(0, 8) + apiId.substring(apiId.length() - 8, apiId.length()));
            // Same digest as digestPrefix, but keeps its last 8 characters instead of the first
            // 16.
            return appKeyDigest.substring(appKeyDigest.length() - 8, appKeyDigest.length());
        }
        return null;
    }
}
