/*
 * Writes debug and error lines to logcat only while the public enabled flag is true. Messages pass
 * through String.valueOf, so null logs as "null".
 */
package app.util;

import android.util.Log;

/** Debug logging; silent unless enabled. */
public class Logger {
    public static boolean enabled = false;
    private static final String TAG = "app";

    public static void log(Object msg) {
        logWithTag(TAG, msg);
    }

    public static void logWithTag(String tag, Object msg) {
        if (!enabled) {
            return;
        }
        Log.d(tag, String.valueOf(msg));
    }

    public static void logE(Object msg) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, String.valueOf(msg));
    }
}
