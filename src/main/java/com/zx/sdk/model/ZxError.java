/*
 * Immutable pair of an error code and a message; toString prints both. The static constants name
 * fixed code strings so callers can compare getErrorCode() against them.
 */
package com.zx.sdk.model;

import androidx.annotation.NonNull;

public class ZxError {
    public final static String NO_AD_FINAL = "999400";
    public final static String NO_AD_FINAL_INTERSTITIAL = "999399";
    public final static String NO_LEAGUE_MEMBER = "999401";

    public static final String SPLASH_CONTAINER_NOT_VISIBLE = "999402";

    private final String errorCode;
    private final String errorMsg;

    public ZxError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZxError{" +
                "errorCode='" + errorCode + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
