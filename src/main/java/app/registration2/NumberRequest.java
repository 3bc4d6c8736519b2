/*
 * Posts the hosid, schid and ampm values through RegistrationApi.getNumbers and forwards the tag
 * given to sendRequest on to NumberCallback.
 */
package app.registration2;

import app.core.EventListener;

import mhos.net.req.registered.NumberReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class NumberRequest extends BaseTask {
    private NumberReq request;
    public NumberRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new NumberReq();
        setRequest(request);
    }

    /**
     * Must run after initRequest has created the request object, since it writes straight into
     * that object's fields.
     */
    public void fillNumberParams(String hosid, String schid, String ampm) {
        request.hosid = hosid;
        request.schid = schid;
        request.ampm = ampm;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationApi.class).getNumbers(getHeaders(),request)
                .enqueue(new NumberCallback(this,this,request,tag));
    }
}
