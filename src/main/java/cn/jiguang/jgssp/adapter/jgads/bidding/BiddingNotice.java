/*
 * Reports auction results back to the bidding object held by a BiddingResponse, scaling
 * caller-supplied prices by 100 before passing them on. Each notice reads that object through
 * BiddingResponse's static accessors and sends nothing when it is null. Win prices are capped by
 * the response's own price.
 */
package cn.jiguang.jgssp.adapter.jgads.bidding;

import cn.jiguang.jgssp.bid.ADSuyiBidNotice;

import java.math.BigDecimal;
import java.util.ArrayList;

class BiddingNotice implements ADSuyiBidNotice {
    final BiddingResponse response;

    public BiddingNotice(BiddingResponse biddingResponse) {
        this.response = biddingResponse;
    }

    @Override
    public void sendLossNotice(int lossReason, ArrayList<Double> arrayList) {
        // Stays 0 for a null or empty list. intValue truncates, so an entry of 1.239 gives 123.
        int lossPrice = 0;
        if (arrayList != null && arrayList.size() > 0) {
            // prices are reported to the bidder multiplied by 100
            lossPrice = (BigDecimal.valueOf(arrayList.get(0)).multiply(new BigDecimal(100))).intValue();
        }
        if (BiddingResponse.getBidding(response) == null) {
            return;
        }
        // Reason 1 is forwarded as is, and any other reason is sent as 10001.
        if (lossReason == 1) {
            BiddingResponse.getBidding(response).sendLossNotice(lossPrice, 1);
        } else {
            BiddingResponse.getBidding(response).sendLossNotice(lossPrice, 10001);
        }
    }

    @Override
    public void sendWinNotice(ArrayList<Double> arrayList) {
        // With no list, the lower of the response price and the bid floor is sent.
        if (arrayList == null) {
            if (BiddingResponse.getBidding(response) == null) {
                return;
            }
            BiddingResponse.getBidding(response).sendWinNotice(Math.min(BiddingResponse.getPrice(response), BiddingResponse.getBidding(response).getBidFloor()));
        } else if (arrayList.size() > 1) {
            if (BiddingResponse.getBidding(response) == null) {
                return;
            }
            // The second entry is scaled, raised to at least the floor, then capped by the
            // response price. For entry 2.5, floor 200 and price 300, the result is min(300,
            // max(250, 200)) = 250.
            BigDecimal max = BigDecimal.valueOf(arrayList.get(1)).multiply(new BigDecimal(100));
            if (max != null) {
                int maxPrice = Math.max(max.intValue(), BiddingResponse.getBidding(response).getBidFloor());
                BiddingResponse.getBidding(response).sendWinNotice(Math.min(BiddingResponse.getPrice(response), maxPrice));
                return;
            }
            BiddingResponse.getBidding(response).sendWinNotice(Math.min(BiddingResponse.getPrice(response), BiddingResponse.getBidding(response).getBidFloor()));
        } else if (arrayList.size() == 1) {
            if (BiddingResponse.getBidding(response) == null) {
                return;
            }
            BiddingResponse.getBidding(response).sendWinNotice(Math.min(BiddingResponse.getPrice(response), BiddingResponse.getBidding(response).getBidFloor()));
        }
    }
}
