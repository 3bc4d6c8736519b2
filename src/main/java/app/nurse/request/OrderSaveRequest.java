/*
 * Creates a service order. initRequest builds a SaveOrderListReq with the order save service name,
 * and callers fill its fields through getRequest. sendRequest sends that object, with
 * getHeaders(), through NurseApi.saveOrder on a client built for ApiConfig.baseUrl.
 * OrderSaveCallback reports the SaveOrderRes or an error to the listener set with setListener.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.SaveOrderListReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 开单
 */
public class OrderSaveRequest extends BaseTask {

    /**
     * 请求
     */
    private SaveOrderListReq request;

    public OrderSaveRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new SaveOrderListReq();
        this.request.service = "smarthos.home.order.save";
        this.setRequest(this.request);
    }

    /**
     * Returns the same object that sendRequest sends, so the order details set on it are what gets
     * saved.
     */
    public SaveOrderListReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init is called before baseUrl is read. Gson and Retrofit are rebuilt for each
        // send.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // enqueue returns at once, and the outcome reaches the listener later through
        // OrderSaveCallback.
        getPageData.saveOrder(this.getHeaders(), this.request).enqueue(new OrderSaveCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // serializeNulls sends unset order fields as explicit JSON null.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    // 回调
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess receives the SaveOrderRes typed as Object, and onError receives a fixed message.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }

}
