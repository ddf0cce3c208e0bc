// Stand-in for the JiGuang ad SDK's (JGSSP) bid notice interface: the win/loss callbacks an
// adapter gives the SDK's bidding; the adapters in the build implement it.
package cn.jiguang.jgssp.bid;

import java.util.ArrayList;

public interface ADSuyiBidNotice {

    void sendLossNotice(int lossReason, ArrayList<Double> prices);

    void sendWinNotice(ArrayList<Double> prices);
}
