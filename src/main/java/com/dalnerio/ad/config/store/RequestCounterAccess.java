package com.dalnerio.ad.config.store;

class RequestCounterAccess {

    public RequestCounterAccess() {
    }

}
