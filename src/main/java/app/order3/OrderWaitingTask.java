/*
 * Paged request keyed by hzid, sent via OrderApi.orderWaiting, with its reply handled by
 * OrderWaitingCallback, which writes the page back here.
 */
package app.order3;

import app.core.EventListener;
import app.net.base.BaseListTask;

import mroom.net.req.order.OrderWaitingReq;

import retrofit2.Retrofit;

public class OrderWaitingTask extends BaseListTask {
    OrderWaitingReq request;
    public OrderWaitingTask(EventListener event) {
        super(event);
    }

    public void setHzid(String hzid) {
        request.hzid = hzid;
    }

    @Override
    protected void initRequest() {
        // Creating the request only when missing keeps hzid across repeated initRequest calls;
        // setHzid still throws NullPointerException if called before the first one.
        if (request == null) {
            request = new OrderWaitingReq();
        }
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrderApi.class)
                .orderWaiting(getHeaders(), request)
                .enqueue(new OrderWaitingCallback(this, this, request));
    }
}
