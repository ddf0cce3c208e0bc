/*
 * Bridges the short-video fragment's four page lifecycle callbacks (resume, enter, pause and
 * leave) from their internal form, which carries the league member and ad info, to no-argument
 * abstract methods for the app. Each bridge logs the member name, app id and pid, then forwards;
 * no events are recorded.
 */
package com.zx.sdk.listener;

import com.zx.sdk.league.member.BaseLeagueMember;
import com.zx.sdk.model.AdInfo;
import com.zx.sdk.util.LogHelper;

public abstract class BaseZxShortVideoListener implements ZxShortVideoListener {
    @Override
    public void onPageResume(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        // Both mLeagueMember and adInfo are dereferenced for the log, so callers must pass
        // non-null values; the same holds for the three methods below.
        LogHelper.d("【联盟=" + mLeagueMember.getName() + "】 " + "短视频Fragment onPageResume", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onPageResume();
    }

    @Override
    public void onPageEnter(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("【联盟=" + mLeagueMember.getName() + "】 " + "短视频Fragment onPageEnter", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onPageEnter();
    }

    @Override
    public void onPagePause(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("【联盟=" + mLeagueMember.getName() + "】 " + "短视频Fragment onPagePause", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onPagePause();
    }

    @Override
    public void onPageLeave(BaseLeagueMember<?, ?, ?, ?> mLeagueMember, AdInfo adInfo) {
        LogHelper.d("【联盟=" + mLeagueMember.getName() + "】 " + "短视频Fragment onPageLeave", "appId=" + adInfo.getMapAppid(), "pid=" + adInfo.getMapPid());
        onPageLeave();
    }


    public abstract void onPageResume();

    public abstract void onPageEnter();

    public abstract void onPagePause();

    public abstract void onPageLeave();

}
