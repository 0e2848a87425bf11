/*
 * Keeps the latest accelerometer x, y and z readings for others to read. enableSensor registers
 * this listener, each event overwrites the three fields, and disableSensor unregisters it. Until
 * the first event arrives, every getter returns 0.
 */
package com.travel.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 加速度传感器监听：记下最近一次的 x、y、z 读数，拍照和录像时据此判断手机方向
 */
public class MySensorListener implements SensorEventListener {

    private SensorManager sensorManager;
    private float lastX;
    private float lastY;
    private float lastZ;

    public MySensorListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 启用传感器
     */
    public void enableSensor() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device without an accelerometer registers nothing, so the readings stay 0.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 停用传感器
     */
    public void disableSensor() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0], [1] and [2] are the acceleration along the device's x, y and z axes in m/s²,
        // with gravity included.
        lastX = event.values[0];
        lastY = event.values[1];
        lastZ = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public float getLastX() {
        return lastX;
    }

    public float getLastY() {
        return lastY;
    }

    public float getLastZ() {
        return lastZ;
    }
}
