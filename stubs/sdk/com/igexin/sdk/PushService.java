// Stand-in for the Getui push SDK's core PushService (com.igexin.sdk), which is not served: the
// app only declares a subclass; there is no push connection here, so it does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
