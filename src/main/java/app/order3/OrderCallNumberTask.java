/*
 * Sends the ids in an OrderCallNumberReq through OrderApi.orderCallNumber, with
 * OrderCallNumberCallback handling the reply.
 */
package app.order3;

import app.core.EventListener;
import app.net.base.BaseTask;

import mroom.net.req.order.OrderCallNumberReq;

import retrofit2.Retrofit;

public class OrderCallNumberTask extends BaseTask {
    private OrderCallNumberReq request;

    public OrderCallNumberTask(EventListener event) {
        super(event);
    }

    /**
     * Stores the array reference itself, so later changes to the caller's array show in the
     * request; initRequest must have run first, or request is still null.
     */
    public void setOnlineOutpatientIds(String[] onlineOutpatientIds) {
        request.onlineOutpatientIds = onlineOutpatientIds;
    }

    @Override
    protected void initRequest() {
        request = new OrderCallNumberReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrderApi.class)
                .orderCallNumber(getHeaders(), request)
                .enqueue(new OrderCallNumberCallback(this, this, request, tag));
    }

}
