package com.zx.sdk.listener;

import androidx.annotation.NonNull;

import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ZxError;

import java.util.Map;

public interface ZxRewardAdListener extends ZxListener {
    void onADLoad(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onVideoCached(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onADExpose(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onADClick(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onVideoComplete(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onReward(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, @NonNull Map<String, Object> map, AdInfo adInfo);

    void onAdSkip(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, float progressPercent, AdInfo adInfo);

    void onADClose(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onVideoPlayError(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, ZxError adError, AdInfo adInfo);

    void onPreLoadADError(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, ZxError adError, AdInfo adInfo);

    void onNoAD(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, ZxError adError, AdInfo adInfo);

    void onRewardStepVerify(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, int rewardAmount, int rewardActionStep, AdInfo adInfo);
}
