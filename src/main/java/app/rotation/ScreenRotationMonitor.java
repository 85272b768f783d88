package app.rotation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;
import app.listener.RotationListener;
import app.registry.Log;

public class ScreenRotationMonitor {
    public static final String TAG = "ScreenRotationMonitor";
    public Context context;
    public WindowManager windowManager;
    public int sensorType;
    public SensorManager sensorManager;
    public RotationListener rotationListener;
    public int lastRotation;
    public boolean isTablet;

    public ScreenRotationMonitor(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
        isTablet = isLargeScreen(context);
        initSensor();
    }

    private void initSensor() {
        if (windowManager != null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorType = Sensor.TYPE_ACCELEROMETER;
        }
    }

    public final SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            int sensortype = event.sensor.getType();
            if (sensortype != Sensor.TYPE_ACCELEROMETER)
                return;

            notifySensorChanged(ScreenRotationMonitor.this);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public static void notifySensorChanged(ScreenRotationMonitor offRotationListener) {
        offRotationListener.checkRotation();
    }

    private void checkRotation() {
        try {
            int rotate = windowManager.getDefaultDisplay().getRotation();
            if (rotate != lastRotation) {
                // true for portrait rotations, false for landscape rotations
                switch (rotate) {
                    case Surface.ROTATION_180:
                    case Surface.ROTATION_0:
                        if (rotationListener != null) {
                            Log.i(TAG, "============ROTATION_180");
                            rotationListener.onOrientationChanged(true);
                        }
                        break;
                    case Surface.ROTATION_270:
                    case Surface.ROTATION_90:
                        if (rotationListener != null) {
                            Log.i(TAG, "============ROTATION_270");
                            rotationListener.onOrientationChanged(false);
                        }
                        break;
                }
            }
            lastRotation = rotate;
            } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    public boolean isLargeScreen(Context c) {
        if ((c.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        } else {
            return false;
        }
    }

    public void startMonitor(RotationListener listener) {
        Log.i(TAG, "startMonitor...");
        rotationListener = listener;
        if (sensorManager != null) {
            lastRotation = windowManager.getDefaultDisplay().getRotation();
            sensorManager.registerListener(sensorListener, sensorManager
                            .getDefaultSensor(sensorType),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stopMonitor() {
        Log.i(TAG, "stopMonitor...");
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
