/*
 * Paged list request sent through OrderApi.myOrders and answered by MyOrdersCallback, which stores
 * the page on this task.
 */
package app.order3;

import app.core.EventListener;
import app.net.base.BaseListTask;

import mroom.net.req.order.MyOrdersReq;

import retrofit2.Retrofit;

public class MyOrdersTask extends BaseListTask {
    MyOrdersReq request;

    public MyOrdersTask(EventListener event) {
        super(event);
    }

    public void setHzid(String hzid) {
        request.hzid = hzid;
    }

    @Override
    protected void initRequest() {
        // The request is created only once, so an hzid set earlier survives later calls to
        // initRequest.
        if (request == null) {
            request = new MyOrdersReq();
        }
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrderApi.class)
                .myOrders(getHeaders(), request)
                .enqueue(new MyOrdersCallback(this, this, request));
    }
}
