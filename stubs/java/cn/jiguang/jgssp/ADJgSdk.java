// Stand-in for JiGuang ad SDK (JGSSP)'s entry: initialising does nothing.
package cn.jiguang.jgssp;

import android.content.Context;

import cn.jiguang.jgssp.config.ADJgInitConfig;

public class ADJgSdk {
    private static final ADJgSdk INSTANCE = new ADJgSdk();

    public static ADJgSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADJgInitConfig config) {
    }
}
