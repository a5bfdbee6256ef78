/*
 * Turns orientation-sensor readings into a rotation angle for a marker set through
 * setCurrentMarker. Each reading is throttled to one every 100 ms, corrected for screen rotation,
 * folded into the range (-180, 180], and ignored if it is within 3 degrees of the last applied
 * angle. Callers register when the page shows and unregister when it pauses.
 */
package com.dortefen.jiansport.vender.amap;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * 3D 地图上"我的位置"图标的朝向：方向传感器的读数转成图标的旋转角度。
 * 每个页面各建一个，页面暂停时取消注册（与单例的 TMSensorEvent 不同）。
 */
public class TMAMapSensorEvent implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor orientationSensor;  // 方向传感器
    private Context mContext;
    private Marker mMarker;
    private float mAngle;  // 当前朝向
    private long lastTime = 0;  //上一次刷新的时间
    /**
     * Counted in milliseconds.
     */
    private final int TIME_SENSOR = 100;   //刷新时间间隔

    public TMAMapSensorEvent(Context context) {
        mContext = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    /**
     * 注册方向传感器监听；没有方向传感器时什么也不做
     */
    public void registerSensorListener() {
        if (orientationSensor != null) {
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 取消方向传感器监听
     */
    public void unRegisterSensorListener() {
        sensorManager.unregisterListener(this, orientationSensor);
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getCurrentMarker() {
        return mMarker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //刷新时间间隔大于100毫秒
        if (System.currentTimeMillis() - lastTime < TIME_SENSOR) {
            // lastTime is reset only when the marker is actually rotated, so small ignored changes
            // do not delay the next check.
            return;
        }
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
            return;
        }
        // 方位角加上屏幕旋转，落到 (-180, 180]
        float x = (event.values[0] + getScreenRotation()) % 360;
        // Java's % keeps the sign of the dividend. For example, 350 + 90 gives 80, while a reading
        // of 200 at rotation 0 becomes -160.
        if (x > 180) {
            x -= 360;
        } else if (x < -180) {
            x += 360;
        }
        // 变化不到 3 度不转，避免抖动
        if (Math.abs(mAngle - x) < 3.0f) {
            // This is a straight difference, so readings of 179 and -179 count as 358 apart and do
            // rotate the marker.
            return;
        }
        // A NaN reading passes the 3-degree test, because comparisons with NaN are false, and it
        // is stored as 0.
        mAngle = Float.isNaN(x) ? 0 : x;
        if (mMarker != null) {
            // 地图上的角度是逆时针的
            mMarker.setRotateAngle(360 - mAngle);
        }
        lastTime = System.currentTimeMillis();
    }

    /**
     * 屏幕旋转角度，用来矫正方向传感器的读数
     */
    private int getScreenRotation() {
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Rotation 270 is returned as -90 rather than 270; the result is the same after the fold
        // into (-180, 180].
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
            default:
                return 0;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
