/*
 * Keeps one shared sensor listener for the app and uses it for two jobs: turning the phone's
 * compass heading into a map marker rotation, and passing step data on to a registered callback.
 * getInstance builds the object once and keeps the first Context it gets. The register methods
 * attach the object to the SensorManager, and the unregister methods detach it. onSensorChanged
 * sends each event down one of three paths: orientation events go to mMarker, and step events are
 * read according to the mode that registerStepCountSensorListener stored in stepSensor. The marker
 * and the callback are set separately and may be null, in which case their updates are dropped.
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
import com.google.gson.Gson;
import com.dortefen.jiansport.utils.TMLogUtils;

public class TMSensorEvent implements SensorEventListener {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static TMSensorEvent sensorEvent = null;

    private final String TAG = "(陀螺仪扩展)-";
    private Context mContext;
    private Sensor orientationSensor;  // 方向传感器
    private SensorManager sensorManager;
    private float mAngle;  // 地图覆盖图的角度
    private Marker mMarker;
    private Sensor stepCountSensor;//计步传感器
    private Sensor detectorSensor;//计步传感器
    /**
     * This field is static and unregistering does not reset it, so it keeps the last mode chosen
     * at registration.
     */
    private static int stepSensor = -1;  //传感器状态，0为计步传感器，1为计步监听，-1为无计步
    /**
     * Only accepted orientation updates set this, so the 100 ms gap is measured from the last
     * marker change.
     */
    private long lastTime = 0;    //上一次触发传感器的时间
    private final int TIME_SENSOR = 100;   //刷新时间间隔

    private TMSensorEvent(Context context) {
        mContext = context;
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Only the Context passed on the first call is kept; contexts passed on later calls are
     * ignored.
     */
    public static TMSensorEvent getInstance(Context context){
        if(sensorEvent == null){
            sensorEvent = new TMSensorEvent(context);
        }
        return sensorEvent;
    }

    /**
     * 注册方向传感器监听
     */
    public void registerOrientationSensorListener() {
        orientationSensor = sensorManager.getDefaultSensor(
                Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(this, orientationSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 取消方向传感器监听
     */
    public void unRegisterOrientationSensorSensorListener() {
        sensorManager.unregisterListener(this, orientationSensor);
        orientationSensor = null;
    }

    /**
     * 注册计步传感器
     */
    public void registerStepCountSensorListener() {
        // A cumulative counter is preferred over a per-step detector, and only one of them is
        // registered; if the device has neither, nothing is registered and stepSensor keeps its
        // previous value.
        stepCountSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (stepCountSensor != null) {
            stepSensor = 0;
            sensorManager.registerListener(this, stepCountSensor, sensorManager.SENSOR_DELAY_NORMAL);
        } else if (detectorSensor != null) {
            stepSensor = 1;
            sensorManager.registerListener(this, detectorSensor, sensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 取消计步器的使用
     */
    public void unRegisterStepCountSensorListener() {
        // Each sensor is null-checked because registration fetched both but may have found
        // neither.
        if (stepCountSensor != null) {
            sensorManager.unregisterListener(this, stepCountSensor);
        }
        if (detectorSensor != null) {
            sensorManager.unregisterListener(this, detectorSensor);
        }
    }

    public void setCurrentMarker(Marker marker) {
        this.mMarker = marker;
    }

    public Marker getCurrentMarker(){
        return mMarker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //刷新时间间隔大于100毫秒
        if(event.sensor.getType() == Sensor.TYPE_ORIENTATION && System.currentTimeMillis()-lastTime<TIME_SENSOR){
            return;
        }
        // 方向传感器信息
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Adds the screen rotation to the azimuth and wraps it into (-180, 180]. For example,
            // azimuth 300 with rotation 90 gives 390 % 360 = 30, and azimuth 350 with rotation 0
            // gives 350, which becomes -10.
            float x = (event.values[SensorManager.DATA_X] + getScreenRotationOnPhone(mContext)) % 360;
            if(x > 180){
                x -= 360;
            }else if(x < -180){
                x += 360;
            }
            // Changes under 3 degrees are ignored, which keeps the marker from jittering; lastTime
            // is not updated in that case.
            if (Math.abs(mAngle - x) < 3.0) {
                return;
            }
            // A NaN heading fails the check above, because abs(NaN) < 3 is false, so it reaches
            // this line and is stored as 0.
            mAngle = Float.isNaN(x) ? 0 : x;
            if (mMarker != null) {
                // The marker is given 360 minus the heading: a heading of 30 becomes 330, and a
                // heading of -10 becomes 370.
                mMarker.setRotateAngle(360 - mAngle);
            }
            lastTime = System.currentTimeMillis();
        }
        //计步监听
        else if (stepSensor == 0) {
            // Step-counter events carry a running total in values[0], and the cast drops any
            // fraction.
            int steps = (int) event.values[0];
            TMLogUtils.d(TAG,new Gson().toJson(event.values));
            if (listener != null) {
                listener.step(steps);
            }
        } else if (stepSensor == 1) {
            // The detector sends 1.0 for each step, so the callback fires once per detected step.
            if (event.values[0] == 1) {
                if (listener != null) {
                    listener.detector();
                }
            }
        }
    }

    /**
     * 返回手机屏幕方向（手机角度）。 用于矫正指南针等指向。
     */
    public static int getScreenRotationOnPhone(Context context) {
        final Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
        }
        return 0;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Receives the step callbacks; while it is null, step events are read but not passed on.
     */
    SensorEventSportListener listener;

    public void setSensorEventSportListener(SensorEventSportListener l) {
        this.listener = l;
    }

    public interface SensorEventSportListener {
        void step(int count);

        void detector();
    }
}
