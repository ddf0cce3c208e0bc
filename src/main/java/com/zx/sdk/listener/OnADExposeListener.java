package com.zx.sdk.listener;

public interface OnADExposeListener {
    void onADExpose();
}
