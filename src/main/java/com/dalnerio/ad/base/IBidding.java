package com.dalnerio.ad.base;

/**
 * 竞价广告：底价（分）与竞价结果通知
 */
public interface IBidding {

    int getBidFloor();

    void sendWinNotice(int price);

    void sendLossNotice(int price, int reason);
}
