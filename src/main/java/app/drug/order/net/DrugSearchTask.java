/*
 * Posts a drug search list request asynchronously and reports the reply to a DrugSearchListener
 * through DrugSearchCallback. initRequest creates the request with the general query service, and
 * callers fill it through getRequest. switchToDocQuery can retarget that same object before
 * sendRequest builds a fresh Gson-backed Retrofit client and enqueues the call.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.req.DrugSearchListReq;
import com.example.mdrugs.net.res.DrugSearchListRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrugSearchTask extends BaseTask {
    private DrugSearchListReq request;
    DrugSearchListener listener;

    public DrugSearchTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * A new client is built on every call, and serializeNulls sends null fields as JSON null.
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
        request = new DrugSearchListReq();
        MBaseReq baseReq = request;
        baseReq.service = "smarthos.drugs.query.list";
        setRequest(baseReq);
    }

    public DrugSearchListReq getRequest() {
        return request;
    }


    /**
     * Overwrites the service on the existing request, so initRequest must have run first. The
     * switch lasts for later sends until initRequest makes a new request. Writing through the
     * MBaseReq type sets the base class field even if the subclass declares one of the same name,
     * because Java resolves fields by static type.
     */
    public void switchToDocQuery() {
        ((MBaseReq) request).service = "smarthos.drugs.doc.query.list";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        Call<DrugSearchListRes> call = createRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class).postSearchList(getHeaders(), request);
        call.enqueue(new DrugSearchCallback(this));
    }

    public void setListener(DrugSearchListener orderSubmitListener) {
        this.listener = orderSubmitListener;
    }

    public interface DrugSearchListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

}
