/*
 * Started service that counts steps while it runs. onCreate registers one listener on the hardware
 * step counter and step detector where they exist (Android 4.4 and later), or else on the
 * accelerometer, whose samples StepDetector turns into steps. Each detected step raises stepCount,
 * which is flushed to StepManager.addStep and reset once it passes 5. onDestroy unregisters the
 * listener and flushes whatever is left. onStartCommand prunes expired steps and loads the stored
 * ones, and START_STICKY asks the system to recreate the service if it is killed.
 */
package modulebase.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import app.step.StepManager;
import app.util.Logger;

/**
 * 计步器
 */

public class StepService extends Service {

    /**
     * 是否支持计步器
     */
    private boolean hasSensor = false;
    /**
     * 传感器管理器
     */
    private SensorManager sensorManager;
    private StepListener listener = new StepListener();
    private int stepCount;

    /**
     * 开启计步器
     */
    public static void start(Activity activity) {
        activity.startService(new Intent(activity, StepService.class));
    }

    /**
     * 停止计步器
     */
    public static void stop(Activity activity) {
        activity.stopService(new Intent(activity, StepService.class));
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means the service cannot be bound; it is controlled only through start
        // and stop.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 启动设置
        registerSensors();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops further events from changing stepCount after the final flush
        // below.
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
        // Steps still below the flush threshold would otherwise be lost when the service stops.
        if (stepCount > 0) {
            StepManager.addStep(stepCount);
            stepCount = 0;
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StepManager.deleteExpiredSteps();
        StepManager.getAllSteps();

        return START_STICKY;
    }

    private void registerSensors() {
        // Unregistering before registering keeps a repeated call from attaching the listener
        // twice.
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }

        if (sensorManager == null) {
            sensorManager = (android.hardware.SensorManager) this
                    .getSystemService(android.content.Context.SENSOR_SERVICE);
        }
        Sensor detector = null, counter = null, sensor = null;
        // android 4.4以后可以使用计步传感器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        // The accelerometer is used only when neither hardware step sensor exists; when both
        // exist, both are registered.
        if (counter == null && detector == null) {
            // 否则用加速度传感器自行计步
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (counter != null) {
            hasSensor = true;
            sensorManager.registerListener(listener, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (detector != null) {
            hasSensor = true;
            sensorManager.registerListener(listener, detector, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (sensor != null) {
            hasSensor = true;
            // The accelerometer gets the faster SENSOR_DELAY_UI rate, while the hardware step
            // sensors get SENSOR_DELAY_NORMAL.
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        }

        if (!hasSensor) {
            Logger.logWithTag("StepService", "------不支持，没有感应器");
        }
    }

    class StepListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            int type = event.sensor.getType();
            switch (type) {
                case Sensor.TYPE_STEP_COUNTER:
                    float daySteps = event.values[0];
                    String time = daySteps + "步";
                    break;
                case Sensor.TYPE_STEP_DETECTOR:
                    // The step detector sensor reports 1.0 for each step it detects.
                    if (event.values[0] == 1.0) {
                        // 每累计超过5步保存一次
                        stepCount++;
                        // The count is flushed once it passes 5, so every sixth step writes 6 and
                        // resets to 0, and the log then shows 0.
                        if (stepCount > 5) {
                            StepManager.addStep(stepCount);
                            stepCount = 0;
                        }
                        Logger.logWithTag("onSensorChanged1", stepCount + "");
                    }
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    // The shared StepDetector keeps its peak, trough and stride state across
                    // events.
                    boolean check = StepDetector.getInstance().onSensorEvent(event);
                    if (check) {
                        stepCount++;
                        if (stepCount > 5) {
                            StepManager.addStep(stepCount);
                            stepCount = 0;
                        }
                        Logger.logWithTag("onSensorChanged2", stepCount + "");
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }
}
