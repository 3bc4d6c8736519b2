/*
 * Sends an order-confirm request asynchronously and hands the result to a ConfirmOrderListener.
 * initRequest builds the DrugDetailsReq that callers then fill through getRequest. sendRequest
 * posts it with a freshly built Retrofit client, and ConfirmOrderCallback reads the
 * package-private listener field when the reply arrives.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.res.ConfirmOrderRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConfirmOrderTask extends BaseTask {
    private DrugDetailsReq request;
    ConfirmOrderListener listener;

    public ConfirmOrderTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Builds a new Gson and Retrofit on every call. serializeNulls writes null request fields as
     * JSON null instead of dropping them, and Retrofit rejects a base URL that does not end in a
     * slash.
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
        request = new DrugDetailsReq();
        MBaseReq baseReq = request;
        baseReq.service = "smarthos.drugs.order.confirm";
        setRequest(baseReq);
    }

    /**
     * Returns null until initRequest has run, since that is the only place the field is set.
     */
    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // init runs first so ApiConfig.baseUrl is read after it. enqueue returns at once, and the
        // reply is handled later by ConfirmOrderCallback.
        ApiConfig.init();
        Call<ConfirmOrderRes> call = createRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class).postConfirmOrder(getHeaders(), request);
        call.enqueue(new ConfirmOrderCallback(this));
    }

    public void setListener(ConfirmOrderListener confirmOrderListener) {
        this.listener = confirmOrderListener;
    }

    public interface ConfirmOrderListener {
        /**
         * Receives the ConfirmOrderRes body typed as Object, so callers cast it back.
         */
        void onSuccess(Object object);

        void onError(String msg);
    }

}
