// Stand-in for the JiGuang ad SDK's (JGSSP) bid response interface: what an adapter answers
// to the SDK's bidding (price, notice, token, platform); the adapters in the build implement it.
package cn.jiguang.jgssp.bid;

public interface ADSuyiBidResponsed {

    double getCPM();

    ADSuyiBidNotice getNotice();

    String getToken();

    String getPlatform();
}
