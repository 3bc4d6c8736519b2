/*
 * Process-wide holder of the vendor push token, created lazily on the first getInstance call
 * through a holder class. setToken stores the token. setPushTokenToTIM reads it back, picks a
 * certificate ID by device brand from PushBrand, and passes the pair to the IM SDK's offline push
 * manager, with PushTokenCallback logging the result.
 */
package app.push2;

import android.text.TextUtils;
import android.util.Log;

import app.config.PushBrand;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

public class PushTokenManager {
    static final String TAG = "b";
    private String token;

    private static class InstanceHolder {
        private static final PushTokenManager INSTANCE = new PushTokenManager();
    }

    public static PushTokenManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setPushTokenToTIM() {
        String token = PushTokenManager.getInstance().getToken();
        // An empty or null token logs an error and skips registration, so setToken must run first.
        if (TextUtils.isEmpty(token)) {
            Log.e(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        V2TIMOfflinePushConfig v2TIMOfflinePushConfig;

        // Push certificate ID for the current vendor channel, 0 where none is set
        if (PushBrand.isXiaomi()){
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(15421L , token);
        } else if (PushBrand.isHuawei()){
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(15422L , token);
        } else if (PushBrand.isMeizu()){
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(0L , token);
        } else if (PushBrand.isVivo()){
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(0L , token);
        }else  if(PushBrand.isOppo()){
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(0L, token);
        }else {
            return;
        }
        //将通过第三方厂商获取到的离线推送 Token 设置给腾讯云即时通信 IM，以便腾讯云 IM 能够使用离线推送功能。
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new PushTokenCallback(this));

    }


    public void setToken(String token) {
        this.token = token;
    }

}
