// Stand-in for Mintegral SDK's reward info on close (the stand-in shows no ad).
package com.mbridge.msdk.out;

public interface RewardInfo {
    boolean isCompleteView();
}
