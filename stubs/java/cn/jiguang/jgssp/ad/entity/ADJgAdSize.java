// Stand-in for JiGuang ad SDK's ad size: holds nothing.
package cn.jiguang.jgssp.ad.entity;

public class ADJgAdSize {

    public ADJgAdSize(int width, int height) {
    }
}
