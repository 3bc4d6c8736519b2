// Stand-in for the vivo push SDK (com.vivo.push), which is not served: initialising registers the
// app; nothing is ever pushed.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;
    private boolean initialized;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }
}
