/*
 * Builds an image captcha request for a patient phone number and sends it through
 * HelpApi.getCodeImage, with CodeImageCall handling the reply. initRequest must run before
 * setPatMobile, because setPatMobile writes into the request object that initRequest creates.
 */
package app.help.request;

import maccount.net.req.help.CodeImageReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class CodeImagePresenter extends BaseTask {

    private CodeImageReq request;
    public CodeImagePresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        retrofit.create(HelpApi.class).getCodeImage(getHeaders(),request).enqueue(new CodeImageCall(this,this,request,tag));
    }

    @Override
    protected void initRequest() {
        request= new CodeImageReq();
        setRequest(request);
    }


    /**
     * Sets the service name as well as the phone, so the request targets the new-registration
     * captcha service whatever was set on it before.
     */
    public void setPatMobile(String patMobile){
        request.service="smarthos.captcha.pat.code.new.register";//图片验证码
        request.patMobile=patMobile;
    }
}
