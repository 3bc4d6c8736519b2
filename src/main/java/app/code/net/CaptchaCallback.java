/*
 * Maps the captcha-send reply to event codes for CaptchaPresenter, with the CaptchaVo in obj as
 * the payload. Success always returns 600 and failure returns 601 or 602.
 */
package app.code.net;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.code.CaptchaVo;

import retrofit2.Call;
import retrofit2.Response;

import app.net.callback.CallHandle;

import app.base.BaseCallback2;

/**
 * 获取验证码
 */
class CaptchaCallback extends BaseCallback2<MBaseResultObject<CaptchaVo>> {
    final CaptchaPresenter presenter;
    CaptchaCallback(CaptchaPresenter presenter, CallHandle callHandle, Call call, Object req, String url) {
        super(callHandle, call, req, url);
        this.presenter = presenter;
    }

    //取出响应数据
    @Override
    public Object parseResponse(Response<MBaseResultObject<CaptchaVo>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        return 600;//成功
    }

    @Override
    public int onError(int code, String msg) {
        // A failure whose message equals this fixed string is split out so callers can handle it
        // apart from other failures. For example, msg "12020117" yields 602 and any other message,
        // including null, yields 601.
        String captchaVoString ="12020117";
        if(captchaVoString.equals(msg)){
            return 602;
        }else {
            return 601;//失败
        }

    }

}
