/*
 * Splits a spec on colons into channel, type and code. With fewer than three parts, every default
 * stays and channel stays null.
 */
package com.dalnerio.ad.model;

import android.text.TextUtils;

/**
 * 格式: channel:type:code
 */

public class ChannelSpec {
    private String channel;
    private String type = "0";
    private String code = "0001";

    public ChannelSpec(String spec) {
        if (TextUtils.isEmpty(spec)) {
            return;
        }
        if (!spec.contains(":")) {
            return;
        }
        // "a:b:" splits into two parts because split drops trailing empty strings. Parts past the
        // third are ignored.
        String[] split = spec.split(":");
        if (split.length < 3) {
            return;
        }
        channel = split[0];
        type = split[1];
        code = split[2];
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
