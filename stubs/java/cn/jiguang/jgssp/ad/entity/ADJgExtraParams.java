// Stand-in for JiGuang ad SDK's extra request parameters: holds nothing.
package cn.jiguang.jgssp.ad.entity;

public class ADJgExtraParams {

    public static class Builder {
        public Builder rewardExtra(ADJgRewardExtra rewardExtra) {
            return this;
        }

        public Builder setVideoWithMute(boolean mute) {
            return this;
        }

        public Builder adSize(ADJgAdSize adSize) {
            return this;
        }

        public ADJgExtraParams build() {
            return new ADJgExtraParams();
        }
    }
}
