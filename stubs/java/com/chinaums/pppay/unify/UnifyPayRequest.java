// Stand-in for the ChinaUMS unified pay request (com.chinaums.pppay.unify; billing, not served):
// the channel ("01" WeChat, "04" Alipay) and the server's pay data as JSON.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
