// Stand-in for Tencent GDT SDK's error: the "no ad" answer of the stand-in ads.
package com.qq.e.comm.util;

public class AdError {
    public static final AdError NO_AD = new AdError(-1, "no ad");

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
