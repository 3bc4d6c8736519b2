// Stand-in for the Tencent XG/TPNS push SDK's XGPushManager (com.tencent.android.tpush), which is
// not served: registering gives a device token of its own making (kept per install) to the callback
// and to the app's XGPushBaseReceiver; messages reach the receiver only when a run or a test sends it
// one (see XGPushBaseReceiver).
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    static String token;

    /**
     * In this stub the token is a random 32-character hex string kept in SharedPreferences for the
     * install and registration always reports success (code 0), so onFail is never called, unlike
     * the XG SDK, which gets the token from Tencent's push service and can fail.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("xg_stand_in", Context.MODE_PRIVATE);
        String made = prefs.getString("token", null);
        if (made == null) {
            made = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", made).apply();
        }
        token = made;
        final String registered = made;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(registered, 0);
                }
            }
        });
        deliver(context, new Intent().putExtra(XGPushBaseReceiver.EXTRA_KIND, XGPushBaseReceiver.KIND_REGISTER)
                .putExtra(XGPushBaseReceiver.EXTRA_CODE, 0)
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, registered));
    }

    public static void unregisterPush(Context context) {
        token = null;
        deliver(context, new Intent().putExtra(XGPushBaseReceiver.EXTRA_KIND, XGPushBaseReceiver.KIND_UNREGISTER)
                .putExtra(XGPushBaseReceiver.EXTRA_CODE, 0));
    }

    public static void cancelNotifaction(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /** Sends the intent to each XGPushBaseReceiver that the app declares. */
    static void deliver(Context context, Intent intent) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.receivers == null) {
            return;
        }
        for (ActivityInfo receiver : info.receivers) {
            if (declares(receiver.name)) {
                context.sendBroadcast(new Intent(intent)
                        .setComponent(new ComponentName(context.getPackageName(), receiver.name)));
            }
        }
    }

    private static boolean declares(String className) {
        try {
            return XGPushBaseReceiver.class.isAssignableFrom(Class.forName(className, false, XGPushBaseReceiver.class.getClassLoader()));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
