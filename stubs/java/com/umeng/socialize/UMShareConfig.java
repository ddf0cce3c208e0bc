// Stand-in for UMeng's UMShareConfig: the sign-in setting the app makes has nothing to configure here.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
