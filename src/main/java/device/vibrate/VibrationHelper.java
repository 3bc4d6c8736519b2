/*
 * Plays phone vibrations through one shared instance. It fetches the system Vibrator from the
 * application context on first use and keeps it. vibrate(int) runs one pulse, vibrate() plays the
 * fixed pattern once, and cancelAll stops whatever is running.
 */
package device.vibrate;

import android.content.Context;
import android.os.Vibrator;

import modulebase.ui.activity.AppApplication;

/**
 * Description: 手机震动
 */

public class VibrationHelper {

    private static VibrationHelper instance;
    private Vibrator vibrator;
    /**
     * Example: wait 100 ms, then 500 ms on, 400 ms off and 500 ms on, about 1.5 s in all.
     */
    private long[] pattern = {100, 500, 400, 500};// 停止 开启 停止 开启

    public static VibrationHelper getInstance() {
        if (instance == null) {
            instance = new VibrationHelper();
        }
        return instance;
    }

    /**
     * The context argument is ignored; the vibrator always comes from AppApplication.appContext.
     */
    public static VibrationHelper getInstance(Context context) {
        return getInstance();
    }

    /** One vibration of the given length in milliseconds; nothing for zero or less. */
    public void vibrate(int duration) {
        if (duration <= 0) {
            return;
        }
        if (vibrator == null) {
            vibrator = (Vibrator) AppApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(duration);
    }

    public void cancelAll() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void vibrate() {
        if (vibrator == null) {
            vibrator = (Vibrator) AppApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.cancel();
        vibrator.vibrate(pattern, -1);
    }
}
