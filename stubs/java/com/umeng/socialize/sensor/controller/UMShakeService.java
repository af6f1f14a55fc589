// Stand-in for the umeng social SDK's shake service (com.umeng.socialize.sensor.controller.UMShakeService):
// registerShakeToOpenShare listens to the accelerometer; a shake opens the share panel of the share
// service with the same descriptor. Registering again replaces the earlier registration;
// unregisterShakeListener stops listening.
package com.umeng.socialize.sensor.controller;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.umeng.socialize.controller.UMServiceFactory;

public class UMShakeService {
    private static final float SHAKE_THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH;
    private static final long MIN_INTERVAL_MS = 1000;

    private final String descriptor;
    private SensorManager sensorManager;
    private SensorEventListener listener;

    public UMShakeService(String descriptor) {
        this.descriptor = descriptor;
    }

    public void registerShakeToOpenShare(final Activity activity, boolean unused) {
        unregisterShakeListener(activity);
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager == null ? null
                : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return;
        }
        listener = new SensorEventListener() {
            private long lastShake;

            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0], y = event.values[1], z = event.values[2];
                long now = SystemClock.uptimeMillis();
                if (Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD && now - lastShake > MIN_INTERVAL_MS
                        && !activity.isFinishing() && !activity.isDestroyed()) {
                    lastShake = now;
                    UMServiceFactory.getUMSocialService(descriptor).openShare(activity, false);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregisterShakeListener(Activity activity) {
        if (listener != null) {
            sensorManager.unregisterListener(listener);
            listener = null;
        }
    }
}
