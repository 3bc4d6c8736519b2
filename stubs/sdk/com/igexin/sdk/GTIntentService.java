// Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk), which is not served: an
// android Service that turns the intents it is started with into the SDK callbacks. Only the
// client id of PushManager.initialize and what a run or a test hands it (a "payload" intent, or a
// direct call) reach the app's subclass.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public static final String EXTRA_KIND = "gt_kind";
    public static final String EXTRA_VALUE = "gt_value";
    public static final String KIND_CLIENT_ID = "clientid";
    public static final String KIND_PAYLOAD = "payload";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String kind = intent == null ? null : intent.getStringExtra(EXTRA_KIND);
        if (KIND_CLIENT_ID.equals(kind)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_VALUE));
        } else if (KIND_PAYLOAD.equals(kind)) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_VALUE)));
        }
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
