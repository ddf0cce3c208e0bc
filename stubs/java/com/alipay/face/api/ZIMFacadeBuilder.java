// Stand-in for the ZIM SDK's factory (not served): hands out the stand-in ZIMFacade.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
