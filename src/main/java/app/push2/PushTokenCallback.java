/*
 * Logs the outcome of handing the push config to the IM SDK under PushTokenManager's tag; neither
 * outcome changes state.
 */
package app.push2;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

class PushTokenCallback implements V2TIMCallback {

    final PushTokenManager owner;

    PushTokenCallback(PushTokenManager tokenManager) {
        owner = tokenManager;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Log.d(PushTokenManager.TAG, "setOfflinePushToken err code = " + errorCode);
    }

    @Override
    public void onSuccess() {
        Log.d(PushTokenManager.TAG, "setOfflinePushToken success");
    }
}
