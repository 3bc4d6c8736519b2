/*
 * Paged list request carrying ksid and ysid, sent through OrderApi.orderVideo and answered by
 * OrderVideoCallback.
 */
package app.order3;

import app.core.EventListener;
import app.net.base.BaseListTask;

import mroom.net.req.order.OrderVieoReq;

import retrofit2.Retrofit;

public class OrderVideoTask extends BaseListTask {
    OrderVieoReq request;
    public OrderVideoTask(EventListener event) {
        super(event);
    }

    @Override
    protected void initRequest() {
        // Creates the request only once, so ksid and ysid set earlier stay in place when
        // initRequest runs again.
        if (request == null) {
            request = new OrderVieoReq();
        }
        setRequest(request);
    }

    /**
     * Needs initRequest to have run at least once; before that request is null.
     */
    public void setKsidAndYsid(String ksid, String ysid) {
        request.ksid = ksid;
        request.ysid = ysid;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrderApi.class)
                .orderVideo(getHeaders(), request)
                .enqueue(new OrderVideoCallback(this, this, request));
    }
}
