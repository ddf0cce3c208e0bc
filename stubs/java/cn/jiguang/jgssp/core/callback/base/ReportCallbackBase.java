// Stand-in for the JiGuang ad SDK's (JGSSP) report callback base: the SDK calls onReport with
// a platform id and a report key; subclasses in the build decide what to do.
package cn.jiguang.jgssp.core.callback.base;

public abstract class ReportCallbackBase {

    public abstract void onReport(String platformId, String key);
}
