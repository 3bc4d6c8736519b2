package com.lorleren.pat.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.wx.WxBaseActivity;

import modulebase.ui.event.PayWxEvent;

import app.util.Logger;
import app.util.WxShareManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 该类主要处理，分享及支付回调
 */

public class MBaseWXResultActivity extends WxBaseActivity {
    /**
     * Maps the WeChat pay code onto a PayWxEvent and posts it on the default EventBus. Any code
     * other than 0 (paid) and -2 (cancelled) is a failure, stateCode -1.
     */
    @Override
    protected void onPayResult(int error, BaseResp baseResp) {
        PayWxEvent event = new PayWxEvent();
        switch (baseResp.errCode) {
            case 0:
                event.stateCode = 0;
                break;
            case -1:
            default:
                event.stateCode = -1;
                break;
            case -2:
                event.stateCode = -2;
                break;
        }
        // Tags the event with the short names of the two cashiers that read it.
        event.setClsName("PayActivity","PayDiscountsActivity");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onShareResult(int error, BaseResp baseResp) {
        String result = "";
        switch (error) {
            case 0:
                result = "分享成功";
                break;
            case -2:
                result = "分享取消";
                break;
            case -4:
                result = "分享被拒绝";
                break;
            default:
                result = "分享返回";
                break;
        }
        Logger.log("----分享:" + error + " value:" + result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity is set up before the API is registered
        // with the shared app id.
        registerApi(WxShareManager.getAppId());
    }
}
