/*
 * Single shared receiver that listens for the "permission check error" broadcast while registered
 * on an activity. When it arrives, it sets a flag and asks the top activity to reload its map if
 * that activity is a BaseMapActivity. Registering again while the flag is set schedules the same
 * reload two seconds later through an inner Handler. This covers a map screen that opens after the
 * error. register and unregister are guarded by the registered flag, so repeated calls do nothing.
 */
package map.receive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import map.activity.BaseMapActivity;

import app.util.AppInfo;
import app.util.Logger;

public class BDSDKInitReceiver extends BroadcastReceiver {
    private ReceiverHandler handler = new ReceiverHandler();
    private boolean registered;
    private boolean permissionError;
    private static BDSDKInitReceiver instance;

    @Override
    public void onReceive(Context context, Intent intent) {
        handleReceivedIntent(context,intent);
    }

    private void handleReceivedIntent(Context context, Intent intent) {
        String action = intent.getAction();
        // A null action is mapped to "" because switching on a null String throws.
        if (action == null) {
            action = "";
        }
        switch (action) {
            case "permission check error":
                Logger.logWithTag("BDSDKInitReceiver", "key验证失败");
                // Nothing shown here clears this flag, so later registrations keep retrying the
                // reload.
                permissionError = true;
                notifyPermissionError();
                break;
        }
    }

    private void notifyPermissionError(){
        // Does nothing unless the current top activity is a BaseMapActivity.
        Activity activity = AppInfo.getInstance().getTopActivity();
        if(activity == null){
            return;
        }

        if (!(activity instanceof BaseMapActivity)) {
            return;
        }

        ((BaseMapActivity)activity).reloadMap();
    }

    public void unregister(Activity activity) {
        // unregisterReceiver throws for a receiver that is not registered, so the flag prevents a
        // second call.
        if(registered == false){
            return;
        }
        registered = false;
        activity.unregisterReceiver(this);
    }

    class ReceiverHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Any message, whatever its what value, retries the reload if the error flag is still
            // set.
            super.handleMessage(msg);
            if(permissionError){
                notifyPermissionError();
            }
        }
    }

    public static BDSDKInitReceiver getInstance() {
        // Created lazily, and the same instance is shared by every activity that registers it.
        if (instance == null) {
            instance = new BDSDKInitReceiver();
        }
        return instance;
    }

    public void register(Activity activity) {
        if(registered){
            return;
        }

        registered = true;

        if(permissionError){
            // The delay gives the newly shown activity time to become the top activity before the
            // reload is attempted.
            handler.sendEmptyMessageDelayed(1,2000);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("permission check error");

        activity.registerReceiver(this, intentFilter);
    }
}
