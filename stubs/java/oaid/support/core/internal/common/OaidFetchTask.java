// Stand-in for the JGSSP OAID helper's fetch task, which asks the MSA OAID SDK (not here) for the
// device ids: without that SDK there is nothing to fetch, so it leaves the ids unset.
package oaid.support.core.internal.common;

import android.content.Context;

import cn.jiguang.jgssp.adapter.oaid.OAIDManager;

public class OaidFetchTask implements Runnable {

    public OaidFetchTask(OAIDManager manager, Context context) {
    }

    @Override
    public void run() {
    }
}
