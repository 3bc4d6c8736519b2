/*
 * Sends a request under the invoice validator service. initRequest builds a DrugDetailsReq, and
 * callers put values into it through getRequest. sendRequest posts it on a fresh Gson-backed
 * client so that VerifyIdCallback can pass the VarifyIdentificationNumberRes reply to the
 * VerifyIdListener.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.res.VarifyIdentificationNumberRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VerifyIdTask extends BaseTask {
    private DrugDetailsReq request;
    VerifyIdListener listener;

    public VerifyIdTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * A fresh client is built on each call. serializeNulls keeps null fields, and a base URL
     * without a trailing slash makes Retrofit throw.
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
        baseReq.service = "smarthos.drugs.invoice.validator";
        setRequest(baseReq);
    }

    /**
     * Null until initRequest runs. Changes made through this object are what sendRequest posts,
     * since it sends the same instance.
     */
    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Ignores the passed retrofit and tag, and uses ApiConfig.baseUrl after init().
        ApiConfig.init();
        Call<VarifyIdentificationNumberRes> call = createRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class).postVerifyIdentification(getHeaders(), request);
        call.enqueue(new VerifyIdCallback(this));
    }

    public void setListener(VerifyIdListener verifyIdListener) {
        this.listener = verifyIdListener;
    }

    public interface VerifyIdListener {
        /**
         * Receives the reply body as Object, so callers cast it to VarifyIdentificationNumberRes.
         */
        void onSuccess(Object object);

        void onError(String msg);
    }

}
