/*
 * Turns phone tilting, read from the orientation sensor, into a seesaw interaction. A container
 * rotates up to 12 degrees while a circle image slides sideways and spins, each in proportion to
 * the tilt against the configured maximum angle. The constructor picks the portrait or landscape
 * layout and the slide distance. Attaching registers the listener, which skips three events, takes
 * a baseline, then feeds each delta into rotateViews(). Tilt beyond the maximum pins the views at
 * the limit, pauses the listener, vibrates and, 100 ms later through the main-thread handler,
 * reports a click with code 5. Regaining focus or visibility after a pause calls reset(), which
 * also returns the views to rest.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calrizo.R;
import com.calrizo.utils.CalrizoDisplayUtil;

/**
 * Uses the same sensor arithmetic as SwayView, but drives three short animations instead of a
 * progress bar.
 */
public class TeetertotterView extends BaseInteractionView {

    private SensorManager sensorManager;
    private Vibrator vibrator;
    /**
     * Turned as a whole by rotateViews(); reset() sets its rotation back to 0.
     */
    private RelativeLayout progressContainer;
    /**
     * Slid along X and spun by rotateViews(); reset() zeroes both.
     */
    private ImageView circleImage;
    /**
     * Each of the three animators is replaced on every rotateViews() call, and its last animated
     * value seeds the next one.
     */
    private ObjectAnimator rotateAnimator;
    private ObjectAnimator translateAnimator;
    private ObjectAnimator circleRotateAnimator;
    /**
     * Set by a trigger, by losing focus and by becoming GONE; cleared only by the focus or
     * visibility handlers, which also call reset().
     */
    private boolean paused;//是否暂停陀螺仪监听，防止多次触发
    private Sensor sensor;
    private SensorEventListener sensorListener;

    private boolean portrait = true;   // 是否竖屏
    public TeetertotterView(Context context, boolean portrait, boolean isFromSplash) {
        super(context, isFromSplash);
        viewHeight = 150;
        // Must be assigned before initViews(), which reads it to choose the layout and slide
        // distance.
        this.portrait = portrait;
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unlike SwayView, no idle animation starts on attach; the views move only in response to
        // readings.
        registerSensor();
    }

