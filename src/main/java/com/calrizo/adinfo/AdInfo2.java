/*
 * Represents the display text and links of a single ad, filled through the nested builder because
 * the class has no public setters except for closability. Each builder setter writes straight into
 * one shared instance and turns null or empty strings into an empty string, so fields set that way
 * are never null, while fields never set stay null. isEmpty then reports whether all of the
 * visible content is missing.
 */
package com.calrizo.adinfo;

import android.text.TextUtils;

public class AdInfo2 {
    private int adType;
    private String title;
    private String description;
    private String buttonText;
    private String brand;
    private String source;
    private String videoUrl;
    private String iconUrl;
    private String clickUrl;
    /**
     * Defaults to false, and it is the only field that can change after build, through
     * setClosable.
     */
    private boolean closable;
    private String token;

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBrand() {
        return brand;
    }

    public String getSource() {
        return source;
    }

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getToken() {
        return token;
    }

    /**
     * True only when title, description, button text, brand, source and video URL are all null or
     * empty; icon URL, click URL, token and ad type are not checked. TextUtils.isEmpty treats null
     * as empty, so an instance built without calling those setters counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getTitle())
                && TextUtils.isEmpty(getDescription())
                && TextUtils.isEmpty(getButtonText())
                && TextUtils.isEmpty(getBrand())
                && TextUtils.isEmpty(getSource())
                && TextUtils.isEmpty(getVideoUrl());
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public static class AdInfoBuilder {
        /**
         * This is the single instance that every setter mutates and build returns, so setters
         * called after build still change the object already handed out, and repeated build calls
         * return the same object.
         */
        private AdInfo2 info = new AdInfo2();

        public AdInfo2 build() {
            return this.info;
        }

        public AdInfoBuilder setAdType(int adType) {
            info.adType = adType;
            return this;
        }

        public AdInfoBuilder setClickUrl(String clickUrl) {
            // Null and "" both become "", so setClickUrl(null) leaves clickUrl equal to "" rather
            // than null.
            if (TextUtils.isEmpty(clickUrl)) {
                info.clickUrl = "";
            } else {
                info.clickUrl = clickUrl;
            }
            return this;
        }

        public AdInfoBuilder setTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                info.title = "";
            } else {
                info.title = title;
            }
            return this;
        }

        /**
         * Unlike the text setters, the token is stored exactly as given, so it may be null.
         */
        public AdInfoBuilder setToken(String token) {
            info.token = token;
            return this;
        }

        public AdInfoBuilder setDescription(String description) {
            if (TextUtils.isEmpty(description)) {
                info.description = "";
            } else {
                info.description = description;
            }
            return this;
        }

        public AdInfoBuilder setButtonText(String buttonText) {
            if (TextUtils.isEmpty(buttonText)) {
                info.buttonText = "";
            } else {
                info.buttonText = buttonText;
            }
            return this;
        }

        public AdInfoBuilder setBrand(String brand) {
            if (TextUtils.isEmpty(brand)) {
                info.brand = "";
            } else {
                info.brand = brand;
            }
            return this;
        }

        public AdInfoBuilder setSource(String source) {
            if (TextUtils.isEmpty(source)) {
                info.source = "";
            } else {
                info.source = source;
            }
            return this;
        }

        public AdInfoBuilder setIconUrl(String iconUrl) {
            if (TextUtils.isEmpty(iconUrl)) {
                info.iconUrl = "";
            } else {
                info.iconUrl = iconUrl;
            }
            return this;
        }

        public AdInfoBuilder setVideoUrl(String videoUrl) {
            if (TextUtils.isEmpty(videoUrl)) {
                info.videoUrl = "";
            } else {
                info.videoUrl = videoUrl;
            }
            return this;
        }
    }
}
