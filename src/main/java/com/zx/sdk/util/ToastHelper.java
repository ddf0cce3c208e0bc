package com.zx.sdk.util;

import android.widget.Toast;

import com.zx.sdk.ZxSDK;

public class ToastHelper {

    public static void showToast(String msg) {
        RunnableHelper.runOnUIThread(() -> Toast.makeText(ZxSDK.getContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
