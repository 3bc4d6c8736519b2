/*
 * Loads order lists page by page through OrderApi.postOrderNumber. initRequest creates the
 * OrderNumberReq, a query method sets its fields and service name, and sendRequest posts it.
 * GhBespeakCallback returns each list and feeds the page back to this loader.
 */
package order;

import app.net.base.BaseListTask;

import app.core.EventListener;

import mhos.net.req.order.OrderNumberReq;

import retrofit2.Retrofit;

/**
 * Describe:预约订单
 */

public class OrderNumberLoader extends BaseListTask {

    private OrderNumberReq req;

    public OrderNumberLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        req = new OrderNumberReq();
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrderApi.class).postOrderNumber(getHeaders(), req)
                .enqueue(new GhBespeakCallback(this, this, req));
    }

    /**
     * Fields set by one query method stay on req until initRequest builds a new one. For example,
     * an id set by queryBespeakListById is still sent by a later queryBespeakList on the same
     * request.
     */
    public void queryTodayOrders(String hosId, String patId) {
        req.hosId = hosId;
        req.patid = patId;
        req.service = "smarthos.yygh.apiOrderService.todayOrderList";
    }

    public void queryBespeakList(String hzid) {
        req.hzid = hzid;
        req.service = "smarthos.yygh.apiOrderService.ghBespeakList";
    }

    /**
     * Uses the same service as queryBespeakList, with id added to the body.
     */
    public void queryBespeakListById(String hzid,String id) {
        req.hzid = hzid;
        req.id = id;
        req.service = "smarthos.yygh.apiOrderService.ghBespeakList";
    }

}
