// Stand-in for the AV SDK's log helper (cn.priladex.avd.Tlog), which has no artifact: writes to
// android.util.Log.
package cn.priladex.avd;

import android.util.Log;

public class Tlog {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
