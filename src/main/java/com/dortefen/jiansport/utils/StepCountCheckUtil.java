/*
 * Offers two separate checks for step-counting hardware. The instance method asks the package
 * manager for the step-counter system feature. The static method asks the sensor manager for a
 * default step counter or step detector sensor.
 */
package com.dortefen.jiansport.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

/**
 * 用来判断手机是否支持计步传感器
 */
public class StepCountCheckUtil {

    private Context context;
    private boolean hasSensor = false;
    public StepCountCheckUtil(Context context) {
        this.context = context;
        // Computed once at construction and never refreshed.
        hasSensor=isSupportStepCountSensor();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean isSupportStepCountSensor() {
        return  context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isSupportStepCountSensor(Context context) {
        //获取传感器管理器的实例
        SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        Sensor TYPE_STEP_COUNTER=sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);//计步传感器类型 Sensor.TYPE_STEP_COUNTER
        Sensor TYPE_STEP_DETECTOR=sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);//计步传感器类型 Sensor.TYPE_STEP_DETECTOR
        // Either sensor is enough, so a device with only a step detector passes here even if the
        // instance check, which looks only at the step-counter feature, reports false.
        if (TYPE_STEP_COUNTER!=null||TYPE_STEP_DETECTOR!=null){
            return true;
        }else{
            return false;
        }

    }
}
