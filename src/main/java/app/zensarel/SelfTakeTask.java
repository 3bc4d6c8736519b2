/*
 * Chooses self pickup for an order at a given site. initRequest creates the request once and
 * registers it. setSelfTakeOrder then sets the service name, order id and pickup site in one call,
 * and fails with a NullPointerException if run first. sendRequest posts the request through
 * queryShopDetailsRecord and passes the reply to SelfTakeCallback.
 */
package app.zensarel;

import app.core.EventListener;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.drugs.DrugShopDetailsReq;
import mroom.net.res.drugs.RecipeOrderVO;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SelfTakeTask extends BaseTask {
    private DrugShopDetailsReq req;
    public SelfTakeTask(EventListener eventListener) {
        super(eventListener);
    }

    public void setSelfTakeOrder(String orderId, String takeHosId) {
        // Setting the service inside this setter means a request sent without calling it goes out
        // with the request type's default service.
        req.service = "smarthos.recipe.order.selftake";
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
        final Call<MBaseResultObject<RecipeOrderVO>> call = api.queryShopDetailsRecord(getHeaders(), req);
        call.enqueue(new SelfTakeCallback(this, this, req, tag));
    }
}
