// Stand-in for Sigmob SDK's error: the "no ad" answer of the stand-in ads.
package com.sigmob.windad;

public class WindAdError {
    public static final WindAdError NO_AD = new WindAdError();

    public int getErrorCode() {
        return -1;
    }

    public String getMessage() {
        return "no ad";
    }
}
