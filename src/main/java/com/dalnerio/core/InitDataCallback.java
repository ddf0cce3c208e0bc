/*
 * Routes the outcome of the init request to AdsFacade, and each outcome calls
 * onInitRequestFinished. On success the fetched InitData is applied first. On failure the request
 * is either retried once after a server-time correction, or reported as an error.
 */
package com.dalnerio.core;

import android.os.Handler;

import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.core.model.InitData;
import com.dalnerio.core.net.callback.InitResponseHandler;
import com.dalnerio.utils.DalneRioLogUtil;

class InitDataCallback extends InitResponseHandler {
    final AdsFacade owner;

    public InitDataCallback(AdsFacade adsFacade, Handler handler) {
        super(handler);
        this.owner = adsFacade;
    }

    @Override
    public void onDataLoaded(InitData initData) {
        DalneRioLogUtil.d("init data request success...");
        // The init data is applied before onInitRequestFinished runs.
        AdsFacade.handleInitData(owner, initData, false);
        AdsFacade.onInitRequestFinished(owner);
    }

    @Override
    public void onLoadFailed(boolean z, int i, String str) {
        DalneRioLogUtil.d("init data request failed--> code : " + i + ", error : " + str);
        AdsFacade.onInitRequestFinished(owner);
        // Retries only for code -1003, when ServerTimeSync holds a corrected clock and its
        // allowance remains. release drops refCount from 1 to 0, so a later -1003 takes the error
        // path.
        if (i == -1003 && ServerTimeSync.getInstance().isSynced() && ServerTimeSync.getInstance().getRefCount() > 0) {
            ServerTimeSync.getInstance().release();
            AdsFacade.retryInit(owner);
        } else {
            AdsFacade.handleInitFailure(owner, z);
            owner.dispatchError(new DalneRioError(i, str));
        }
    }

    @Override
    public void onLocalDataLoaded() {
        // Local data needs no handling here beyond marking the request finished.
        DalneRioLogUtil.d("init data request success... use local data");
        AdsFacade.onInitRequestFinished(owner);
    }
}
