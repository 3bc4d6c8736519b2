/*
 * Sends an update that pairs a shipping id with a logistics id. initRequest creates the
 * ExpressUpdateReq, setShippingAndLogistics fills both ids, and sendRequest posts the request
 * through updateExpress, passing the tag on to ExpressUpdateCallback.
 */
package app.express;

import mroom.net.req.express.ExpressUpdateReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class ExpressUpdateTask extends BaseTask {
    private ExpressUpdateReq request;

    public ExpressUpdateTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new ExpressUpdateReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).updateExpress(getHeaders(), request).enqueue(new ExpressUpdateCallback(this, this, request, tag));
    }

    public void setShippingAndLogistics(String shippingId, String logisticsId) {
        request.shippingId = shippingId;
        request.logisticsId = logisticsId;

    }
}
