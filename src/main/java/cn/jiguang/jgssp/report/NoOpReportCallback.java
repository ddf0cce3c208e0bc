/*
 * Report callback whose onReport ignores both its arguments, so reporting through it has no
 * effect.
 */
package cn.jiguang.jgssp.report;

import cn.jiguang.jgssp.core.callback.base.ReportCallbackBase;

final class NoOpReportCallback extends ReportCallbackBase {

    public NoOpReportCallback() {
    }

    @Override
    public void onReport(String platformId, String key) {
        // Do nothing
    }
}
