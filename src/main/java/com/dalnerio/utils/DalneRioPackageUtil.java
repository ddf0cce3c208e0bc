package com.dalnerio.utils;

import android.os.Looper;

public class DalneRioPackageUtil {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
