/*
 * Runs on the given looper and waits for the task's timeout message; when it arrives, the handler
 * cancels the task's pending callback and finishes the task with a timeout result.
 */
package com.sdk.timeout;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.sdk.base.framework.utils.log.LogUtils;
import com.sdk.base.framework.utils.log.MobileLogManager;
import com.sdk.text.LogMessageBuilder;

public class TimeoutHandler extends Handler {
    public final RequestTask task;

    public TimeoutHandler(RequestTask task, Looper looper) {
        super(looper);
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Other message codes, or a task without a callback, are ignored, so unrelated messages
        // never cancel anything.
        if (task.timeoutWhat != msg.what || task.callback == null) {
            return;
        }

        //超时处理
        String message = LogMessageBuilder.newBuilder("finish 超时，已取消请求结束时间: ") + System.currentTimeMillis();
        Log.d("com.sdk.y.b", message);
        LogUtils.w("com.sdk.y.b", "超时，已取消请求", RequestTask.timeoutException);
        task.callback.cancel();
        // Cancelling comes first, then the task finishes with the timeout status codes.
        task.finish(1, "超时", 101005, null,
                MobileLogManager.getMobileLog().d);
    }
}
