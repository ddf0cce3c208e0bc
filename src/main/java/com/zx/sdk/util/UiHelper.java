package com.zx.sdk.util;

import android.util.DisplayMetrics;

import com.zx.sdk.ZxSDK;

public class UiHelper {

    private static DisplayMetrics metrics() {
        return ZxSDK.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2Px(int dp) {
        return Math.round(dp * metrics().density);
    }

    public static int px2Dp(int px) {
        return Math.round(px / metrics().density);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
