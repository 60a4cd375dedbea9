/*
 * Turns light sensor readings into a dark or not-dark flag for one listener. register starts
 * delivery at the normal sensor rate and unregister stops it; both do nothing when the device has
 * no light sensor. Each reading is passed on with its lux, and readings that arrive while no
 * listener is set are dropped.
 */
package app.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Reports whether the surroundings are dark, from the light sensor, so the torch can be offered. */
public class AmbientLightSensor implements SensorEventListener {
    /** At or below this many lux the surroundings count as dark. */
    public static final float DARK_LUX = 45f;

    private final SensorManager sensorManager;
    private final Sensor lightSensor;
    private Listener listener;

    public AmbientLightSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Null when the sensor service or a light sensor is missing; register and unregister check
        // this field rather than the manager.
        lightSensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) : null;
    }

    public void register() {
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregister() {
        if (lightSensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the light sensor, values[0] is the illuminance in lux; e.g. 30 lux gives darkEnv
        // true and 60 lux gives false.
        float lux = event.values[0];
        if (listener != null) {
            listener.onLightChanged(lux <= DARK_LUX, lux);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface Listener {
        void onLightChanged(boolean darkEnv, float lux);
    }
}
