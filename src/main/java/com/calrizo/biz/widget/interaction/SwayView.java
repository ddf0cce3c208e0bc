/*
 * Turns phone tilting, read from the orientation sensor, into a shake-the-phone interaction.
 * Attaching to a window registers the sensor listener and starts a looping phone rotation
 * animation. The listener skips three events, takes a baseline reading, and compares each later
 * event with it. Tilt below the configured maximum angle only moves the progress bar. Tilt past it
 * fills the bar, vibrates and, 100 ms later through the main-thread handler, reports a click with
 * code 5 to the interaction listener. The paused flag blocks events after a trigger or while focus
 * or visibility is lost, and regaining either clears the baseline through reset().
 */
package com.calrizo.biz.widget.interaction;

import android.Manifest;
import android.animation.ObjectAnimator;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrizo.R;
import com.calrizo.biz.widget.sway.SwayProgressBar;
import com.calrizo.utils.CalrizoDisplayUtil;

/**
 * 摇摇手机View
 */
public class SwayView extends BaseInteractionView {

    /**
     * Fetched lazily in registerSensor() and nulled by release(), so a later attach fetches it
     * again.
     */
    private SensorManager sensorManager;
    private ImageView phoneImage;
    private SwayProgressBar progressBar; //摇摇交互进度条
    /**
     * Only obtained when VIBRATE is granted; otherwise it stays null and vibration is skipped.
     */
    private Vibrator vibrator;
    /**
     * Looping hint animation built in startRotationAnimation(); stopAnimation() ends it and drops
     * the reference.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Set by vibrateAndNotify(), by losing focus and by becoming GONE; only a focus regain or a
     * non-GONE visibility change clears it, and both call reset().
     */
    private boolean paused;//是否暂停陀螺仪监听，防止多次触发
    private SensorEventListener sensorListener;
    private Sensor sensor;
    private FrameLayout progressRoot;

    public SwayView(Context context, boolean isFromSplash) {
        super(context, isFromSplash);
        // Default height; setShowActionBarUi() and setSmallUiStyle() overwrite it.
        viewHeight = 150;
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach builds a fresh listener and restarts the hint animation, so the sensor is
        // only read while the view is in a window.
        registerSensor();
    }

    @Override
    public void onDetachedFromWindow() {
        // The null checks cover the case where release() has already cleared the manager and
        // listener.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, sensor);
        }
        if (rotateAnimator != null) {
            // cancel() stops the loop at its current frame; the reference is kept and replaced on
            // the next attach.
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            paused = true;
        } else {
            // Already active: returning keeps the current baseline instead of restarting the
            // measurement.
            if (!paused) {
                return;
            }
            paused = false;
            // Clears the baseline so the next readings measure from the phone's new position.
            reset();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE pauses; INVISIBLE falls into the resume branch.
        if (visibility == View.GONE) {
            paused = true;
        } else {
            if (!paused) {
                return;
            }
            paused = false;
            reset();
        }
    }

    @Override
    public void release() {
        super.release();
        if (this.handler != null) {
            // Dropping pending messages also removes a click still queued by vibrateAndNotify(),
            // and the null handler turns any later vibrateAndNotify() into a no-op.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, sensor);
        }
        this.sensorManager = null;
        this.sensorListener = null;
        this.sensor = null;

        stopAnimation();
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }


    /**
     * Shift added to every X reading when the baseline lay near the 0/360 wrap; 0 means no shift.
     */
    private float offset = 0;
    /**
     * -361 is outside any real angle and marks that no baseline has been taken yet.
     */
    private float lastAxisX = -361;
    private float lastAxisZ = -361;
    // 仰角最大幅度，12~48
    private double maxAngleConfig = 0;
    //跳过前三次传感器事件（防止一进入就判断触发摇一摇操作）
    private int counter = 1;

    @Override
    public void setConfigRaft(double configRaft) {
        // 角度最大幅度换算，默认配置13为24度
        double maxAngle = configRaft / 13 * 24;
        // Example: 13 gives 24, 6.5 gives 12 and 26 gives 48; 30 gives about 55.4, which is out of
        // range, so 24 is used.
        if (maxAngle >= 12 && maxAngle <= 48) {
            this.maxAngleConfig = maxAngle;
        } else {
            this.maxAngleConfig = 24;
        }
        if (this.progressBar != null) {
            // Keeps the bar's full scale equal to the trigger angle, so a clamped reading fills it
            // exactly.
            this.progressBar.setMaxProgress(getMaxAngle());
        }
    }

