// Stand-in for AppUpdater's download callback (com.king.app:app-updater, JitPack only), as
// app.update.UpdatePopup implements it; the stand-in AppUpdater calls it on the main thread.
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
