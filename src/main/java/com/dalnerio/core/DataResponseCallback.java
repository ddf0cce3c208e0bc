/*
 * Adapts ResponseDataHandler callbacks for one AdsFacade: each delivered ResponseData goes to
 * AdsFacade.handleResponseData. The start and error callbacks are empty, so a failed data request
 * causes no action here.
 */
package com.dalnerio.core;

import android.os.Handler;

import com.dalnerio.core.model.ResponseData;
import com.dalnerio.core.net.callback.ResponseDataHandler;

/**
 * 针对数据的回调处理
 */
class DataResponseCallback
        extends ResponseDataHandler {
    final AdsFacade owner;

    public DataResponseCallback(AdsFacade adsFacade, Handler handler) {
        super(handler);
        this.owner = adsFacade;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int i, String str) {

    }

    @Override
    public void onResult(ResponseData data) {
        AdsFacade.handleResponseData(this.owner, data);
    }
}