    @Override
    public void setShowActionBarUi(boolean isShow) {
        if (isShow) {
            viewHeight = 150;
        } else {
            viewHeight = 61;
        }
    }

    @Override
    public void setSmallUiStyle() {
        // Any exception, for example a parent whose layout params differ from the casts, ends the
        // restyling at that step and is ignored.
        try {
            viewHeight = 95;
            if (this.progressRoot != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressRoot.getLayoutParams();
                params.width = CalrizoDisplayUtil.dp2px(92);
                params.height = CalrizoDisplayUtil.dp2px(92);
                this.progressRoot.setLayoutParams(params);
                this.progressRoot.setBackground(null);
            }
            if (this.phoneImage != null) {
                FrameLayout.LayoutParams phoneImageParams = (FrameLayout.LayoutParams) phoneImage.getLayoutParams();
                phoneImageParams.bottomMargin = CalrizoDisplayUtil.dp2px(10);
                this.phoneImage.setLayoutParams(phoneImageParams);
            }

            if (this.tipsTextView != null) {
                LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) this.tipsTextView.getLayoutParams();
                tvParams.topMargin = 0;
                this.tipsTextView.setLayoutParams(tvParams);
                this.tipsTextView.setPadding(CalrizoDisplayUtil.dp2px(4), 0, CalrizoDisplayUtil.dp2px(4), CalrizoDisplayUtil.dp2px(4));
                this.tipsTextView.setTextSize(14);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void stopAnimation() {
        // end() jumps a running animator to its final value before the reference is dropped; an
        // animator that is not running is just discarded.
        if (this.rotateAnimator != null && this.rotateAnimator.isRunning()) {
            this.rotateAnimator.end();
        }
        phoneImage.clearAnimation();
        this.rotateAnimator = null;
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 2 is posted only by vibrateAndNotify(); the click is reported with code 5.
            if (msg.what == 2) {
                if (interactionListener != null) {
                    interactionListener.onClick(SwayView.this, 5);
                }
            }
            super.handleMessage(msg);
        }
    };

    private float getMaxAngle() {
        // Falls back to 24 degrees until setConfigRaft() stores a positive value.
        if (maxAngleConfig > 0) {
            return (float) maxAngleConfig;
        } else {
            return 24f;
        }
    }


    private void vibrateAndNotify() {
        if (this.handler != null) {
            // Pausing first makes the listener ignore every event until focus or visibility resets
            // it, so one tilt produces only one click.
            paused = true;
            this.handler.sendEmptyMessageDelayed(2, 100);
            int permission = getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                if (vibrator != null && this.handler != null && paused) {
                    // Pattern: wait 200 ms, then vibrate 300 ms; repeat index -1 plays it once.
                    long[] vibrate = {200, 300};
                    vibrator.vibrate(vibrate, -1);
                }
            }
        }
    }

    /**
     * Restores the state the listener checks before taking a baseline: three skipped events, then
     * the next usable reading becomes the reference.
     */
    private void reset() {
        offset = 0;
        lastAxisX = -361;
        lastAxisZ = -361;
        counter = 1;
        if (this.progressBar != null) {
            this.progressBar.setCurrentProgress(0);
            this.progressBar.postInvalidate();
        }
    }


    private void startRotationAnimation() {
        // Keyframes swing the image left to -30 degrees, settle through shrinking wobbles to 0,
        // then mirror the swing to the right, spread evenly over the 3000 ms loop.
        rotateAnimator = ObjectAnimator.ofFloat(phoneImage, View.ROTATION, -15, -25, -30, -30, 0, 3, -3, 2, -2, 1, -1, 0, 0,
                5, 15, 25, 30, 30, 0, -3, 3, -2, 2, -1, 1, 0, 0
        );
        rotateAnimator.setInterpolator(new LinearInterpolator());
        //重复播放
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setDuration(3000);
        rotateAnimator.start();
    }

