/*
 * Sends a graphical captcha check through HelpApi.verifyCodeImage, with VerifyCodeCall handling
 * the reply. After initRequest creates the request, checkCode fills in the service name, the
 * phone, the captcha id (sent as businessId) and the entered answer (sent as calculationResult).
 */
package app.help.request;

import maccount.net.req.help.VarifyCodeImageReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class VerifyCodePresenter extends BaseTask {

    private VarifyCodeImageReq request;
    public VerifyCodePresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        retrofit.create(HelpApi.class).verifyCodeImage(getHeaders(),request).enqueue(new VerifyCodeCall(this,this,request,tag));
    }




    @Override
    protected void initRequest() {
        request= new VarifyCodeImageReq();
        setRequest(request);
    }


    public void checkCode(String phone,String codeCid,String code) {
        request.service = "smarthos.captcha.pat.graphical.code.check";
        request.patMobile = phone;
        request.businessId = codeCid;
        request.calculationResult = code;
    }

}
