/*
 * Sends a delivery-confirmation request for an order. initRequest creates the request once and
 * registers it. setDeliveryInfo and selectDeliverService then fill its fields, and both throw a
 * NullPointerException if they are called first. sendRequest posts the request through
 * ZensaRelApi.queryConfirmationOrder and hands the reply to DeliverOrderCallback.
 */
package app.zensarel;

import app.core.EventListener;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.drugs.ConfirmationOfOrderReq;
import mroom.net.res.drugs.RecipeOrderVO;

import app.net.base.BaseListTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class DeliverOrderTask extends BaseListTask {
    private ConfirmationOfOrderReq req;


    public DeliverOrderTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * 设置配送信息
     * @param logistics 快递名称
     * @param logisticsPrice 快递费用
     */
    public void setDeliveryInfo(String orderId, String address, String areaCode,String name,String mobile,String logistics,int logisticsPrice) {
        req.orderId =  orderId ;
        req.address = address ;
        req.areaCode = areaCode ;
        req.logistics = logistics ;
        req.logisticsPrice = logisticsPrice ;
        req.name = name ;
        req.mobile = mobile ;
    }

   @Override
    protected void initRequest() {
        // Reusing an existing request keeps fields already set when initRequest runs again.
        if (req == null) {
            req = new ConfirmationOfOrderReq();
        }
        setRequest(req);
    }

    public void selectDeliverService() {
        req.service = "smarthos.recipe.order.deliver.v1";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        final ZensaRelApi api = retrofit.create(ZensaRelApi.class);
        final Call<MBaseResultObject<RecipeOrderVO>> call = api.queryConfirmationOrder(getHeaders(), req);
        call.enqueue(new DeliverOrderCallback(this, this, req, tag));
    }


}
