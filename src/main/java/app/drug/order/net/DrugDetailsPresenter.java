/*
 * Posts a DrugDetailsReq tagged with a fixed service name through ApiService.postDrugDetails, with
 * the headers from getHeaders, and routes the reply through DrugDetailsCallback to the listener
 * kept here. initRequest builds the request and registers it via setRequest. getRequest exposes
 * that object for callers to fill before sending.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrugDetailsPresenter extends BaseTask {

    private DrugDetailsReq request;// 请求bean
    DrugDetailsListener listener;//回调监听
    /**
     * Builds a fresh Retrofit each time. Its Gson writes null request fields as JSON null.
     * Retrofit throws if the baseUrl path lacks a trailing '/'.
     */
    public Retrofit buildRetrofit(String baseUrl) {//构建网络框架
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit retr = new Retrofit.Builder()
                       .baseUrl(baseUrl)
                       .addConverterFactory(GsonConverterFactory.create(gson))
                       .build();
        return retr;
    }

    public DrugDetailsPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new DrugDetailsReq();
        request.service = "smarthos.drugs.drug.detail";
        setRequest(request);
    }

    /**
     * Null until initRequest runs.
     */
    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class)
                .postDrugDetails(getHeaders(), request)
                .enqueue(new DrugDetailsCallback(this));
    }

    public void setListener(DrugDetailsListener listener) {
        this.listener = listener;
    }


    /**
     * onSuccess gets the non-null body as Object, so it needs a cast to DrugDetailsRes.
     */
    public interface DrugDetailsListener {
        void onSuccess(Object obj);

        void onError(String error);
    }
}
