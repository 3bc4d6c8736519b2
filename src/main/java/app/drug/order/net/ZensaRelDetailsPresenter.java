/*
 * Builds a DrugDetailsReq carrying a fixed service name and posts it via
 * ApiService.postZensaRelDetails with the headers from getHeaders. ZensaRelDetailsCallback hands
 * the GetZensaRelDetailsRes reply to the listener stored here. initRequest creates the request and
 * registers it with setRequest. getRequest returns that same object, so any fields a caller sets
 * on it before sending are part of the posted body.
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

public class ZensaRelDetailsPresenter extends BaseTask {

    private DrugDetailsReq request;// 请求bean
    /**
     * Package-private so ZensaRelDetailsCallback can read it; null means results are ignored.
     */
    ZensaRelDetailsListener listener;//回调监听
    /**
     * Builds a new Retrofit on every send. Its Gson serializes null request fields as JSON null
     * instead of omitting them. Retrofit rejects a baseUrl whose path does not end with '/'.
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
        request.service = "smarthos.drug.order.detail";
        setRequest(request);
    }

    public ZensaRelDetailsPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Null until initRequest has created the request.
     */
    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // ApiConfig.init() is called before ApiConfig.baseUrl is read. The callback holds this
        // presenter and reads its listener when Retrofit completes the call.
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class)
                .postZensaRelDetails(getHeaders(), request)
                .enqueue(new ZensaRelDetailsCallback(this));
    }

    public void setListener(ZensaRelDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess gets an Object that may be null; cast it to GetZensaRelDetailsRes.
     */
    public interface ZensaRelDetailsListener {
        void onSuccess(Object obj);

        void onError(String error);
    }
}
