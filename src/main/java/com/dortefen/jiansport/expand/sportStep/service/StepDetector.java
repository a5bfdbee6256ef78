/*
 * Counts steps from raw accelerometer readings. onSensorChanged reduces each reading to the
 * magnitude of its three axes. detectorPeak tracks rises and falls in that magnitude to find peaks
 * and valleys. detectorNewStep checks each peak against the gap since the last peak and against an
 * adaptive threshold. onStep then adds the step to the static CURRENT_STEP and calls the listener.
 * All of this state lives in one instance, so readings must arrive in time order.
 */
package com.dortefen.jiansport.expand.sportStep.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 加速度传感器计步（没有计步传感器的手机用）：
 * 取三轴加速度的合力，找波峰；波峰与前一个波谷的差超过阈值、且与上一步间隔在 [250ms, 2000ms] 内记一步。
 * 阈值取最近 4 次峰谷差的均值再归档（走路、跑步幅度不同），避免晃手机、车辆颠簸被误记。
 * 刚开始走时要连续几步才开始计，这几步一起补上。
 */
public class StepDetector implements SensorEventListener {

    /**
     * 当前步数（今天）
     */
    public static int CURRENT_STEP = 0;

    /**
     * Also the floor used for updating the threshold, and the value returned when the recent
     * average is below 3.
     */
    private static final float INIT_THRESHOLD = 1.3f;//初始峰谷差阈值（m/s²）
    private static final float MIN_PEAK_VALUE = 11f;//波峰至少要大于（重力约 9.8）
    private static final float MAX_PEAK_VALUE = 25f;//大于这个多半是甩手机
    /**
     * Two peaks closer together than this many milliseconds are not counted as separate steps.
     */
    private static final long MIN_STEP_INTERVAL = 250;
    /**
     * If more milliseconds than this pass between counted steps, the warm-up run starts over.
     */
    private static final long MAX_STEP_INTERVAL = 2000;
    private static final int VALID_STEP_COUNT = 5;//连续这么多步才开始计
    /**
     * Number of recent peak-to-valley differences that are averaged to give the adaptive
     * threshold.
     */
    private static final int THRESHOLD_SIZE = 4;

    private final Context context;
    private OnSensorChangeListener onSensorChangeListener;

    private float lastValue = 0;//上一次的合力
    private boolean isDirectionUp = false;
    private boolean lastDirectionUp = false;
    private int continueUpCount = 0;
    private int continueUpFormerCount = 0;
    private float peakValue = 0;
    private float valleyValue = 0;
    private long timeOfLastPeak = 0;
    private long timeOfThisPeak = 0;
    private float threshold = INIT_THRESHOLD;
    /**
     * A sliding window of the last THRESHOLD_SIZE differences. thresholdCount fills it once and
     * then stays at THRESHOLD_SIZE.
     */
    private final float[] thresholdHistory = new float[THRESHOLD_SIZE];
    private int thresholdCount = 0;
    private int tempStepCount = 0;//连续有效步数（还没到 VALID_STEP_COUNT 时暂存）
    /**
     * Zero means no step has been seen yet, so the next valid step starts a new warm-up run.
     */
    private long lastStepTime = 0;

    /**
     * 每记一步回调
     */
    public interface OnSensorChangeListener {
        void onChange();
    }

    public StepDetector(Context context) {
        this.context = context;
    }

