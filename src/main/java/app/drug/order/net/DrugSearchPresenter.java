/*
 * Posts a DrugSearchListReq tagged with a fixed service name through ApiService.postKeySearch,
 * using the headers from getHeaders. DrugKeySearchCallback passes the reply to the listener stored
 * here. initRequest creates the request and registers it via setRequest. getRequest exposes that
 * object so callers can fill it before sendRequest posts it.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugSearchListReq;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrugSearchPresenter extends BaseTask {

    private DrugSearchListReq request;// 请求bean
    DrugSearchListener listener;//回调监听
    /**
     * A fresh Retrofit per send. Null request fields are written as JSON null, and a baseUrl
     * lacking a trailing '/' makes Retrofit throw.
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
        request = new DrugSearchListReq();
        request.service = "smarthos.drugs.keyword.query";
        setRequest(request);
    }

    public DrugSearchPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Returns null before initRequest.
     */
    public DrugSearchListReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class)
                .postKeySearch(getHeaders(), request)
                .enqueue(new DrugKeySearchCallback(this));
    }

    public void setListener(DrugSearchListener listener) {
        this.listener = listener;
    }

    /**
     * onError from this task carries only a fixed message, and onSuccess gets the non-null
     * DrugKeySearchListRes body as Object.
     */
    public interface DrugSearchListener {
        void onSuccess(Object obj);

        void onError(String error);
    }
}
