// Stand-in for Sigmob SDK's reward info (the stand-in shows no ad).
package com.sigmob.windad.rewardVideo;

public interface WindRewardInfo {
    boolean isReward();
}
