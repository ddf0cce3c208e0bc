package com.dalnerio.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class DalneRioViewUtil {

    public static void removeSelfFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
