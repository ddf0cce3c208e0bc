// Stand-in for Alibaba Cloud's real-person verification SDK (ZIM, not served): no face is checked;
// every verification answers "not verified" (a code other than 1000) through the callback.
package com.alipay.face.api;

import android.content.Context;

import java.util.Map;

public class ZIMFacade {
    /** ZIMResponse.code of a verification that did not pass */
    public static final int NOT_VERIFIED = 2006;

    public static String getMetaInfos(Context context) {
        return "{}";
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = NOT_VERIFIED;
        callback.response(response);
    }
}
