/*
 * Splits a placement id of the form prefix:group:slot into a group id and a slot code. It keeps
 * the defaults "0" and "0001" whenever the id is empty, has no colon, or yields fewer than three
 * parts.
 */
package com.calrizo.adinfo;

import android.text.TextUtils;

public class AdSlotCode {
    private String groupId = "0";
    private String slotCode = "0001";

    public AdSlotCode(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        if (!placementId.contains(":")) {
            return;
        }
        // String.split drops trailing empty parts, so "a:b:" gives two parts and keeps the
        // defaults, while "a:7:0003:x" sets the group to "7" and the slot to "0003".
        String[] split = placementId.split(":");
        if (split.length < 3) {
            return;
        }
        String prefix = split[0];
        groupId = split[1];
        slotCode = split[2];
    }

    public String getSlotCode() {
        return slotCode;
    }

    public String getGroupId() {
        return groupId;
    }
}
