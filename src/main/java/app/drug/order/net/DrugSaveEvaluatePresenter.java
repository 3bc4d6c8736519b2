/*
 * Fills a DrugSaveEvaluateReq with a fixed service name and posts it through
 * ApiService.postSaveEvaluate with the headers from getHeaders. DrugSaveEvaluateCallback delivers
 * the reply, typed DrugDetailsRes, to the listener kept here. initRequest creates the request and
 * registers it with setRequest. getRequest returns the same object, so callers fill it in before
 * it is posted.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugSaveEvaluateReq;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrugSaveEvaluatePresenter extends BaseTask {

    private DrugSaveEvaluateReq request;// 请求bean
    DrugSaveEvaluateListener listener;//回调监听
    /**
     * Each send builds a new Retrofit. serializeNulls puts null request fields into the JSON as
     * null, and Retrofit throws if baseUrl does not end in '/'.
     */
    public Retrofit buildRetrofit(String baseUrl) {//构建网络框架
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit retr = new Retrofit.Builder()
                       .baseUrl(baseUrl)
                       .addConverterFactory(GsonConverterFactory.create(gson))
                       .build();
        return retr;
    }

    @Override
    protected void initRequest() {
        request = new DrugSaveEvaluateReq();
        request.service = "smarthos.drugs.evaluation.save";
        setRequest(request);
    }

    public DrugSaveEvaluatePresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Null until initRequest has run.
     */
    public DrugSaveEvaluateReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class)
                .postSaveEvaluate(getHeaders(), request)
                .enqueue(new DrugSaveEvaluateCallback(this));
    }

    public void setListener(DrugSaveEvaluateListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess receives the non-null DrugDetailsRes body typed as Object.
     */
    public interface DrugSaveEvaluateListener {
        void onSuccess(Object obj);

        void onError(String error);
    }
}
