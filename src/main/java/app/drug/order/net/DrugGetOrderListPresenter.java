/*
 * Builds a DrugGetOrderListReq carrying a fixed service name and posts it with the headers from
 * getHeaders through ApiService.postGetOrderList. DrugGetOrderListCallback then reports to the
 * listener stored here. initRequest creates the request and registers it with setRequest.
 * getRequest returns that same object so callers can set its other fields before sendRequest posts
 * it.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugGetOrderListReq;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrugGetOrderListPresenter extends BaseTask {

    private DrugGetOrderListReq request;// 请求bean
    DrugGetOrderListListener listener;//回调监听
    /**
     * A new Retrofit is built per send. Its Gson emits null request fields as JSON null rather
     * than omitting them, and Retrofit rejects a baseUrl without a trailing '/'.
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
        request = new DrugGetOrderListReq();
        request.service = "smarthos.drug.order.list";
        setRequest(request);
    }

    public DrugGetOrderListPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Returns null until initRequest has created the request.
     */
    public DrugGetOrderListReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class)
                .postGetOrderList(getHeaders(), request)
                .enqueue(new DrugGetOrderListCallback(this));
    }

    public void setListener(DrugGetOrderListListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess receives the non-null body as Object, so cast it to DrugGetOrderListRes.
     */
    public interface DrugGetOrderListListener {
        void onSuccess(Object obj);

        void onError(String error);
    }
}
