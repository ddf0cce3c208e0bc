// Stand-in for iFlytek ad SDK's error: the "no ad" answer of the stand-in splash ad.
package com.lormeno.priory.config;

public class AdError {
    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getLocalizedMessage() {
        return String.valueOf(errorCode);
    }

    public String getErrorDescription() {
        return "no ad";
    }
}
