package com.zx.sdk.listener;

import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;

public interface ZxShortVideoListener {
    void onPageResume(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onPageEnter(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onPagePause(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);

    void onPageLeave(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo);
}
