/*
 * Sends a login in either of two modes over the same loginPat call. initRequest creates or reuses
 * the MAccontLoginBeanReq. setPasswordLogin or setCaptchaLogin then fills it and picks the service
 * string, and sendRequest enqueues it with LoginCallback. The chosen setter must run after
 * initRequest. Because the request object is reused, each setter clears the other mode's
 * credentials.
 */
package app.account.request;

import java.util.HashMap;

import maccount.net.req.account.MAccontLoginBeanReq;
import maccount.net.res.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

/**
 * 功    能： 账户登录
 */
public class LoginRequest extends BaseTask {
    /**
     * Shared by both login modes. Whichever setter ran last decides what is sent.
     */
    private MAccontLoginBeanReq request;

    public LoginRequest(EventListener listener) {
        super(listener);
    }


    /**
     * Clears cid and captcha so a request reused after a captcha login does not send them. Call
     * after initRequest().
     */
    public void setPasswordLogin(String mobile, String password, String deviceId) {
        request.cid = null;
        request.captcha = null;
        request.patMobile = mobile;
        request.patPassword = password;
        request.deviceId = deviceId;
        request.service = "smarthos.user.pat.login";// 密码登录

    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new MAccontLoginBeanReq();
        }
        setRequest(request);
    }


    /**
     * Clears patPassword so that a request reused after a password login does not send it. Call
     * after initRequest.
     */
    public void setCaptchaLogin(String mobile, String deviceId, String captcha, String cid) {
        request.patPassword = null;
        request.patMobile = mobile;
        request.captcha = captcha;
        request.cid = cid;
        request.deviceId = deviceId;
        request.service = "smarthos.user.pat.captcha.login";

    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        AccountApi service = retrofit.create(AccountApi.class);
        HashMap<String, String> headMap = getHeaders();
        Call<MBaseResultObject<UserPatDTO>> call = service.loginPat(headMap, request);
        call.enqueue(new LoginCallback(this, this, call, request));

    }
}
