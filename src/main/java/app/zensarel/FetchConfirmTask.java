/*
 * Sends the request that marks an order complete. initRequest creates the request once and
 * registers it. setOrderId and selectCompleteService write into it, and they fail with a
 * NullPointerException if run earlier. sendRequest posts through ZensaRelApi.confirmFetch and
 * passes the reply to FetchConfirmCallback.
 */
package app.zensarel;

import app.core.EventListener;

import modulebase.net.res.MBaseResult;

import mroom.net.req.drugs.DrugFetchConfirmReq;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class FetchConfirmTask extends BaseTask {
    private DrugFetchConfirmReq req;

    public FetchConfirmTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        final ZensaRelApi api = retrofit.create(ZensaRelApi.class);
        final Call<MBaseResult> call = api.confirmFetch(getHeaders(), req);
        call.enqueue(new FetchConfirmCallback(this, this, req, tag));
    }

    public void setOrderId(String orderId) {
        req.orderId = orderId;
    }

    @Override
    protected void initRequest() {
        if (req == null) {
            req = new DrugFetchConfirmReq();
        }
        setRequest(req);
    }

    public void selectCompleteService() {
        req.service = "smarthos.recipe.order.complete.v1";
    }
}
