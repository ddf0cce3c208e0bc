// Stand-in for JiGuang ad SDK's loaded ad info (the stand-in loads none).
package cn.jiguang.jgssp.ad.data;

public interface ADJgAdInfo {
}
