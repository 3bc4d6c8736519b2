/*
 * Builds and sends a cancel-order request: initRequest creates a fresh CancelOrderReq, the setters
 * fill it, and sendRequest posts it through OrderApi.cancelOrder with CancelOrderCallback handling
 * the reply. Which cancel operation runs is chosen only by the service string on the request.
 */
package app.order3;

import app.core.EventListener;
import app.net.base.BaseTask;

import mroom.net.req.order.CancelOrderReq;

import retrofit2.Retrofit;

public class CancelOrderTask extends BaseTask {
    private CancelOrderReq request;

    public CancelOrderTask(EventListener event) {
        super(event);
    }

    /**
     * Needs initRequest to have run first; because initRequest replaces the request each time,
     * values set before it are lost.
     */
    public void setParams(String orgid, String oper, String orderid, String pass, String visitdate) {
        request.orderid = orderid;
        request.pass = pass;
        request.orgid= orgid;
        request.oper = oper;
        request.visitdate = visitdate;
    }

    /**
     * true selects regCancel and false the plain cancel service; a later setUnpayCancel call
     * overrides either.
     */
    public void setRegCancel(boolean isReg) {
        if (isReg) {
            request.service = "smarthos.yygh.apiOrderService.regCancel";
        }else {
            request.service = "smarthos.yygh.apiOrderService.cancel";
        }
    }

    @Override
    protected void initRequest() {
        request = new CancelOrderReq();
        setRequest(request);
    }

    /**
     * 取消未支付的挂号订单
     */
    public void setUnpayCancel() {
        request.service = "smarthos.yygh.apiOrderService.unpay.cancel";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrderApi.class)
                .cancelOrder(getHeaders(), request)
                .enqueue(new CancelOrderCallback(this, this, request, tag));
    }

}
