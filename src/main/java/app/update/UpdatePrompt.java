/*
 * Entry point for showing the update popup. It does nothing for a finishing or destroyed activity
 * or for null info, and it shows a toast instead while any download is running. Otherwise it
 * builds the popup, attaches the close callback, sets its animation style and posts the show to
 * the decor view's queue, so showAtLocation runs on the main thread after this call returns.
 */
package app.update;

import android.app.Activity;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.cyratia.utilsbox.model.VersionInfo;

public class UpdatePrompt {
    /**
     * 显示版本更新
     *
     * @param activity 上下文
     * @param info     版本信息
     */
    public static void show(Activity activity, VersionInfo info) {
        // No close callback, so closing an optional update only dismisses the popup.
        showWithCallback(activity, info, null);
    }

    /**
     * 显示版本更新，带关闭弹窗时的回调
     *
     * @param activity     上下文
     * @param info         版本信息
     * @param onExitAction 非强制更新时点击关闭执行的回调
     */
    public static void showWithCallback(Activity activity, VersionInfo info, Runnable onExitAction) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (info==null) {
            return;
        }
        if (UpdatePopup.downloading){
            ToastUtils.showLong("正在下载中");
            return;
        }
        final UpdatePopup popup = new UpdatePopup(activity,info);
        popup.setDismissCallback(onExitAction);
        popup.setAnimationStyle(-1);
        // Posting defers the show rather than calling showAtLocation directly while the caller is
        // still running.
        activity.getWindow().getDecorView().post(new Runnable() {
            public void run() {
                popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }

}
