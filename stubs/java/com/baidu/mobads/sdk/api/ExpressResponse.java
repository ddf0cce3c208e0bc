// Stand-in for Baidu Mobads SDK's express (feed/banner) ad response: the members the BaiDu member calls.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface ExpressResponse {
    String getECPMLevel();

    void biddingSuccess(Map<String, Object> info, Object biddingListener);

    void biddingFail(Map<String, Object> info, Object biddingListener);
}
