/*
 * Pairs a slot id with the name of the ad platform that serves it, both taken as given from the
 * constructor. The constructor also runs the compatible size string through parseSize.
 */
package com.calrizo.adinfo;

import android.text.TextUtils;

import com.calrizo.ad.entity.CalrizoAdSize;

public class AdPlatformSource {
    private String slotId;
    private String platform;

    public AdPlatformSource(String placementId, String provider, String compatibleSize) {
        // the size is built but not kept
        new CalrizoAdSize(360, 91);
        slotId = placementId;
        platform = provider;
        parseSize(compatibleSize);
    }

    public String getPlatform() {
        return platform;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * A null platform makes this call throw a NullPointerException.
     */
    public boolean isGdtjs() {
        return this.platform.equals("gdtjs");
    }

    private void parseSize(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                String[] sizeStr = null;
                // A star takes precedence over a colon, so "320*50" and "320:50" each give two
                // parts; a string with neither separator, or with more than two parts, is skipped.
                if (str.contains("*")) {
                    sizeStr = str.split("\\*");
                } else if (str.contains(":")) {
                    sizeStr = str.split(":");
                }
                if (sizeStr != null && sizeStr.length == 2) {
                    int w = Integer.parseInt(sizeStr[0].trim());
                    int h = Integer.parseInt(sizeStr[1].trim());
                    if (w > 0 && h > 0) {
                        new CalrizoAdSize(w, h);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
