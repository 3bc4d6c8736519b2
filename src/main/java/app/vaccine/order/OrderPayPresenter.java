/*
 * Sends the vaccine order pay request. initRequest creates the OrderReq and sets its service name,
 * and callers fill it via getRequest. sendRequest posts it through VaccineApi.placeOrder on a
 * Retrofit built for each call by buildRetrofit. OrderPayCallback gives any reply with a body to
 * onSuccess and anything else to onError.
 */
package app.vaccine.order;

import app.core.EventListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorleren.vaccine.net.req.OrderReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderPayPresenter extends BaseTask {

    public OrderPayPresenter(EventListener listener) {
        super(listener);
    }

    private OrderReq request;

    public OrderReq getRequest() {
        return request;
    }

    /**
     * 构建序列化时保留 null 字段的 Retrofit
     */
    public Retrofit buildRetrofit(String url) {
        // With serializeNulls, request fields left null are written as JSON null rather than
        // dropped.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new OrderReq();
        request.service = "smarthos.vaccine.order.pay";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // Builds a fresh Retrofit for each send instead of using RetrofitClientFactory; it fails
        // with IllegalArgumentException if baseUrl's path lacks a trailing slash.
        buildRetrofit(ApiConfig.baseUrl).create(VaccineApi.class)
                .placeOrder(getHeaders(), request)
                .enqueue(new OrderPayCallback(this));
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(String errorMsg);
    }

    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
