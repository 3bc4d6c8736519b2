/*
 * Loads the patient's prescription orders page by page through ZensaRelApi.queryPresList. One
 * DrugPresReq is kept across calls and setStatusFilter narrows it by status.
 * RecipeOrderListCallback returns the list and stores paging on this loader.
 */
package app.drugs.request;

import app.core.EventListener;

import app.zensarel.ZensaRelApi;

import app.net.base.BaseListTask;

import mroom.net.req.drugs.DrugPresReq;

import retrofit2.Retrofit;

/**
 * 获取处方列表
 * smarthos.recipe.order.pat.list.page.v1
 */
public class DrugPresOrderListLoader extends BaseListTask {
    private DrugPresReq request;

    public DrugPresOrderListLoader(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new DrugPresReq();
            //获取处方订单列表
            request.service = "smarthos.recipe.order.pat.list.page.v1";
        }
        setRequest(request);
    }

    //处方状态NEEDHANDLE,WAITDELIVER,WAITTAKE,COMPLETE,初始化默认就给空
    public void setStatusFilter(int index) {
        String status="";
        switch (index) {
            default:
                status = "";
                break;
            case 1:
                status = "NEEDHANDLE";
                break;
            case 2:
                status = "WAITDELIVER";
                break;
            case 3:
                status = "WAITTAKE";
                break;
            case 4:
                status = "COMPLETE";
                break;
        }
        // Needs request from initRequest; the status carries over to later pages until it is
        // changed.
        request.status = status;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ZensaRelApi.class).queryPresList(getHeaders(), request).enqueue(new RecipeOrderListCallback(this, this,request,tag));
    }

}
