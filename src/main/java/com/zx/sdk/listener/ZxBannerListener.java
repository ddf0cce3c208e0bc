package com.zx.sdk.listener;

import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.model.ZxError;

public interface ZxBannerListener extends ZxListener {
    void onAdReady(Object ad, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onAdShow(Object ad, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onAdClick(Object ad, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onAdSwitch(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onAdFailed(ZxError zxError, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onAdClose(Object ad, BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);
}
