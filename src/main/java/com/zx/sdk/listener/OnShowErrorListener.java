package com.zx.sdk.listener;

import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ZxError;

public interface OnShowErrorListener {
    void onError(ZxError error, AdInfo adInfo);
}
