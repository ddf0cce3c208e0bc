package com.dalnerio.core;

import android.util.Log;

import com.dalnerio.ad.error.DalneRioError;

/**
 * SDK错误上报
 */
public class ErrorReporter {

    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void reportError(DalneRioError error) {
        Log.e("DalneRio", error.toString());
    }
}
