// Stand-in for JiGuang ad SDK's reward extra (user id): holds nothing.
package cn.jiguang.jgssp.ad.entity;

public class ADJgRewardExtra {

    public ADJgRewardExtra(String userId) {
    }
}
