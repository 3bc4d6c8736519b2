/*
 * Lists delivery orders by status. initRequest creates the ExpressReq, one of the mark methods
 * sets its shippingStatus, and sendRequest posts it through getExpress to ExpressListCallback.
 */
package app.express;

import mroom.net.req.express.ExpressReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class ExpressListTask extends BaseTask {
    private ExpressReq request;

    public ExpressListTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ExpressApi.class).getExpress(getHeaders(), request).enqueue(new ExpressListCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new ExpressReq();
        setRequest(request);
    }

    /**
     * 已完成的
     */
    public void markComplete() {
        // Each mark method overwrites the same shippingStatus field, so only the last one called
        // before sending takes effect.
        request.shippingStatus = "COMPLATE";
    }

    /**
     * 待付款
     */
    public void markNeedPay() {
        request.shippingStatus = "NEED_PAY";
    }

    /**
     * 配送中
     */
    public void markShipping() {
        request.shippingStatus = "SHIPPING";
    }

    /**
     * 已退款
     */
    public void markRefunded() {
        request.shippingStatus = "REFUNDED";
    }
}
