/*
 * Registers with the accelerometer between start() and stop(). Readings are sampled at least 70 ms
 * apart. The size of the change in the x, y and z readings, divided by the elapsed milliseconds
 * and multiplied by 10000, is compared with the threshold. Every registered listener is called
 * once for each reading that reaches the threshold.
 */
package com.dortefen.jiansport.vender.amap;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 加速度传感器的晃动检测：两次读数之间加速度变化的速度超过阈值就算一次晃动，通知所有监听。
 * 运动中用它判断手机在动（人在走/跑），才记录定位点。
 */
public class TMShakeDetector implements SensorEventListener {

    /**
     * 默认阈值：明显的甩动才算
     */
    private static final int DEFAULT_SHAKE_THRESHOLD = 3000;
    /**
     * 两次检测的最小时间间隔（毫秒）
     */
    private static final int UPDATE_INTERVAL_TIME = 70;

    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * 速度阈值，越小越灵敏
     */
    private int shakeThreshold;
    private List<OnShakeListener> listeners = new ArrayList<>();

    private float lastX, lastY, lastZ;
    private long lastUpdateTime = 0;
    /**
     * Is false until the first reading after start(), which has nothing to compare with.
     */
    private boolean hasLast = false;

    public TMShakeDetector(Context context) {
        this(context, DEFAULT_SHAKE_THRESHOLD);
    }

    /**
     * @param shakeThreshold 速度阈值：加速度变化量之和 / 间隔毫秒 * 10000，超过即为一次晃动
     */
    public TMShakeDetector(Context context, int shakeThreshold) {
        this.shakeThreshold = shakeThreshold;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 开始检测；没有加速度传感器时什么也不做
     */
    public void start() {
        if (sensorManager == null) return;
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // Resetting here stops a reading from before the last stop() from being compared
            // across the gap.
            hasLast = false;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 停止检测
     */
    public void stop() {
        if (sensorManager != null && sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
    }

    public void registerOnShakeListener(OnShakeListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // shake.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterOnShakeListener(OnShakeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long interval = now - lastUpdateTime;
        // Once hasLast is true the interval is at least 70 ms, so the division below never divides
        // by zero.
        if (hasLast && interval < UPDATE_INTERVAL_TIME) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (!hasLast) {
            // 第一次读数只作为比较的起点
            hasLast = true;
        } else {
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;
            // Changes of (3, 4, 0) over 100 ms give 5 / 100 × 10000 = 500. Reaching the default of
            // 3000 needs a change of size 21 within 70 ms.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 10000;
            if (speed >= shakeThreshold) {
                notifyListeners();
            }
        }
        // Updated only for readings that were actually compared, so skipped readings do not
        // shorten the next interval.
        lastUpdateTime = now;
        lastX = x;
        lastY = y;
        lastZ = z;
    }

    private void notifyListeners() {
        // 复制一份，监听在回调里注销自己也不影响遍历
        for (OnShakeListener listener : new ArrayList<>(listeners)) {
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OnShakeListener {
        void onShake();
    }
}
