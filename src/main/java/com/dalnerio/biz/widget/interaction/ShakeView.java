/*
 * Turns a phone shake into an interaction click. While attached to a window it listens to the
 * accelerometer and compares each reading with the previous one. When the change exceeds the
 * threshold it pauses detection, vibrates if permitted, and posts a delayed message that calls the
 * listener. A rocking animation on the phone image runs from attach until detach or release.
 * Window focus and visibility changes pause detection or resume it with a fresh baseline, and
 * release tears down the handler, sensor, animation and vibrator.
 */
package com.dalnerio.biz.widget.interaction;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnerio.R;
import com.dalnerio.utils.DalneRioDisplayUtil;

@SuppressLint({"AppCompatCustomView"})
public class ShakeView extends BaseInteractionView {

    private ImageView shakeImage;

    // Set on loss of focus, on a GONE window and after each detected shake; while true, sensor
    // events are ignored.
    private boolean paused;
    private SensorEventListener sensorListener;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private ObjectAnimator rotateAnimator;
    // Zero means unset, so getLimit falls back to 13.0.
    private double shakeThreshold = 0;
    private Vibrator vibrator;
    // Runs on the main thread; message 2 is posted 100 ms after a shake and becomes
    // listener.onClick(this, 1).
    private Handler vibrateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    if (listener != null) {
                        listener.onClick(ShakeView.this, 1);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // All three at zero marks that no baseline is held, so the next event only records one.
    private float lastX = 0;
    private float lastY = 0;
    private float lastZ = 0;

    public ShakeView(Context context) {
        super(context);
        // Same margin that setShowActionBarUi(true) chooses.
        bottomMargin = 150;
        initViews();
    }

    private double getLimit() {
        if (shakeThreshold > 0) {
            return shakeThreshold;
        } else {
            return 13.0;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerSensors();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, accelerometer);
        }
        sensorListener = null;
        stopRotateAnimation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            paused = true;
        } else {
            // Clearing the baseline keeps the first reading after resuming from being compared
            // with stale values.
            lastX = 0;
            lastY = 0;
            lastZ = 0;
            paused = false;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE pauses; INVISIBLE and VISIBLE both resume with a fresh baseline.
        if (visibility == View.GONE) {
            paused = true;
        } else {
            lastX = 0;
            lastY = 0;
            lastZ = 0;
            paused = false;
        }
    }

    @Override
    public void release() {
        super.release();
        if (vibrateHandler != null) {
            // Pending click messages are dropped and the handler nulled, which also makes
            // vibrateOnShake do nothing from now on.
            vibrateHandler.removeCallbacksAndMessages(null);
            vibrateHandler = null;
        }
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, accelerometer);
        }
        if (vibrateHandler != null) {
            vibrateHandler.removeCallbacksAndMessages(null);
            vibrateHandler = null;
        }
        sensorManager = null;
        sensorListener = null;
        accelerometer = null;
        stopRotateAnimation();

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public void setConfigRaft(double raft) {
        // Only 6.5 to 26 inclusive is kept, so 20 stays 20, while 5 or 30 resets the threshold to
        // 13.0.
        if (raft >= 6.5 && raft <= 26) {
            shakeThreshold = raft;
        } else {
            shakeThreshold = 13.0;
        }
    }

    @Override
    public void setShowActionBarUi(boolean showActionBarUi) {
        if (showActionBarUi) {
            bottomMargin = 150;
        } else {
            bottomMargin = 32;
        }
    }

    @Override
    public void setSmallUiStyle() {
        // Any failure, such as a view not sitting in a LinearLayout, is swallowed and keeps
        // whatever was applied before it.
        try {
            bottomMargin = 95;
            if (shakeImage != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shakeImage.getLayoutParams();
                layoutParams.width = DalneRioDisplayUtil.dp2px(80);
                layoutParams.height = DalneRioDisplayUtil.dp2px(80);
                shakeImage.setLayoutParams(layoutParams);
                shakeImage.setPadding(DalneRioDisplayUtil.dp2px(10), DalneRioDisplayUtil.dp2px(10), DalneRioDisplayUtil.dp2px(10), 0);
                shakeImage.setBackground(null);
            }
            if (interactionTips != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) interactionTips.getLayoutParams();
                layoutParams.topMargin = DalneRioDisplayUtil.dp2px(2);
                interactionTips.setLayoutParams(layoutParams);
                interactionTips.setTextSize(14f);
            }
        } catch (Exception ignored) {

        }
    }

    private void registerSensors() {
        // A new listener is built on each attach, because detach nulls the previous one.
        sensorListener = new SensorEventListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onSensorChanged(SensorEvent event) {
                if (paused) {
                    return;
                }
                try {


                    float x = event.values[0];
                    float y = event.values[1];
                    float z = event.values[2];

                    // The first event after a reset only stores a baseline and triggers nothing.
                    if (lastX == 0 && lastY == 0 && lastZ == 0) {
                        lastX = x;
                        lastY = y;
                        lastZ = z;
                        return;
                    }

                    float deltaX = x - lastX;
                    float deltaY = y - lastY;
                    float deltaZ = z - lastZ;
                    lastX = x;
                    lastY = y;
                    lastZ = z;

                    // Deltas of 10, 8 and 3 give about 13.15, which passes the default limit of
                    // 13.0, while 9, 8 and 3 give about 12.41 and do not.
                    double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

                    if (distance > getLimit()) {
                        vibrateOnShake();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                //do nothing
            }
        };

        if (sensorManager == null) {
            // The sensor manager is kept across re-attaches and only cleared by release.
            sensorManager = (SensorManager) getContext().getSystemService(getContext().SENSOR_SERVICE);
        }
        // The vibrator is fetched only with the VIBRATE permission granted, so otherwise it stays
        // null and shakes are silent.
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            if (vibrator == null) {
                vibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
            }
        }
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Asks for UI-rate samples and allows the system to batch them for up to 50000
        // microseconds.
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI, 50000);
        startRotateAnimation();
    }

    private void stopRotateAnimation() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.end();
        }
        rotateAnimator = null;
    }

    private void vibrateOnShake() {
        if (vibrateHandler != null) {
            // Pausing first keeps the burst of events from one shake from posting more clicks;
            // detection stays paused until focus or visibility changes again.
            paused = true;
            vibrateHandler.sendEmptyMessageDelayed(2, 100);
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                if (vibrator != null && vibrateHandler != null && paused) {
                    // Waits 200 ms, then vibrates for 300 ms, once, since -1 means no repeat.
                    vibrator.vibrate(new long[]{200, 300}, -1);
                }
            }
        }
    }

    private void startRotateAnimation() {
        // Swings from 12 to -12 and back to 12 degrees every 400 ms, repeating until
        // stopRotateAnimation ends it.
        rotateAnimator = ObjectAnimator.ofFloat(shakeImage, ROTATION, 12.0f, -12.0f, 12.0f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(400);
        rotateAnimator.start();
    }

    public void initViews() {
        // With attachToRoot true the inflater returns this view, so rootView is this view and the
        // base helpers search the inflated layout.
        rootView = ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dalnerio_widget_shake_view,
                this, true);
        shakeImage = rootView.findViewById(R.id.dalnerio_widget_iv_shake);
        // Has to follow inflation, because setInteractionTips returns early while rootView is
        // null.
        setInteractionTips(R.string.dalnerio_interaction_shake_the_phone);
    }
}
