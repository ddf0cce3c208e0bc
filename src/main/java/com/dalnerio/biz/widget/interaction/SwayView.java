/*
 * Shows a tilt-gesture prompt. A phone icon rocks on an endless loop, and orientation-sensor
 * readings drive a two-sided progress bar; each reading is taken relative to a baseline captured
 * after a short warm-up. Once the tilt passes the maximum angle, the view pauses itself and
 * vibrates if permitted. Then, 100 ms later, it posts a message that reports click code 5 to the
 * inherited listener. Attaching to a window registers the sensor and starts the animation, and
 * detaching stops both. Regaining focus or visibility after a pause clears the baseline so the
 * gesture can be made again, while release() tears everything down.
 */
package com.dalnerio.biz.widget.interaction;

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

import com.dalnerio.R;
import com.dalnerio.biz.widget.sway.SwayProgressBar;
import com.dalnerio.utils.DalneRioDisplayUtil;

public class SwayView extends BaseInteractionView {

    /**
     * Only setSmallUiStyle touches this container: it resizes it to 92 dp square and removes its
     * background.
     */
    private FrameLayout progressRoot;

    /**
     * 手机图标
     */
    private ImageView phoneImage;

    /**
     * 进度条
     */
    private SwayProgressBar progressBar;

    /**
     * 震动服务
     */
    private Vibrator vibrator;

    /**
     * 倾斜角度
     */
    private float tiltAngle = 0;
    /**
     * 记录原始数据
     */
    private float anchorX = -361;
    /**
     * -361 lies outside every angle the sensor reports, so a pair holding -361 means no baseline
     * yet. anchorX keeps values[0] of the first accepted reading, possibly shifted by tiltAngle,
     * and anchorY keeps its values[2].
     */
    private float anchorY = -361;

    /**
     * 配置的最大偏移角度
     */
    private double configuredMaxAngle = 0;

    /**
     * 传感器监听
     */
    private Sensor sensor;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /**
     * 传感器预热刷新次数
     */
    private int warmupCount = 1;

    /**
     * 标记 是否暂停
     */
    private boolean paused;

    /**
     * 旋转动画
     */
    private ObjectAnimator rotateAnimator;

