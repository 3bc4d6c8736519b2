/*
 * Requests the details of one delivery order through getExpressDetails. This class has no setter,
 * so the ExpressDetailsReq from initRequest is sent with no field set by this class, and the reply
 * goes to ExpressDetailsCallback.
 */
package app.express;

import mroom.net.req.express.ExpressDetailsReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class ExpressDetailsTask extends BaseTask {
    private ExpressDetailsReq request;

    public ExpressDetailsTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).getExpressDetails(getHeaders(), request).enqueue(new ExpressDetailsCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new ExpressDetailsReq();
        setRequest(request);
    }
}
