/*
 * A slot's own settings from JSON. getMinBidCpm multiplies a non-zero minBidCpm by 100 (3 gives
 * 300). A zero value gives 300 for "splash" and 500 otherwise.
 */
package com.zx.sdk.model;

public class SelfPosition {
    private Integer id;
    private String remark;
    private int minBidCpm;
    // 广告id
    private String pid;
    // 应用id
    private String appid;

    private String display;

    public int getMinBidCpm() {
        // 单位转换
        if (minBidCpm != 0) {
            return minBidCpm * 100;
        }

        if ("reward".equals(display)) {
            return 500;
        }

        if ("splash".equals(display)) {
            return 300;
        }

        return 500;
    }
}
