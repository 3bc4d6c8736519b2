/*
 * Sends a phone number rebinding. initRequest creates or reuses the PhoneBindingReq, and
 * setBindingFields fills in the old and new verification pairs and the mobile. sendRequest posts
 * the request through bindPhone with a PhoneBindingCallback. This class sets no service string on
 * the request.
 */
package app.account.request;

import java.util.HashMap;

import maccount.net.req.account.PhoneBindingReq;

import modulebase.net.res.MBaseResult;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

public class PhoneBindingRequest extends BaseTask {

    /**
     * Reused across sends. Fields set earlier stay in place unless setBindingFields overwrites
     * them.
     */
    private PhoneBindingReq request;

    public PhoneBindingRequest(EventListener e) {
        super(e);
    }

    /**
     * Sets both cid/captcha pairs and the mobile in one call. request is null until initRequest()
     * runs.
     */
    public void setBindingFields(String cid, String captcha, String newCid, String newcaptcha, String patMobile) {
        request.cid = cid;
        request.captcha = captcha;
        request.newCid = newCid;
        request.newCaptcha = newcaptcha;
        request.patMobile = patMobile;
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new PhoneBindingReq();
        }
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        AccountApi service = retrofit.create(AccountApi.class);
        HashMap<String, String> headMap = getHeaders();
        Call<MBaseResult> call = service.bindPhone(headMap, request);
        // tag reaches the callback as its service argument.
        call.enqueue(new PhoneBindingCallback(this, this, call, request, tag));
    }

}
