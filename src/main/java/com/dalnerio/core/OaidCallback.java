/*
 * Receives the OAID result of DeviceInfo.requestOaid and caches it via setOaid. A failure leaves
 * getOaid empty, and the request flag stays set, so no new fetch starts.
 */
package com.dalnerio.core;

import com.dalnerio.device.oaid.OaidListener;
import com.dalnerio.utils.DalneRioLogUtil;

/**
 * OAID回调处理
 */
class OaidCallback implements OaidListener {
    final DeviceInfo deviceInfo;

    public OaidCallback(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onSuccess(String oaid) {
        DalneRioLogUtil.d("getDalneRioID : " + oaid);
        DeviceInfo.setOaid(deviceInfo, oaid);
    }

    @Override
    public void onFailure(Exception e) {
    }
}
