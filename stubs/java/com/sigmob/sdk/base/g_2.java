// Stand-in for Sigmob SDK's common ad base (obfuscated name g_2): its bidding notices do nothing.
package com.sigmob.sdk.base;

import java.util.Map;

public class g_2 {

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }

    public void setBidEcpm(int ecpm) {
    }
}
