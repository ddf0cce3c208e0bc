package com.dalnerio.utils;

import android.util.Log;

public class DalneRioLogUtil {

    private static final String TAG = "DalneRio";

    public static void iD(String msg) {
        Log.d(TAG, msg);
    }
}
