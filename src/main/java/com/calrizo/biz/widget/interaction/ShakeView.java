/*
 * Turns a phone shake into an InteractionListener click with from = 1. Attaching to a window
 * registers an accelerometer listener and starts a looping rock animation on the shake image. Each
 * reading is compared with the previous one, and a jump larger than the limit counts as a shake. A
 * shake sets paused, vibrates if permitted, and posts message 2, which calls the listener 100 ms
 * later. Focus and window visibility changes pause detection or resume it with a fresh baseline,
 * and release tears all of this down.
 */
package com.calrizo.biz.widget.interaction;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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

import com.calrizo.R;
import com.calrizo.utils.CalrizoDisplayUtil;

@SuppressLint("AppCompatCustomView")
public class ShakeView extends BaseInteractionView {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private ImageView shakeImage;
    private ObjectAnimator rotateAnimator;

    private SensorEventListener sensorListener;
    private Vibrator vibrator;

    /**
     * 0 means unset, and getLimit then uses 13; setConfigRaft never stores 0.
     */
    private double configRaft=0;
    /**
     * Gates onSensorChanged. A shake sets it, so one shake fires once until a focus or visibility
     * change clears it again.
     */
    private boolean paused;//暂停状态
    /**
     * Bound to the main looper so listener.onClick runs on the UI thread; only message 2, posted
     * by onShakeDetected, does anything.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 2:
                    if (listener != null) {
                        listener.onClick(ShakeView.this, 1);
                    }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * The previous reading; all three at zero means there is no baseline yet.
     */
    private float lastX, lastY, lastZ;

    public ShakeView(Context context,boolean flag) {
        super(context,flag);
        bottomMargin = 150;
        initView();
    }

    /**
     * With configRaft 20 the limit is 20; with 0 it is 13.
     */
    private double getLimit() {
      return   configRaft > 0 ? configRaft : 13;
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is registered on every attach; onDetachedFromWindow unregisters it.
        registerSensors();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, accelerometer);
        }
        // Once this is nulled, a later release skips unregistering.
        sensorListener = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            paused = true;
        } else {
            // Zeroing the baseline makes the first reading after resuming only seed it, so it is
            // never compared with a reading from before the pause.
            lastX = 0;
            lastY = 0;
            lastZ = 0;
            paused = false;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE pauses; INVISIBLE resumes just like VISIBLE.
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
        if (handler != null) {
            // Dropping pending messages keeps a shake posted just before release from reaching the
            // listener.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, accelerometer);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        sensorManager = null;
        sensorListener = null;
        accelerometer = null;

        stopAnimation();
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public void setConfigRaft(double configRaft) {
        // Accepts 6.5 to 26 inclusive and falls back to 13 otherwise: 8 stays 8, 30 becomes 13.
        if(configRaft>=6.5&&configRaft<=26){
            this.configRaft=configRaft;
        }else{
            this.configRaft=13;
        }
    }
    @Override
    public void setShowActionBarUi(boolean isShowActionBar) {

        if (isShowActionBar) {
            bottomMargin = 150;
        }else{
            bottomMargin = 32;
        }
    }
    @Override
    public void setSmallUiStyle() {
        try {
            // 95 sits between the 150 and 32 margins chosen by setShowActionBarUi.
            bottomMargin = 95;
            if (shakeImage != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) shakeImage.getLayoutParams();
                lp.width = CalrizoDisplayUtil.dp2px(80);
                lp.height = CalrizoDisplayUtil.dp2px(80);
                shakeImage.setLayoutParams(lp);
                shakeImage.setPadding(CalrizoDisplayUtil.dp2px(10), CalrizoDisplayUtil.dp2px(10), CalrizoDisplayUtil.dp2px(10), 0);
                shakeImage.setBackground(null);
            }
            if (tipsView != null) {
                LinearLayout.LayoutParams lpPointer = (LinearLayout.LayoutParams) tipsView.getLayoutParams();
                lpPointer.topMargin = CalrizoDisplayUtil.dp2px(2);
                tipsView.setLayoutParams(lpPointer);
                tipsView.setTextSize(14);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void stopAnimation() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.end();
        }
        rotateAnimator = null;
    }

    private void registerSensors() {
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                //暂停
                if (paused) return;
                try {
                    final float x = event.values[0];
                    final float y = event.values[1];
                    final float z = event.values[2];

                    // The first reading after a reset only seeds the baseline and cannot trigger.
                    if (lastX == 0 && lastY == 0 && lastZ == 0) {
                        lastX = x;
                        lastY = y;
                        lastZ = z;
                    } else {
                        float deltaX = x - lastX;
                        float deltaY = y - lastY;
                        float deltaZ = z - lastZ;

                        lastX = x;
                        lastY = y;
                        lastZ = z;
                        // Euclidean length of the change between two readings. For example, last
                        // (1, 9, 1) and now (10, 9, 13) give a delta of (9, 0, 12) and a magnitude
                        // of 15, which is above 13, so a shake fires.
                        double magnitude = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
                        if (magnitude > getLimit()) {
                            onShakeDetected();
                        }
                    }
                } catch (Exception e) {
                    // Catches failures in handling a reading, such as an event carrying fewer than
                    // three values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

        if (sensorManager == null) {
            sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        }
        // Without the VIBRATE permission, vibrator stays null and shakes fire silently.
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            if (vibrator == null) {
                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
        }
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Samples at the normal rate and allows up to 50,000 microseconds of batching latency.
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, 50000);
        startRotation();
    }

    @SuppressLint("MissingPermission")
    private void onShakeDetected() {
        if (handler == null) return;
        // Set before posting, so further readings are ignored until focus or visibility resumes
        // detection.
        paused = true;
        handler.sendEmptyMessageDelayed(2, 100);
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            if (vibrator != null && handler != null && paused) {
                // Waits 200 ms, then vibrates for 300 ms; a repeat index of -1 plays it once.
                long[] pattern = new long[]{200, 300};
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    private void startRotation() {
        // Rocks the image from +12 to -12 and back to +12 degrees in each 400 ms linear cycle,
        // forever until stopAnimation.
        rotateAnimator = ObjectAnimator.ofFloat(shakeImage, View.ROTATION, 12, -12, 12);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(400);
        rotateAnimator.start();
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so rootView is this and the
        // lookups search the inflated children.
        rootView = inflater.inflate(R.layout.calrizo_widget_shake_view, this, true);
        shakeImage = rootView.findViewById(R.id.calrizo_widget_iv_shake);
        // Runs after rootView is set, so the tips TextView is found and tipsView is cached for
        // setSmallUiStyle.
        setInteractionTips(R.string.calrizo_interaction_shake_the_phone);
    }
}
