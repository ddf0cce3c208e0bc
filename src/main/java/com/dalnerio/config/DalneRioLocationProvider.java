package com.dalnerio.config;

/**
 * 媒体提供的位置信息
 */
public interface DalneRioLocationProvider {

    double getLatitude();

    double getLongitude();
}
