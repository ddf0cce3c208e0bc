/*
 * Carries the display and link data of one app ad, assembled through the nested Builder. The
 * builder writes straight into a single AppInfo, and build() returns that same object, so later
 * builder calls still change it. Only flag can be changed on a built object.
 */
package com.dalnerio.ad.model;

import android.text.TextUtils;

public class AppInfo {
    private String slotId;
    private String placementId;
    private String clickUrl;
    private String image;
    private int sizeType;
    private String description;
    private String landingUrl;
    private String downloadUrl;
    private String title;
    private boolean flag;
    private String extra;

    public AppInfo() {
    }

    public String getTitle() {
        return title;
    }

    public int getSizeType() {
        return sizeType;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getImageUrl() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    /**
     * True only when all six of slotId, placementId, description, downloadUrl, clickUrl and
     * landingUrl are null or empty. Title, image, sizeType, extra and flag are not checked, so an
     * info with just a title or image still counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getSlotId()) && TextUtils.isEmpty(getPlacementId()) && TextUtils.isEmpty(getDescription()) && TextUtils.isEmpty(getDownloadUrl()) && TextUtils.isEmpty(getClickUrl()) && TextUtils.isEmpty(getLandingUrl());
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * This is the only field that can be changed on a built AppInfo. The builder has no method for
     * it, so it starts false.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Every string setter except withExtra turns null or empty input into "", so a field set
     * through them is never null. Fields whose setter is never called stay null, which isEmpty
     * still treats as empty.
     */
    public static class Builder {
        private AppInfo appInfo;

        public Builder() {
            appInfo = new AppInfo();
        }

        public Builder withTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                appInfo.title = "";
            } else {
                appInfo.title = title;
            }
            return this;
        }

        public Builder withSlotId(String slotId) {
            if (TextUtils.isEmpty(slotId)) {
                appInfo.slotId = "";
            } else {
                appInfo.slotId = slotId;
            }
            return this;
        }

        public Builder withSizeType(int sizeType) {
            appInfo.sizeType = sizeType;
            return this;
        }

        public Builder withPlacementId(String placementId) {
            if (TextUtils.isEmpty(placementId)) {
                appInfo.placementId = "";
            } else {
                appInfo.placementId = placementId;
            }
            return this;
        }

        public Builder withDownloadUrl(String downloadUrl) {
            if (TextUtils.isEmpty(downloadUrl)) {
                appInfo.downloadUrl = "";
            } else {
                appInfo.downloadUrl = downloadUrl;
            }
            return this;
        }

        public Builder withClickUrl(String clickUrl) {
            if (TextUtils.isEmpty(clickUrl)) {
                appInfo.clickUrl = "";
            } else {
                appInfo.clickUrl = clickUrl;
            }
            return this;
        }

        public Builder withImageUrl(String image) {
            if (TextUtils.isEmpty(image)) {
                appInfo.image = "";
            } else {
                appInfo.image = image;
            }
            return this;
        }

        public Builder withLandingUrl(String landingUrl) {
            if (TextUtils.isEmpty(landingUrl)) {
                appInfo.landingUrl = "";
            } else {
                appInfo.landingUrl = landingUrl;
            }
            return this;
        }

        public Builder withDescription(String description) {
            if (TextUtils.isEmpty(description)) {
                appInfo.description = "";
            } else {
                appInfo.description = description;
            }
            return this;
        }

        /**
         * Unlike the other string setters, this stores null or empty input as given.
         */
        public Builder withExtra(String extra) {
            appInfo.extra = extra;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so repeated calls yield the same
         * object each time.
         */
        public AppInfo build() {
            return appInfo;
        }
    }
}
