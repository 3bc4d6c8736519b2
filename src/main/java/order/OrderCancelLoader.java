/*
 * Cancels an appointment order through OrderApi.postCancelOrder. initRequest creates an
 * OrderCancelReq, one of three methods sets the service name and order id, and sendRequest posts
 * the request. OrderCancelCallback handles the reply.
 */
package order;

import app.net.base.BaseTask;

import app.core.EventListener;

import mhos.net.req.order.OrderCancelReq;

import retrofit2.Retrofit;

/**
 * Describe:预约订单取消
 */

public class OrderCancelLoader extends BaseTask {
    private OrderCancelReq req;

    public OrderCancelLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrderApi.class).postCancelOrder(getHeaders(), req)
                .enqueue(new OrderCancelCallback(this, this, req, tag));
    }

    @Override
    protected void initRequest() {
        req = new OrderCancelReq();
        setRequest(req);
    }

    /**
     * Unlike the other two cancel methods, this one leaves orgid untouched, so on a reused request
     * orgid keeps any value an earlier call set.
     */
    public void cancelOrder(String orderId) {
        req.service = "smarthos.yygh.apiOrderService.cancel";
        req.orderid = orderId;
    }

    public void unpayCancelOrder(String orderId) {
        req.service = "smarthos.yygh.apiOrderService.unpay.cancel";
        req.orderid = orderId;
        req.orgid = "1200000000";
    }

    /**
     * Sets the same three fields as unpayCancelOrder; only the service name differs.
     */
    public void regCancelOrder(String orderId) {
        req.service = "smarthos.yygh.apiOrderService.regCancel";
        req.orderid = orderId;
        req.orgid="1200000000";
    }

}
