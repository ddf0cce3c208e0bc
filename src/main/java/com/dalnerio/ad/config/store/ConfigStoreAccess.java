package com.dalnerio.ad.config.store;

class ConfigStoreAccess {

    public ConfigStoreAccess() {
    }

}
