// Stand-in for the OPPO/Heytap push SDK (com.heytap.msp.push), which is not served: init only
// records that the app set it up; nothing is ever pushed.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    private static boolean initialized;
    private static boolean debug;

    public static void init(Context context, boolean debugMode) {
        initialized = true;
        debug = debugMode;
    }
}