    @Override
    public void onDetachedFromWindow() {
        // Only unregisters the listener; animations are stopped by stopAnimation() or reset().
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, sensor);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            paused = true;
        } else {
            // Already active: keep the current baseline.
            if (!paused) {
                return;
            }
            paused = false;
            // reset() also stops the animators and zeroes the views, so a new measurement starts
            // from a level seesaw.
            reset();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE pauses; INVISIBLE takes the resume branch.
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
            // Removing queued messages also drops a pending click, and the null handler makes
            // later vibrateAndNotify() calls do nothing.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, sensor);
        }
        this.sensorManager = null;
        this.sensorListener = null;
        this.sensor = null;

        // stopAnimation() uses progressContainer and circleImage, which initViews() sets in the
        // constructor.
        stopAnimation();
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }


    private float offset = 0;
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
        // Example: 19.5 gives 36 and is kept; 5 gives about 9.2, below 12, so 24 is used. No view
        // is updated here because getMaxAngle() is read on every rotateViews() call.
        if (maxAngle >= 12 && maxAngle <= 48) {
            this.maxAngleConfig = maxAngle;
        } else {
            this.maxAngleConfig = 24;
        }
    }

    @Override
    public void setShowActionBarUi(boolean isShow) {
        if (isShow) {
            viewHeight = 150;
        } else {
            viewHeight = 130;
        }
    }

    @Override
    public void setSmallUiStyle() {
        try {
            // Only the height and the tip text size change in this style; any exception is
            // ignored.
            viewHeight = 90;
            if (this.tipsTextView != null) {
                this.tipsTextView.setTextSize(17);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void stopAnimation() {
        // end() jumps each running animator to its final value before the references are cleared,
        // so the next rotateViews() starts all three animations from 0.
        if (this.rotateAnimator != null && this.rotateAnimator.isRunning()) {
            this.rotateAnimator.end();
        }
        if (this.translateAnimator != null && this.translateAnimator.isRunning()) {
            this.translateAnimator.end();
        }
        if (this.circleRotateAnimator != null && this.circleRotateAnimator.isRunning()) {
            this.circleRotateAnimator.end();
        }
        progressContainer.clearAnimation();
        circleImage.clearAnimation();
        this.rotateAnimator = null;
        this.translateAnimator = null;
        this.circleRotateAnimator = null;
    }

    private float getMaxAngle() {
        // Falls back to 24 degrees until setConfigRaft() stores a positive value.
        if (maxAngleConfig > 0) {
            return (float) maxAngleConfig;
        } else {
            return 24f;
        }
    }

    private void reset() {
        offset = 0;
        lastAxisX = -361;
        lastAxisZ = -361;
        counter = 1;
        // Stopping first keeps a running animator from overwriting the zeroed rotation and
        // translation set below.
        stopAnimation();
        progressContainer.setRotation(0);
        circleImage.setRotation(0);
        circleImage.setTranslationX(0);
    }


    private void registerSensor() {
        // The listener is built once and reused across attaches; release() nulls it, so a later
        // attach builds a new one.
        if (sensorListener == null) {
            sensorListener = new SensorEventListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (paused == true) return;
                    // Consumes counter values 1, 2 and 3, so the fourth event after a reset is the
                    // first one measured.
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

                                // An all-zero reading is ignored and never becomes the baseline.
                                if (axisX == 0 && axisY == 0 && axisZ == 0) {
                                    return;
                                }
                                float angle = getMaxAngle();
                                // First usable event only records the baseline.
                                if (lastAxisX == -361 && lastAxisZ == -361) {
                                    lastAxisX = axisX;
                                    //起始角度靠近0度或360度时整体偏移，避免跨越边界
                                    if (lastAxisX > 360 - angle || lastAxisX < angle) {
                                        // Example with angle 36: a start X of 340 exceeds 324, so
                                        // the offset is 72 and the baseline becomes 412 % 360 =
                                        // 52. A later reading of 20 becomes 92, giving deltaX =
                                        // -40.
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
                                // A positive delta means the current reading is below the
                                // baseline.
                                float deltaX = lastAxisX - axisX;
                                float deltaZ = lastAxisZ - axisZ;

                                // Example: deltaX = -3 and deltaZ = 10, so Z wins and stays 10
                                // because it differs from deltaX. Had X won, its sign would have
                                // been flipped.
                                if (Math.abs(deltaX) > Math.abs(deltaZ)) {
                                    deltaZ = deltaX;
                                }
                                if (deltaZ == deltaX) {
                                    deltaZ = -deltaZ;
                                }
                                // Within the limit the views follow the tilt; past it they are
                                // pinned at the limit and the trigger fires once.
                                if (Math.abs(deltaZ) <= angle) {
                                    rotateViews(deltaZ);
                                } else {
                                    if (deltaZ > angle) {
                                        //右摇 deltaZ > angle
                                        rotateViews(getMaxAngle());
                                        vibrateAndNotify();
                                    } else {
                                        //左摇 deltaZ < -angle
                                        rotateViews(-getMaxAngle());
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
        }

        if (sensorManager == null) {
            // Reused across attaches until release() nulls it.
            sensorManager = (SensorManager) getContext().getSystemService(getContext().SENSOR_SERVICE);
        }
        int permission = getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE);
        // The vibrator is only fetched with VIBRATE granted, so without it no vibration happens.
        if (permission == PackageManager.PERMISSION_GRANTED && vibrator == null) {
            vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
        }
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL, 50 * 1000);//最大上报延迟50ms
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 2 comes only from vibrateAndNotify() and is reported as a click with code 5.
            if (msg.what == 2) {
                if (interactionListener != null) {
                    interactionListener.onClick(TeetertotterView.this, 5);
                }
            }
            super.handleMessage(msg);
        }
    };

    private void vibrateAndNotify() {
        if (this.handler != null) {
            // Pausing before the delayed message means no further event can queue a second click.
            paused = true;
            this.handler.sendEmptyMessageDelayed(2, 100);
            int permission = getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                if (vibrator != null && this.handler != null && paused) {
                    // Waits 200 ms, vibrates 300 ms, and does not repeat (index -1).
                    long[] vibrate = {200, 300};
                    vibrator.vibrate(vibrate, -1);
                }
            }
        }
    }


    /**
     * Slide distance in dp for the circle at full tilt, per orientation.
     */
    private int portraitSize = 102;
    private int landscapeSize = 64;
    /**
     * Starts at the portrait value; initViews() replaces it according to portrait.
     */
    private int currentSize = portraitSize;
    /**
     * 初始化视图
     */
    public void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The portrait flag chooses between two layouts.
        if (portrait) {
            this.rootView = layoutInflater.inflate(R.layout.calrizo_widget_teetertotter_view, this, true);
        } else {
            this.rootView = layoutInflater.inflate(R.layout.calrizo_widget_teetertotter_view_landscape, this, true);
        }
        this.progressContainer = this.rootView.findViewById(R.id.calrizo_progressbar_container);
        this.circleImage = this.rootView.findViewById(R.id.calrizo_iv_def_circle);
        this.setInteractionTips(R.string.calrizo_interaction_turn_the_phone);
        currentSize = portrait ? portraitSize : landscapeSize;
    }

    private void rotateViews(float angle) {
        // Angles of 0.8 degree or less leave the views untouched.
        if (Math.abs(angle) <= 0.8) {
            return;
        }
        //取绝对值
        float absDeltaZ = Math.abs(angle);
        // Example with maximum 24 and angle -12: percent is 0.5. The container turns -6 degrees,
        // the circle slides left by half of dp2px(102) in portrait, and it spins -180 degrees.
        float percent = absDeltaZ / getMaxAngle();  //比较摇一摇角度与设置的最大摇一摇幅度角度，转换成百分比
        boolean progressive = angle > 0; //是否向右摇
        float rotateProgress = 12.0f * percent;  //左右倾斜幅度为12度
        // 圈子动画最大移动距离
        float translateProgress = CalrizoDisplayUtil.dp2px(currentSize) * percent;
        // 填充圆动画旋转角度
        float circleRotateProgress = 360f * percent;
        // A left tilt mirrors all three targets to negative values.
        if (progressive == false) {
            rotateProgress = -rotateProgress;
            translateProgress = -translateProgress;
            circleRotateProgress = -circleRotateProgress;
        }

        // 整体旋转动画
        float rotateStartFloat = 0;
        // Starts from the value the previous animator last produced, so the container continues
        // from its current angle instead of snapping to 0. After stopAnimation() the field is null
        // and the start is 0.
        if (rotateAnimator != null && rotateAnimator.getAnimatedValue() instanceof Float) {
            rotateStartFloat = (float) rotateAnimator.getAnimatedValue();
        }
        this.rotateAnimator = ObjectAnimator.ofFloat(progressContainer, View.ROTATION,
                rotateStartFloat,
                rotateProgress);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        // All three animations share this 200 ms linear timing, and each new reading starts a
        // fresh set.
        this.rotateAnimator.setDuration(200);
        this.rotateAnimator.start();

        // 填充颜色移动动画
        float translateStartFloat = 0;
        // The same continuation rule applies to the circle's slide.
        if (translateAnimator != null && translateAnimator.getAnimatedValue() instanceof Float) {
            translateStartFloat = (float) translateAnimator.getAnimatedValue();
        }
        this.translateAnimator = ObjectAnimator.ofFloat(circleImage, View.TRANSLATION_X,
                translateStartFloat,
                translateProgress);
        this.translateAnimator.setInterpolator(new LinearInterpolator());
        this.translateAnimator.setDuration(200);
        this.translateAnimator.start();

        // 填充圆旋转动画
        float circleRotateStartFloat = 0;
        // The same continuation rule applies to the circle's spin, which is independent of the
        // container's rotation.
        if (circleRotateAnimator != null && circleRotateAnimator.getAnimatedValue() instanceof Float) {
            circleRotateStartFloat = (float) circleRotateAnimator.getAnimatedValue();
        }
        this.circleRotateAnimator = ObjectAnimator.ofFloat(circleImage, View.ROTATION,
                circleRotateStartFloat,
                circleRotateProgress);
        this.circleRotateAnimator.setInterpolator(new LinearInterpolator());
        this.circleRotateAnimator.setDuration(200);
        this.circleRotateAnimator.start();
    }
}
