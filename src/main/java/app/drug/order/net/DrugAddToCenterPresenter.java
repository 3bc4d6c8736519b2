/*
 * Fills a DrugDetailsReq with a fixed service name and posts it through ApiService.postCartList
 * along with the headers from getHeaders. The reply goes to DrugAddToCenterCallback2, which
 * reports to the listener stored here. initRequest creates the request and registers it with
 * setRequest, and getRequest returns that same object so callers can fill it before it is sent.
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

public class DrugAddToCenterPresenter extends BaseTask {

    private DrugDetailsReq request;// 请求bean
    DrugAddToCenterListener listener;//回调监听
    /**
     * A new Retrofit is built on each send. serializeNulls sends null request fields as JSON null
     * instead of dropping them. Retrofit rejects a baseUrl whose path does not end in '/'.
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
        request = new DrugDetailsReq();
        request.service = "smarthos.drug.order.confirmcom";
        setRequest(request);
    }

    public DrugAddToCenterPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Returns null until initRequest has run.
     */
    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class)
                .postCartList(getHeaders(), request)
                .enqueue(new DrugAddToCenterCallback2(this));
    }

    public void setListener(DrugAddToCenterListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess receives the non-null response body typed as Object, so callers cast it to
     * DrugAddToCenterRes.
     */
    public interface DrugAddToCenterListener {
        void onSuccess(Object obj);

        void onError(String error);
    }
}
