// Stand-in for BeiZi (fusion) ad SDK's entry: initialising does nothing.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {

    public static void init(Context context, String appId, Object customController, String channel, String oaid) {
    }
}
