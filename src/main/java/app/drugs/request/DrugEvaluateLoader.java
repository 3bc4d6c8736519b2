/*
 * Saves a drug evaluation. initRequest creates a fresh DrugEvaluateReq with the save service name,
 * callers fill it through getRequest, and sendRequest posts it via DrugEvaluateApi.
 * DrugEvaluateCallback delivers the reply to the DrugEvaluateListener given to setListener, not
 * through BaseCallback event codes.
 */
package app.drugs.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import mroom.net.req.prescription.DrugEvaluateReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Saves an evaluation. It builds its own Retrofit per request instead of using the one passed to
 * sendRequest.
 */
public class DrugEvaluateLoader extends BaseTask {
    private DrugEvaluateReq request;

    public DrugEvaluateLoader(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Package-private so that DrugEvaluateCallback can read it; it stays null until setListener is
     * called.
     */
    DrugEvaluateListener listener;

    public interface DrugEvaluateListener {
        void onSuccess(Object res);
        void onError(String msg);
    }

    public Retrofit createRetrofit(String baseUrl) {
        // serializeNulls makes Gson write the request's null fields as JSON null instead of
        // leaving them out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        // Unlike the other loaders, this replaces the request on every call, so fields must be set
        // through getRequest after initRequest has run, not before.
        request = new DrugEvaluateReq();
        request.service = "smarthos.outpatient.peocess.evaluate.info.save";
        setRequest(request);
    }

    public DrugEvaluateReq getRequest() {
        // Null until initRequest has run.
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // 评价接口使用单独的 Retrofit（序列化 null 字段）
        retrofit=createRetrofit(ApiConfig.baseUrl);
        retrofit.create(DrugEvaluateApi.class).fetchDrugEvaluate(getHeaders(), request).enqueue(new DrugEvaluateCallback(this));
    }

    public void setListener(DrugEvaluateListener listener) {
        this.listener = listener;
    }

}