    /**
     * Bound to the main looper, so the delayed what==2 message from vibrateWithDelay reaches the
     * listener on the UI thread. Once release() nulls this field, vibrateWithDelay does nothing.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                if (listener != null) {
                    listener.onClick(SwayView.this, 5);
                }
            }
            super.handleMessage(msg);
        }
    };

    public SwayView(Context context) {
        super(context);
        // Starts with the same bottom margin that setShowActionBarUi(true) sets.
        bottomMargin = 150;
        initViews();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration also starts the rocking animation, so each attach builds a fresh listener
        // and animator.
        registerSensor();
    }

    @Override
    public void onDetachedFromWindow() {
        // Only sensor delivery and the looping animator stop here; the sensor manager and vibrator
        // stay cached for the next attach.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus only sets paused, which makes onSensorChanged drop events. Focus returning
        // after any pause, including the one vibrateWithDelay sets, re-arms the gesture through
        // resetState. Without a pending pause, the current baseline is kept.
        if (!hasFocus) {
            paused = true;
        } else {
            if (!paused) {
                return;
            }
            paused = false;
            resetState();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE pauses; VISIBLE and INVISIBLE both take the resume branch, which acts only
        // when a pause is pending.
        if (visibility == View.GONE) {
            paused = true;
        } else {
            if (!paused) {
                return;
            }
            paused = false;
            resetState();
        }
    }

    @Override
    public void release() {
        super.release();
        if (handler != null) {
            // Dropping queued messages keeps a pending what==2 from reporting a click after
            // release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, sensor);
        }
        sensorManager = null;
        sensorListener = null;
        sensor = null;

        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.end();
        }
        phoneImage.clearAnimation();
        rotateAnimator = null;

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public void setConfigRaft(double configRaft) {
        // Scales the value so 13 maps to 24 degrees: 6.5 gives 12 and 26 gives 48, both kept.
        // Inputs of 30 (about 55.4) or 0 fall outside 12..48, so the limit reverts to 24.
        double rateAngle = configRaft / 13.0 * 24.0;
        if (rateAngle >= 12 && rateAngle <= 48) {
            configuredMaxAngle = rateAngle;
        } else {
            configuredMaxAngle = 24.0;
        }
        if (progressBar != null) {
            // The bar's full scale follows the limit, so a tilt of maxAngle fills it.
            progressBar.setMaxProgress(getMaxAngle());
        }
    }

    @Override
    public void setShowActionBarUi(boolean showActionBarUi) {
        if (showActionBarUi) {
            bottomMargin = 150;
        } else {
            bottomMargin = 61;
        }
    }

    @Override
    public void setSmallUiStyle() {
        // Any exception, for instance a cast failing under a different parent type, stops the
        // remaining steps and is swallowed.
        try {
            bottomMargin = 95;
            if (progressRoot != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressRoot.getLayoutParams();
                layoutParams.width = DalneRioDisplayUtil.dp2px(92);
                layoutParams.height = DalneRioDisplayUtil.dp2px(92);
                progressRoot.setLayoutParams(layoutParams);
                progressRoot.setBackground(null);
            }
            if (phoneImage != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) phoneImage.getLayoutParams();
                layoutParams.bottomMargin = DalneRioDisplayUtil.dp2px(10);
                phoneImage.setLayoutParams(layoutParams);
            }
            if (interactionTips != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) interactionTips.getLayoutParams();
                layoutParams.topMargin = 0;
                interactionTips.setLayoutParams(layoutParams);
                interactionTips.setPadding(DalneRioDisplayUtil.dp2px(4),0,DalneRioDisplayUtil.dp2px(4),DalneRioDisplayUtil.dp2px(4));
                interactionTips.setTextSize(14);
            }
        } catch (Exception e) {
        }
    }

    private void vibrateWithDelay() {
        if (handler != null) {
            // Setting paused first makes onSensorChanged ignore all later readings, so one
            // threshold crossing yields one click until focus or visibility resets state.
            paused = true;
            //延迟100毫秒后通知点击
            handler.sendEmptyMessageDelayed(2, 100);
            //震动反馈
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                if (vibrator != null && handler != null && paused) {
                    // The pattern waits 200 ms and then vibrates for 300 ms; repeat index -1 plays
                    // it once.
                    vibrator.vibrate(new long[]{200, 300},
                            -1);
                }
            }
        }
    }

    private void resetState() {
        // Returns to the unanchored state, so the next three readings are skipped as warm-up and
        // the first non-zero reading after them becomes the new baseline.
        tiltAngle = 0;
        anchorX = -361;
        anchorY = -361;
        warmupCount = 1;
        if (progressBar != null) {
            progressBar.setCurrentProgress(0);
            progressBar.postInvalidate();
        }

    }

    private float getMaxAngle() {
        // configuredMaxAngle stays 0 until setConfigRaft runs, after which it lies in 12..48.
        if (configuredMaxAngle > 0) {
            return (float) configuredMaxAngle;
        }
        return 24;
    }

    //手机角度偏移的动画
    private void startRotateAnimation() {
        // Keyframes are spread evenly over 3 s: a swing left to -30 degrees, damped wobbles back
        // to 0, then the same to the right, looping until cancelled or ended.
        rotateAnimator = ObjectAnimator.ofFloat(phoneImage,
                View.ROTATION, -15f, -25f, -30f, -30f, 0f, 3f, -3f, 2f, -2f, 1f, -1f, 0f, 0f, 5f, 15f, 25f, 30f, 30f, 0f, -3f, 3f, -2f, 2f, -1f, 1f, 0f, 0f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setDuration(3000);
        rotateAnimator.start();
    }

    /**
     * 注册传感器
     */
    private void registerSensor() {


        sensorListener = new SensorEventListener() {

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }

            @Override
            @SuppressLint("MissingPermission")
            public void onSensorChanged(SensorEvent sensorEvent) {
                if (paused) {
                    return;
                }
                // warmupCount starts at 1, so events at counts 1, 2 and 3 are dropped while no
                // baseline exists; the fourth event proceeds.
                if (warmupCount <= 3 && anchorX == -361) {
                    warmupCount++;
                    return;
                }
                try {
                    float[] values = sensorEvent.values;
                    if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                        float currentX = values[0];
                        float currentY = values[1];
                        float currentZ = values[2];
                        //忽略全为0的数据
                        if (currentX == 0 && currentY == 0 && currentZ == 0) {
                            return;
                        }
                        float maxAngle = getMaxAngle();
                        //记录原始数据
                        if (anchorX == -361 && anchorY == -361) {
                            anchorX = currentX;
                            // A baseline heading within maxAngle of 0/360 could wrap during the
                            // gesture, so the heading is shifted by 2*maxAngle. For example, with
                            // maxAngle 24 and heading 10, tiltAngle becomes 48 and anchorX 58. A
                            // later heading of 350 then maps to (350+48)%360 = 38, a delta of 20
                            // rather than -340.
                            if (currentX > 360 - maxAngle || currentX < maxAngle) {
                                tiltAngle = maxAngle * 2;
                                anchorX = (anchorX + tiltAngle) % 360;
                            }
                            anchorY = currentZ;
                            return;
                        }
                        float offsetX = currentX;
                        //角度变换完成后获取新的值
                        if (tiltAngle > 0) {
                            offsetX = (currentX + tiltAngle) % 360;
                        }
                        // Deltas from the baseline: currentX for values[0] and currentY for
                        // values[2]. values[1] only takes part in the all-zero check.
                        currentX = anchorX - offsetX;
                        currentY = anchorY - currentZ;

                        //判断是哪个偏移值大
                        if (Math.abs(currentX) > Math.abs(currentY)) {
                            currentY = currentX;
                        }
                        if (currentY == currentX) {
                            currentY = -currentY;
                        }
                        // Within range, the bar follows the delta. Beyond it, the value is clamped
                        // (-30 with maxAngle 24 shows -24) and the gesture completes through
                        // vibrateWithDelay.
                        if (Math.abs(currentY) <= maxAngle) {
                            updateProgressBar(currentY);
                        } else {

                            if (currentY > maxAngle) {
                                updateProgressBar(getMaxAngle());
                                vibrateWithDelay();

                            } else {
                                updateProgressBar(-getMaxAngle());
                                vibrateWithDelay();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        if (sensorManager == null) {
            sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        }
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            if (vibrator == null) {
                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
        }
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(sensorListener, sensor, Sensor.TYPE_ORIENTATION, 50 * 1000);
        // The animation starts together with sensor registration.
        startRotateAnimation();
    }

    public void initViews() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = mInflater.inflate(R.layout.dalnerio_widget_swag_view, this, true);
        phoneImage = rootView.findViewById(R.id.dalnerio_widget_iv_phone);
        progressBar = rootView.findViewById(R.id.dalnerio_sway_progressbar);
        // Uses the default 24 unless setConfigRaft already ran; setConfigRaft resets the bar's
        // maximum itself later.
        progressBar.setMaxProgress(getMaxAngle());
        setInteractionTips(R.string.dalnerio_interaction_turn_the_phone);
        progressRoot = rootView.findViewById(R.id.dalnerio_sway_progressbar_root);
    }


    private void updateProgressBar(float currentProgress) {

        // Deltas of 0.5 degrees or less leave the bar at its last value. Otherwise the magnitude
        // sets the fill and the sign picks the side: 1 for positive, 0 otherwise.
        if (Math.abs(currentProgress) <= 0.5) {
            return;
        }

        progressBar.setCurrentProgress(Math.abs(currentProgress));
        progressBar.setOrientation(currentProgress > 0 ? 1 : 0);
        progressBar.postInvalidate();
    }


}
