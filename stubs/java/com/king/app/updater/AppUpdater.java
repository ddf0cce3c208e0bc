// Stand-in for AppUpdater (com.king.app:app-updater, JitPack only): downloads the config's url with
// OkHttp into the app's cache folder, reporting start, progress, finish or error to the callback on
// the main thread. It does not install the file.
package com.king.app.updater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppUpdater {
    private static boolean running;
    private final Context context;
    private final UpdateConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OkHttpManager httpManager = OkHttpManager.getInstance();
    private UpdateCallback callback;

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public AppUpdater setHttpManager(OkHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (running) {
            main.post(() -> callback.onDownloading(true));
            return;
        }
        running = true;
        String url = config.getUrl();
        File file = new File(context.getCacheDir(), "update.apk");
        main.post(() -> callback.onStart(url));
        new Thread(() -> {
            try {
                download(url, file);
                main.post(() -> callback.onFinish(file));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            } finally {
                running = false;
            }
        }).start();
    }

    private void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = httpManager.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    boolean isChange = percent != lastPercent;
                    lastPercent = percent;
                    long progress = done;
                    main.post(() -> callback.onProgress(progress, total, isChange));
                }
            }
        }
    }
}
