/*
 * Describes one ad slot by name and id. Its size is parsed from text such as "320*50" or "320:50"
 * and falls back to 360 by 91 when the text cannot be used.
 */
package com.dalnerio.ad.model;

import android.text.TextUtils;

import com.dalnerio.ad.entity.DalneRioAdSize;

public class AdSlotInfo {
    private String slotId;
    private String name;
    private DalneRioAdSize size = new DalneRioAdSize(360, 91);

    public AdSlotInfo(String name, String slotId, String size) {
        this.name = name;
        this.slotId = slotId;
        parseSize(size);
    }

    public String getSlotId() {
        return slotId;
    }

    public String getName() {
        return name;
    }

    /**
     * "*" is tried before ":". "300*" splits into one part and "1*2*3" into three, so both keep
     * the default. So do zero or negative sides and non-numeric parts, whose parse exception is
     * caught here.
     */
    private void parseSize(String size) {
        if (TextUtils.isEmpty(size)) {
            return;
        }
        try {
            String[] param = null;
            if (size.contains("*")) {
                param = size.split("\\*");
            } else if (size.contains(":")) {
                param = size.split(":");
            }
            if (param != null && param.length == 2) {
                int width = Integer.parseInt(param[0].trim());
                int height = Integer.parseInt(param[1].trim());
                if (width <= 0 || height <= 0) {
                    return;
                }
                this.size = new DalneRioAdSize(width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
