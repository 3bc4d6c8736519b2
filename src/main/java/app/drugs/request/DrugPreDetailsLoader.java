/*
 * Loads a prescription order detail through ZensaRelApi.queryPreDetails and hands the reply to
 * RecipeOrderDetailCallback. One DrugPreDetailsReq is kept across calls: setOrderId fills it and
 * switchToPayList points it at the pending-payment service.
 */
package app.drugs.request;

import app.core.EventListener;

import app.zensarel.ZensaRelApi;

import app.net.base.BaseTask;

import mroom.net.req.drugs.DrugPreDetailsReq;

import retrofit2.Retrofit;

/**
 * 处方详情：smarthos.recipe.parent.order.detail.list
 * 处方待支付：smarthos.recipe.order.info.pay.list
 */
public class DrugPreDetailsLoader extends BaseTask {
    private DrugPreDetailsReq req;

    public DrugPreDetailsLoader(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ZensaRelApi.class).queryPreDetails(getHeaders(), req).enqueue(new RecipeOrderDetailCallback(this, this,req,tag));
    }

    //设置处方号
    public void setOrderId(String orderId){
        // Needs req, which only initRequest creates.
        req.orderId=orderId;
    }

    @Override
    protected void initRequest() {
        // The detail service is set only when req is first built, so after switchToPayList every
        // later initRequest keeps the pay-list service.
        if (req == null) {
            req = new DrugPreDetailsReq();
            //详情:处方号
            req.service = "smarthos.recipe.parent.order.detail.list";
        }
        setRequest(req);
    }

    //待支付详情
    public void switchToPayList() {
        req.service = "smarthos.recipe.order.info.pay.list";
    }

}
