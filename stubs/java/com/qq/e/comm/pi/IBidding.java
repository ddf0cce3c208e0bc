// Stand-in for Tencent GDT SDK's bidding notice interface: win/loss notices of an ad.
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    void sendWinNotification(Map<String, Object> map);

    void sendLossNotification(Map<String, Object> map);
}
