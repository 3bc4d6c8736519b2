// Stand-in for Huawei HMS push (com.huawei.hms.push), which is not served: turning push on
// registers this app and succeeds; no message is ever pushed by the stand-in.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static HmsMessaging instance;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public Task<Void> turnOnPush() {
        return new Task<Void>(null);
    }
}
