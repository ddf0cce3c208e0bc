// Stand-in for UMeng's SHARE_MEDIA: the platform the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
