/*
 * Static holder for one result callback and one post callback, so code without a reference to the
 * receiver can still deliver results and messages. Each slot holds at most one callback, and
 * setting a new one replaces the old one. Any notify or post call is silently dropped while its
 * slot is null.
 */
package app.lifecycle;

public class CallbackHub {
    public static ResultCallback resultCallback;

    public static PostCallback postCallback;

    public static void notifyResult(String packageName) {
        if (resultCallback != null) {
            // In this variant the message and code are passed as empty strings, not null.
            resultCallback.callBack(packageName, "", "");
        }
    }

    public static void notifyResultWithExtras(String packageName, String msg, String code) {
        if (resultCallback != null) {
            resultCallback.callBack(packageName, msg, code);
        }
    }

    public static void postMessage(int what, String body) {
        if (postCallback != null) {
            postCallback.post(what, body);
        }
    }

    public static void clearResultCallback() {
        CallbackHub.resultCallback = null;
    }

    public static void clearPostCallback() {
        CallbackHub.postCallback = null;
    }

    public static void setResultCallback(ResultCallback resultCallback) {
        CallbackHub.resultCallback = resultCallback;
    }

    public static void setPostCallback(PostCallback postCallback) {
        CallbackHub.postCallback = postCallback;
    }

    public interface ResultCallback {
        void callBack(String pkg, String msg, String code);
    }

    public interface PostCallback {
        void post(int what, String body);
    }
}
