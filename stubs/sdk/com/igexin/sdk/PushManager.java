// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which is not served: it registers
// this install with a client id of its own making and reports it to the app's GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Registers: the client id is made once per install and kept, then sent to the app's service. */
    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("cid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", id).apply();
        }
        clientId = id;
        deliver(context, new Intent().putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_VALUE, id));
    }

    /** The client id, or null before initialize. */
    public String getClientid(Context context) {
        return clientId;
    }

    /** Starts each GTIntentService that the app declares with the given intent (also how a run or a test hands a payload in). */
    public static void deliver(Context context, Intent intent) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            if (declares(service.name)) {
                context.startService(new Intent(intent).setClassName(context, service.name));
            }
        }
    }

    private static boolean declares(String className) {
        try {
            return GTIntentService.class.isAssignableFrom(Class.forName(className, false, GTIntentService.class.getClassLoader()));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
