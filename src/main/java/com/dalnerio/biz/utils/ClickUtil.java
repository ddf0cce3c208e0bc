package com.dalnerio.biz.utils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class ClickUtil {

    /**
     * 在目标view上模拟一次按下、抬起
     *
     * @param now true 立即分发，false 放入目标view的消息队列
     */
    public static void simulateClick(final int downX, final int downY, final int upX, final int upY, final View target, boolean now) {
        if (target == null) {
            return;
        }
        Runnable click = new Runnable() {
            @Override
            public void run() {
                long downTime = SystemClock.uptimeMillis();
                MotionEvent down = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, downX, downY, 0);
                MotionEvent up = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, upX, upY, 0);
                target.dispatchTouchEvent(down);
                target.dispatchTouchEvent(up);
                down.recycle();
                up.recycle();
            }
        };
        if (now) {
            click.run();
        } else {
            target.post(click);
        }
    }
}
