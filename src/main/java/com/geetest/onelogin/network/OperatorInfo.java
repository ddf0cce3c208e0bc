/*
 * Reads the SIM operator code from TelephonyManager and maps it to a carrier number string,
 * returned alone or paired with the raw code.
 */
package com.geetest.onelogin.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class OperatorInfo {
    /**
     * Created on the first getInstance call and reused afterwards; the context argument of later
     * calls is ignored.
     */
    private static OperatorInfo instance;
    private final Context context;

    private OperatorInfo(Context context) {
        // Holding the application context ties the singleton's lifetime to the application rather
        // than to the caller's component.
        this.context = context.getApplicationContext();
    }

    public static OperatorInfo getInstance(Context context) {
        if (instance == null) {
            instance = new OperatorInfo(context);
        }
        return instance;
    }

    private String getSimOperatorCode() {
        TelephonyManager tm = (TelephonyManager) this.context.getSystemService("phone");
        // Without a TelephonyManager the code is empty, which matches no case and maps to "0".
        return tm == null ? "" : tm.getSimOperator();
    }

    @SuppressLint({"MissingPermission", "HardwareIds", "WrongConstant"})
    public String getOperatorType() {
        return mapOperatorCode(getSimOperatorCode());
    }

    // Maps the SIM's MCC+MNC code to "1" (China Mobile), "2" (China Unicom), "3" (China Telecom) or "0"
    private String mapOperatorCode(String simOperator) {
        switch (simOperator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                LogUtils.logWithTag("Sample_Auth", "中国移动");
                return "1";
            case "46001":
            case "46006":
            case "46009":
                LogUtils.logWithTag("Sample_Auth", "中国联通");
                return "2";
            case "46003":
            case "46005":
            case "46011":
                LogUtils.logWithTag("Sample_Auth", "中国电信");
                return "3";
            default:
                return "0";
        }
    }

    /**
     * Reads the operator once so both elements agree, e.g. "46001" gives {"46001", "2"}.
     */
    public String[] getOperatorInfo() {
        String code = getSimOperatorCode();
        String type = mapOperatorCode(code);
        String[] info = {code, type};
        return info;
    }
}
