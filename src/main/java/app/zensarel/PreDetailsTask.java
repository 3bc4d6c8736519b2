/*
 * Fetches the details of one order by its id. initRequest creates the request once and registers
 * it, and setOrderId writes into it afterwards. No service name is set here, so the request
 * carries whatever DrugPreDetailsReq holds by default. sendRequest calls queryPreDetailsRecord and
 * passes the reply to PreDetailsCallback.
 */
package app.zensarel;

import app.core.EventListener;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.drugs.DrugPreDetailsReq;
import mroom.net.res.drugs.RecipeOrderVO;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PreDetailsTask extends BaseTask {
    private DrugPreDetailsReq req;

    public PreDetailsTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        final ZensaRelApi api = retrofit.create(ZensaRelApi.class);
        final Call<MBaseResultObject<RecipeOrderVO>> call = api.queryPreDetailsRecord(getHeaders(), req);
        call.enqueue(new PreDetailsCallback(this, this, req, tag));
    }

    public void setOrderId(String orderId) {
        req.orderId = orderId;
    }

    @Override
    protected void initRequest() {
        if (req == null) {
            req = new DrugPreDetailsReq();
        }
        setRequest(req);
    }
}