    public void setOnSensorChangeListener(OnSensorChangeListener onSensorChangeListener) {
        this.onSensorChangeListener = onSensorChangeListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // An event with a null sensor is still processed; only an event of a known
        // non-accelerometer type is dropped.
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        // SensorEvent timestamps are in nanoseconds, so dividing by 1,000,000 gives milliseconds.
        // A timestamp of zero or less falls back to wall-clock time.
        detectorNewStep(magnitude, event.timestamp > 0 ? event.timestamp / 1000000L : System.currentTimeMillis());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 新的合力值：到了波峰就判断这一步是否有效
     */
    void detectorNewStep(float value, long timeMillis) {
        // Because of the short-circuit, the very first sample only seeds lastValue and never
        // updates the direction state.
        if (lastValue != 0 && detectorPeak(value, lastValue)) {
            timeOfLastPeak = timeOfThisPeak;
            timeOfThisPeak = timeMillis;
            // On the first peak timeOfLastPeak is 0, so the interval equals the timestamp itself
            // and always passes the minimum gap.
            long interval = timeOfThisPeak - timeOfLastPeak;
            float diff = peakValue - valleyValue;
            if (interval >= MIN_STEP_INTERVAL && diff >= threshold) {
                onStep(timeMillis);
            }
            // The threshold is updated separately from counting, so a peak that was too weak to
            // count can still feed the average if its difference is at least 1.3.
            if (interval >= MIN_STEP_INTERVAL && diff >= INIT_THRESHOLD) {
                threshold = peakValleyThreshold(diff);
            }
        }
        lastValue = value;
    }

    /**
     * 波峰：由升转降，之前至少连升两次（或上升幅度够大），峰值在合理范围
     */
    private boolean detectorPeak(float newValue, float oldValue) {
        // The previous direction is saved before it is overwritten, so a turn from up to down (a
        // peak) or from down to up (a valley) can be detected.
        lastDirectionUp = isDirectionUp;
        if (newValue >= oldValue) {
            isDirectionUp = true;
            continueUpCount++;
        } else {
            continueUpFormerCount = continueUpCount;
            continueUpCount = 0;
            isDirectionUp = false;
        }
        // For example, the samples 9.8, 10.5, 11.8, 11.2 rise twice and then fall. So 11.8 is the
        // peak: two rises, and the value lies within [11, 25]. A single rise counts only if the
        // top is 20 or more.
        if (!isDirectionUp && lastDirectionUp
                && (continueUpFormerCount >= 2 || oldValue >= 20)
                && oldValue >= MIN_PEAK_VALUE && oldValue <= MAX_PEAK_VALUE) {
            peakValue = oldValue;
            return true;
        } else if (!lastDirectionUp && isDirectionUp) {
            // When the direction turns upward, the previous sample was the lowest point, so it
            // becomes the valley used by the next peak.
            valleyValue = oldValue;
        }
        return false;
    }

    /**
     * 动态阈值：最近几次峰谷差的均值，按档取值
     */
    private float peakValleyThreshold(float value) {
        // While the window is still filling, the current threshold is returned unchanged, so the
        // first four updates leave it at 1.3.
        if (thresholdCount < THRESHOLD_SIZE) {
            thresholdHistory[thresholdCount++] = value;
            return threshold;
        }
        float sum = 0;
        // The window shifts left by one and sums the three kept entries. The new value then goes
        // into the last slot, which keeps it in order from oldest to newest.
        for (int i = 0; i < THRESHOLD_SIZE - 1; i++) {
            thresholdHistory[i] = thresholdHistory[i + 1];
            sum += thresholdHistory[i];
        }
        thresholdHistory[THRESHOLD_SIZE - 1] = value;
        sum += value;
        float ave = sum / THRESHOLD_SIZE;
        // For example, the differences 5, 6, 4, 5 average 5, which falls in the band from 4 to 7,
        // so the threshold becomes 2.3.
        if (ave >= 8) {
            return 4.3f;
        } else if (ave >= 7) {
            return 3.3f;
        } else if (ave >= 4) {
            return 2.3f;
        } else if (ave >= 3) {
            return 2.0f;
        }
        return INIT_THRESHOLD;
    }

    /**
     * 有效的一步：与上一步间隔过长就重新开始累计；累计够了才计入 CURRENT_STEP
     */
    private void onStep(long timeMillis) {
        // The first step ever, or a step after more than 2000 ms, starts a new run at 1. Nothing
        // is added to the count yet.
        if (lastStepTime == 0 || timeMillis - lastStepTime > MAX_STEP_INTERVAL) {
            tempStepCount = 1;
        } else if (tempStepCount < VALID_STEP_COUNT) {
            tempStepCount++;
            // When the fifth consecutive step arrives, all five are added at once and the listener
            // fires only once for them.
            if (tempStepCount == VALID_STEP_COUNT) {
                CURRENT_STEP += VALID_STEP_COUNT;
                notifyChange();
            }
        } else {
            // Once a run has reached VALID_STEP_COUNT, each further step adds one and calls the
            // listener.
            CURRENT_STEP++;
            notifyChange();
        }
        lastStepTime = timeMillis;
    }

    private void notifyChange() {
        if (onSensorChangeListener != null) {
            onSensorChangeListener.onChange();
        }
    }
}
