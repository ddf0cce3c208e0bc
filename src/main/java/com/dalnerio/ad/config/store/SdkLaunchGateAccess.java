package com.dalnerio.ad.config.store;

class SdkLaunchGateAccess {

    public SdkLaunchGateAccess() {
    }

}
