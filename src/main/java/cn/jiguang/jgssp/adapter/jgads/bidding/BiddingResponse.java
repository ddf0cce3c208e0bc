/*
 * Holds a bidding object and a price in hundredths as the bid result, and returns a BiddingNotice
 * bound to itself for win and loss reports.
 */
package cn.jiguang.jgssp.adapter.jgads.bidding;

import cn.jiguang.jgssp.bid.ADSuyiBidNotice;
import cn.jiguang.jgssp.bid.ADSuyiBidResponsed;
import cn.jiguang.jgssp.util.ADJgLogUtil;

import com.dalnerio.ad.base.IBidding;

import java.math.BigDecimal;

public class BiddingResponse implements ADSuyiBidResponsed {

    private IBidding bidding;
    /**
     * In hundredths of the CPM; BiddingNotice reads it through getPrice.
     */
    private int price;

    public BiddingResponse(IBidding bidding, int price) {
        this.bidding = bidding;
        this.price = price;
    }

    public static int getPrice(BiddingResponse response) {
        return response.price;
    }

    public static IBidding getBidding(BiddingResponse response) {
        return response.bidding;
    }

    @Override
    public double getCPM() {
        // A missing bidder or a price at or below zero reports 0. Otherwise a price of 1234 gives
        // 12.34.
        if (bidding == null || price <= 0) {
            ADJgLogUtil.d("天目渠道当前无竞价权限 price = 0 ");
            return 0;
        }
        return BigDecimal.valueOf(price).divide(BigDecimal.valueOf(100)).doubleValue();
    }

    @Override
    public ADSuyiBidNotice getNotice() {
        return new BiddingNotice(this);
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getPlatform() {
        return "jgads";
    }
}
