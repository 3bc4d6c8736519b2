/*
 * Fetches the logistics list. The request is a plain MBaseReq, and the only field set here is the
 * service name, so no setter is needed before sending; the reply goes to ExpressDeliveryCallback.
 */
package app.express;

import modulebase.net.req.MBaseReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class ExpressDeliveryTask extends BaseTask {
    private MBaseReq request;

    public ExpressDeliveryTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).listLogistics(getHeaders(), request).enqueue(new ExpressDeliveryCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = ExpressApi.listLogistics;


        setRequest(request);
    }
}
