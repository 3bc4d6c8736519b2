/*
 * Receives WeChat's callback intents. A subclass calls registerApi with its app id, which parses
 * the launching intent, and onNewIntent parses any later ones. onResp then routes payment answers
 * to onPayResult and every other answer to onShareResult, and closes the screen.
 */
package app.wx;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat returns to after a payment or a share: it hands WeChat's answer to
 * onPayResult or onShareResult and closes.
 */
public class WxBaseActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    /**
     * Must run before any answer can be handled, typically from the subclass's onCreate; until
     * then api is null and onNewIntent ignores new intents.
     */
    protected void registerApi(String appId) {
        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            onPayResult(baseResp.errCode, baseResp);
        } else {
            onShareResult(baseResp.errCode, baseResp);
        }
        // finish comes after the hook, so subclasses see the result before the screen closes.
        finish();
    }

    protected void onPayResult(int error, BaseResp baseResp) {
    }

    protected void onShareResult(int error, BaseResp baseResp) {
    }
}
