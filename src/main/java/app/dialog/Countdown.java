package app.dialog;

import android.os.Handler;
import android.os.Looper;

import app.launcher.IntCallback;

/**
 * 倒计时：在主线程每秒回调一次剩余秒数，从 seconds 到 0
 */
public class Countdown {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IntCallback listener;
    private int remaining;

    public Countdown(int seconds, IntCallback listener) {
        this.remaining = seconds;
        this.listener = listener;
    }

    public void start() {
        listener.onResult(remaining);
        if (remaining-- > 0) {
            handler.postDelayed(this::start, 1000);
        }
    }
}
