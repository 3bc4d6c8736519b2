/*
 * Sends a password set or change through updatePassword. initRequest creates or reuses the
 * UpdatePasswordReq, and setPasswordFields fills in the password and the cid and captcha pair.
 * sendRequest enqueues the request with UpdatePasswordCallback, which stores the returned string
 * as the new token.
 */
package app.account.request;

import java.util.HashMap;

import maccount.net.req.account.UpdatePasswordReq;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

/**
 * 功    能：更新密码 (包括初始化密码和修改密码)
 */
public class UpdatePasswordRequest extends BaseTask {

    /**
     * Created once and then reused. A second send keeps the previous password and captcha unless
     * setPasswordFields runs again.
     */
    private UpdatePasswordReq request;

    public UpdatePasswordRequest(EventListener e) {
        super(e);
    }

    /**
     * Used both to set a first password and to change one. Must follow initRequest(), which creates
     * request.
     */
    public void setPasswordFields(String patPassword, String cid, String captcha) {
        request.patPassword = patPassword;
        request.cid = cid;
        request.captcha = captcha;
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new UpdatePasswordReq();
        }
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        AccountApi userService = retrofit.create(AccountApi.class);
        HashMap<String, String> headMap = getHeaders();
        Call<MBaseResultObject<String>> call = userService.updatePassword(headMap, request);
        call.enqueue(new UpdatePasswordCallback(this, this, call, request));

    }
}
