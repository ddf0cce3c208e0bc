package com.dalnerio.ad.config.store;

class PauseControllerAccess {

    public PauseControllerAccess() {
    }

}
