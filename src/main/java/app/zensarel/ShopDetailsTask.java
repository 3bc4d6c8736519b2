/*
 * Fetches pharmacy details for an order and a pickup site. initRequest creates the request once
 * and registers it, and setOrderAndTakeHos fills in the order and site ids afterwards. Nothing
 * here sets the service name, so the request goes out with its default. sendRequest calls
 * queryShopDetails and passes the reply to ShopDetailsCallback.
 */
package app.zensarel;

import app.core.EventListener;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.drugs.DrugShopDetailsReq;
import mroom.net.res.drugs.RecipeOrderPharmacyVO;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ShopDetailsTask extends BaseTask {
    private DrugShopDetailsReq req;

    public ShopDetailsTask(EventListener eventListener) {
        super(eventListener);
    }

    public void setOrderAndTakeHos(String orderId, String takeHosId) {
        req.orderId = orderId;
        req.takeHosId = takeHosId;
    }

    @Override
    protected void initRequest() {
        if (req == null) {
            req = new DrugShopDetailsReq();
        }
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        final ZensaRelApi api = retrofit.create(ZensaRelApi.class);
        final Call<MBaseResultObject<RecipeOrderPharmacyVO>> call = api.queryShopDetails(getHeaders(), req);
        call.enqueue(new ShopDetailsCallback(this, this, req, tag));
    }
}