    private void registerSensor() {
        sensorListener = new SensorEventListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (paused == true) return;
                // Skips three events after a reset: counter values 1, 2 and 3 are consumed, and
                // the fourth event goes on. Once a baseline exists, lastAxisX is no longer -361
                // and the counter is ignored.
                if (counter <= 3 && lastAxisX == -361) {
                    counter++;
                    return;
                }
                try {
                    float[] values = event.values;
                    int sensorType = event.sensor.getType();
                    switch (sensorType) {
                        case Sensor.TYPE_ORIENTATION:
                            float axisX = values[SensorManager.DATA_X];
                            float axisY = values[SensorManager.DATA_Y];
                            float axisZ = values[SensorManager.DATA_Z];

                            // An all-zero reading is dropped, so it never becomes the baseline.
                            if (axisX == 0 && axisY == 0 && axisZ == 0) {
                                return;
                            }
                            float angle = getMaxAngle();
                            // First usable event: record the baseline and return without
                            // measuring.
                            if (lastAxisX == -361 && lastAxisZ == -361) {
                                lastAxisX = axisX;
                                //起始角度靠近0度或360度时整体偏移，避免跨越边界
                                if (lastAxisX > 360 - angle || lastAxisX < angle) {
                                    // Example with angle 24: a start X of 10 becomes (10 + 48) %
                                    // 360 = 58. A later reading of 350 becomes 398 % 360 = 38, so
                                    // deltaX is 20 instead of a jump of 340.
                                    offset = angle * 2;
                                    lastAxisX += offset;
                                    lastAxisX %= 360;
                                }
                                lastAxisZ = axisZ;
                                return;
                            }

                            if (offset > 0) {
                                axisX += offset;
                                axisX = axisX % 360;
                            }
                            // A positive delta means the current reading is below the baseline.
                            float deltaX = lastAxisX - axisX;
                            float deltaZ = lastAxisZ - axisZ;

                            // Uses whichever axis changed more. When X wins, or both deltas are
                            // equal, its sign is inverted. Example: deltaX = 20 and deltaZ = 5
                            // give deltaZ = -20.
                            if (Math.abs(deltaX) > Math.abs(deltaZ)) {
                                deltaZ = deltaX;
                            }
                            if (deltaZ == deltaX) {
                                deltaZ = -deltaZ;
                            }

                            // Within the limit the bar only follows the tilt; past it the value is
                            // clamped to plus or minus the maximum and the trigger fires.
                            if (Math.abs(deltaZ) <= angle) {
                                updateProgress(deltaZ);
                            } else {
                                if (deltaZ > angle) {
                                    //右摇 deltaZ > angle
                                    updateProgress(getMaxAngle());
                                    vibrateAndNotify();
                                } else {
                                    //左摇 deltaZ < -angle
                                    updateProgress(-getMaxAngle());
                                    vibrateAndNotify();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

        if (sensorManager == null) {
            sensorManager = (SensorManager) getContext().getSystemService(getContext().SENSOR_SERVICE);
        }
        int permission = getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE);
        if (permission == PackageManager.PERMISSION_GRANTED && vibrator == null) {
            vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
        }
        // Orientation sensor values are angles in degrees for each axis.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL, 50 * 1000);//最大上报延迟50ms
        // The hint animation starts together with sensor registration on every attach.
        startRotationAnimation();
    }

    public void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate() returns this view, so the lookups below search the
        // inflated children.
        this.rootView = layoutInflater.inflate(R.layout.calrizo_widget_swag_view, this, true);
        this.phoneImage = this.rootView.findViewById(R.id.calrizo_widget_iv_phone);
        this.progressBar = this.rootView.findViewById(R.id.calrizo_sway_progressbar);
        // maxAngleConfig is still 0 during construction, so the bar starts at the 24-degree
        // default; setConfigRaft() updates it later.
        this.progressBar.setMaxProgress(getMaxAngle());
        this.setInteractionTips(R.string.calrizo_interaction_turn_the_phone);
        this.progressRoot = this.rootView.findViewById(R.id.calrizo_sway_progressbar_root);
    }

    private void updateProgress(float deltaX) {
        // Changes of half a degree or less leave the bar as it is, so small fluctuations cause no
        // redraw.
        if (Math.abs(deltaX) <= 0.5) {
            return;
        }
        this.progressBar.setCurrentProgress(Math.abs(deltaX));
        // Direction is 1 for a positive delta and 0 otherwise; postInvalidate() lets the redraw be
        // requested from any thread.
        this.progressBar.setOrientation(deltaX > 0 ? 1 : 0);
        this.progressBar.postInvalidate();
    }
}
