/*
 * Shows a tilt gesture as a see-saw. Orientation readings, taken relative to a baseline captured
 * after a short warm-up, rotate a container by up to 12 degrees while a ball slides across it and
 * spins. Each change plays as 200 ms animations that start from where the previous ones stood.
 * Crossing the maximum tilt pauses the view and vibrates if permitted; 100 ms later the view
 * reports click code 5 to the inherited listener. The constructor's portrait flag picks both the
 * layout and how far the ball travels, and release() tears the sensor, animations and vibrator
 * down.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnerio.R;
import com.dalnerio.utils.DalneRioDisplayUtil;

public class TeetertotterView extends BaseInteractionView {

    /**
     * 轮盘容器
     */
    private RelativeLayout container;
    /**
     * 小球
     */
    private ImageView circleImage;

    /**
     * 是否竖屏
     */
    private boolean portrait = true;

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
     * -361 is outside any sensor angle and marks "no baseline yet". anchorX holds the first
     * accepted values[0], possibly shifted by tiltAngle, and anchorY holds that reading's
     * values[2].
     */
    private float anchorY = -361;

    /**
     * 配置的最大偏移角度
     */
    private double configuredMaxAngle = 0;

    /**
     * 传感器预热刷新次数
     */
    private int warmupCount = 1;

    /**
     * 传感器监听
     */
    private Sensor sensor;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /**
     * 标记 是否暂停
     */
    private boolean paused;

    /**
     * Each sensor update replaces all three, and the next update reads their current animated
     * values as start points. stopAnimations ends and nulls them.
     */
    private ObjectAnimator rotateAnimator;
    private ObjectAnimator translateAnimator;
    private ObjectAnimator circleRotateAnimator;

    /**
     * 竖屏时小球移动的大小
     */
    private int portraitSize = 102;
    /**
     * 横屏时小球移动的大小
     */
    private int landscapeSize = 64;

    /**
     * 小球移动的最大距离
     */
    private int currentSize = portraitSize;

    /**
     * Bound to the main looper, so the delayed what==2 message reaches the listener on the UI
     * thread. After release() nulls it, vibrateWithDelay does nothing.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                if (listener != null) {
                    listener.onClick(TeetertotterView.this, 5);
                }
            }
            super.handleMessage(msg);
        }
    };

    public TeetertotterView(Context context, boolean portrait) {
        super(context);
        bottomMargin = 150;
        // portrait must be stored before initViews, which chooses the layout from it. currentSize
        // is in dp and only converted when the ball moves.
        this.portrait = portrait;
        if (portrait) {
            currentSize = portraitSize;
        } else {
            currentSize = landscapeSize;
        }
        initViews();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // No animation starts here; the views move only once sensor readings arrive.
        registerSensor();
    }

    @Override
    public void onDetachedFromWindow() {
        // Only sensor delivery stops here; animators and the cached sensor manager are left as
        // they are.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, sensor);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus only sets paused. Regaining it after a pause, including the one
        // vibrateWithDelay sets, resets baseline and views; with no pause pending, nothing
        // changes.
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
        // Only GONE pauses; any other visibility resumes, and only when a pause is pending.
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
            // Removing queued messages keeps a pending what==2 from reporting a click after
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

        // Ends all three animators, so the views keep their end values.
        stopAnimations();

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public void setConfigRaft(double configRaft) {
        // 13 maps to 24 degrees, and results outside 12..48 fall back to 24. No view needs
        // updating, because updateAnimators divides by getMaxAngle on every call.
        double rateAngle = configRaft / 13.0 * 24.0;
        if (rateAngle >= 12 && rateAngle <= 48) {
            configuredMaxAngle = rateAngle;
        } else {
            configuredMaxAngle = 24.0;
        }
    }

    @Override
    public void setShowActionBarUi(boolean showActionBarUi) {
        if (showActionBarUi) {
            bottomMargin = 150;
        } else {
            bottomMargin = 130;
        }
    }

    @Override
    public void setSmallUiStyle() {
        try {
            // Any exception here is swallowed.
            bottomMargin = 90;
            if (interactionTips != null) {
                interactionTips.setTextSize(17);
            }
        } catch (Exception e) {
        }
    }

    private void vibrateWithDelay() {
        if (handler != null) {
            // Setting paused first makes onSensorChanged drop every later reading, so one crossing
            // produces one click until a focus or visibility reset.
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
        tiltAngle = 0;
        anchorX = -361;
        anchorY = -361;
        warmupCount = 1;

        // stopAnimations ends the animators at their targets and nulls them. The views are
        // therefore zeroed explicitly, and the next update animates from 0 to match.
        stopAnimations();
        container.setRotation(0);
        circleImage.setRotation(0);
        circleImage.setTranslationX(0);
    }

    private float getMaxAngle() {
        if (configuredMaxAngle > 0) {
            return (float) configuredMaxAngle;
        }
        return 24;
    }

    /**
     * 注册传感器
     */
    private void registerSensor() {
        // The listener is built only once, so detach/attach cycles register the same instance
        // again.
        if (sensorListener == null) {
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
                    // Starting at 1, the counter drops the first three events while no baseline
                    // exists; the fourth proceeds.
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
                                // A baseline within maxAngle of 0/360 could wrap during the
                                // gesture, so headings are shifted by 2*maxAngle. For example,
                                // with maxAngle 24 and heading 5, anchorX becomes 53. A later
                                // heading of 355 maps to (355+48)%360 = 43, a delta of 10 rather
                                // than -350.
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
                            // values[2]. values[1] only counts in the all-zero check.
                            currentX = anchorX - offsetX;
                            currentY = anchorY - currentZ;

                            //判断是哪个偏移值大
                            if (Math.abs(currentX) > Math.abs(currentY)) {
                                currentY = currentX;
                            }

                            if (currentY == currentX) {
                                currentY = -currentY;
                            }
                            // Beyond the limit, the value is clamped to ±maxAngle (for example, 40
                            // with limit 24 animates to 24) and the gesture completes.
                            if (Math.abs(currentY) <= maxAngle) {
                                updateAnimators(currentY);
                            } else {

                                if (currentY > maxAngle) {
                                    updateAnimators(getMaxAngle());
                                    vibrateWithDelay();

                                } else {
                                    updateAnimators(-getMaxAngle());
                                    vibrateWithDelay();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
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
    }


    /**
     * end() jumps each running animator to its target value. Clearing and nulling them makes
     * updateAnimators start the next animations from 0.
     */
    private void stopAnimations() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.end();
        }
        if (translateAnimator != null && translateAnimator.isRunning()) {
            translateAnimator.end();
        }
        if (circleRotateAnimator != null && circleRotateAnimator.isRunning()) {
            circleRotateAnimator.end();
        }

        container.clearAnimation();
        circleImage.clearAnimation();
        rotateAnimator = null;
        translateAnimator = null;
        circleRotateAnimator = null;
    }

    public void initViews() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The two layouts must both contain the container and ball ids looked up below.
        if (portrait) {
            rootView = mInflater.inflate(R.layout.dalnerio_widget_teetertotter_view, this, true);
        } else {
            rootView = mInflater.inflate(R.layout.dalnerio_widget_teetertotter_view_landscape, this, true);
        }
        container = rootView.findViewById(R.id.dalnerio_progressbar_container);
        circleImage = rootView.findViewById(R.id.dalnerio_iv_def_circle);
        setInteractionTips(R.string.dalnerio_interaction_turn_the_phone);
    }


    private void updateAnimators(float currentProgress) {


        // Progress of 0.8 degrees or less is ignored, leaving the views where the last animations
        // put them.
        if (Math.abs(currentProgress) <= 0.8) {
            return;
        }

        //偏移比例
        float degrees = Math.abs(currentProgress) / getMaxAngle();
        //偏移方向
        boolean right = currentProgress > 0;

        // Each output scales with the fraction of the limit. For example, with maxAngle 24 and
        // progress -12 in portrait, the fraction is 0.5. That gives container rotation -6 degrees,
        // a ball shift of -0.5*dp2px(102) and a ball spin of -180 degrees.
        float rotationZ = degrees * 12;
        float position = DalneRioDisplayUtil.dp2px(currentSize) * degrees;
        //小球旋转角度
        float clockwise = degrees * 360;
        if (!right) {
            rotationZ = -rotationZ;
            position = -position;
            clockwise = -clockwise;
        }

        //背景扭动动画
        float lastRotation = 0;
        // Each animation starts from the previous animator's current value, so readings that
        // arrive mid-animation continue the motion smoothly. Without a previous animator it starts
        // at 0, the value resetState leaves on the views.
        if (rotateAnimator != null && rotateAnimator.getAnimatedValue() instanceof Float) {
            lastRotation = (Float) rotateAnimator.getAnimatedValue();
        }
        rotateAnimator = ObjectAnimator.ofFloat(container,
                View.ROTATION, lastRotation, rotationZ);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(200);
        rotateAnimator.start();

        //小球平移动画
        float lastTranslateX = 0;
        if (translateAnimator != null && translateAnimator.getAnimatedValue() instanceof Float) {
            lastTranslateX = (Float) translateAnimator.getAnimatedValue();
        }
        translateAnimator = ObjectAnimator.ofFloat(circleImage,
                View.TRANSLATION_X, lastTranslateX, position);
        translateAnimator.setInterpolator(new LinearInterpolator());
        translateAnimator.setDuration(200);
        translateAnimator.start();

        //小球自转动画
        float lastRotation1 = 0;
        if (circleRotateAnimator != null && circleRotateAnimator.getAnimatedValue() instanceof Float) {
            lastRotation1 = (Float) circleRotateAnimator.getAnimatedValue();
        }
        circleRotateAnimator = ObjectAnimator.ofFloat(circleImage,
                View.ROTATION, lastRotation1, clockwise);
        circleRotateAnimator.setInterpolator(new LinearInterpolator());
        circleRotateAnimator.setDuration(200);
        circleRotateAnimator.start();
    }


}
