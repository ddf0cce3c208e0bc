// Stand-in for JiGuang ad SDK's loaded reward video ad: the members the JiGuang member calls (the stand-in loads none).
package cn.jiguang.jgssp.ad.data;

public interface ADJgRewardVodAdInfo extends ADJgAdInfo {
    boolean hasShown();

    boolean isReady();

    boolean isReleased();

    boolean hasExpired();
}
