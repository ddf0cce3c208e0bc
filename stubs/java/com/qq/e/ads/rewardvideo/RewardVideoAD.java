// Stand-in for Tencent GDT SDK's reward video ad: loads nothing; loading answers "no ad" through onError.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoAD implements IBidding {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        listener.onError(AdError.NO_AD);
    }

    public void showAD() {
    }

    public int getECPM() {
        return -1;
    }

    public boolean isValid() {
        return false;
    }

    public boolean hasShown() {
        return false;
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
    }
}
