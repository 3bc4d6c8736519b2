/*
 * Submits a drug order in one of two modes and reports the outcome to a SubmitOrderListener.
 * initRequest creates the DrugSubmitOrderReq with the cart-submit service, and switchToBuyNow can
 * move that same request to the buy-now service. Callers fill it through getRequest. sendRequest
 * posts it with a fresh Gson-backed client, and SubmitOrderCallback delivers the reply.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.req.DrugSubmitOrderReq;
import com.example.mdrugs.net.res.DrugSubmitOrderRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubmitOrderTask extends BaseTask {
    private DrugSubmitOrderReq request;
    SubmitOrderListener listener;

    public SubmitOrderTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * A new client is built per call, and serializeNulls keeps null fields in the body.
     */
    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new DrugSubmitOrderReq();
        MBaseReq baseReq = request;
        baseReq.service = "smarthos.drugs.order.cartsubmit";
        setRequest(baseReq);
    }

    /**
     * Needs initRequest first, since request is null before it. The switch lasts for every later
     * send until initRequest builds a new request. The MBaseReq cast makes the write reach the
     * base class field even if the subclass declares one named service.
     */
    public void switchToBuyNow() {
        ((MBaseReq) request).service = "smarthos.drugs.order.buyNowSubmit";
    }

    public DrugSubmitOrderReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The passed retrofit and tag are not used, and ApiConfig.baseUrl is read after
        // init().
        ApiConfig.init();
        Call<DrugSubmitOrderRes> call = createRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class).postSubmitOrder(getHeaders(), request);
        call.enqueue(new SubmitOrderCallback(this));
    }

    public void setListener(SubmitOrderListener orderSubmitListener) {
        this.listener = orderSubmitListener;
    }

    public interface SubmitOrderListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

}
