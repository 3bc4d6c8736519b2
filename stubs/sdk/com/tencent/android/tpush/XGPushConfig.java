// Stand-in for the Tencent XG/TPNS push SDK's settings (com.tencent.android.tpush), which is not
// served: it keeps the settings the app makes; there is no push connection for them to steer.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean autoInit = true;
    static boolean debug;
    static boolean otherPush;
    static String miPushAppId;
    static String miPushAppKey;

    public static void setAutoInit(boolean enabled) {
        autoInit = enabled;
    }

    public static void enableDebug(Context context, boolean enabled) {
        debug = enabled;
    }

    public static void enableOtherPush(Context context, boolean enabled) {
        otherPush = enabled;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }
}
