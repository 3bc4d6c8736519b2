// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which is not served: registering gives
// this install a registration id of its own making; nothing is ever pushed.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {
    private static String regId;

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
    }
}
