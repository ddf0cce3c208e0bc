// Stand-in for the carrier login SDK's request log: an empty log text.
package com.sdk.base.framework.utils.log;

public class MobileLogManager {
    private static final MobileLogManager mobileLog = new MobileLogManager();

    /** the log text */
    public String d = "";

    public static MobileLogManager getMobileLog() {
        return mobileLog;
    }
}
