/*
 * Keeps one shared instance, created on the first getInstance call, that holds the WeChat API
 * object. initApi creates and registers the API once and returns that same object on later calls,
 * ignoring their context and appId. sendPayReq needs initApi to have run first; otherwise api is
 * null and the call throws.
 */
package wechat.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayManager {
    private static WxPayManager instance;
    private boolean debugMode = false;
    private String appId;
    private IWXAPI api;

    public static WxPayManager getInstance(){
        if (instance==null) {
            instance = new WxPayManager();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public IWXAPI initApi(Context context, String appId) {
        if (api != null) {
            return api;
        }
        this.appId = appId;
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        return api;
    }

    public void sendPayReq(PayReq req) {
        api.sendReq(req);
    }
}
