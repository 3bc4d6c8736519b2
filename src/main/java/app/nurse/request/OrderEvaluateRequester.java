/*
 * Submits an order evaluation. initRequest creates an OrderEvaluateReq with the evaluation-save
 * service name and registers it, getRequest lets callers fill it, and sendRequest posts it via
 * NurseApi.evaluateOrder. The reply is parsed as AddressListRes, and OrderEvaluateCallback passes
 * that body to the listener, or an error message when the body is null or the call fails.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.OrderEvaluateReq;
import dranodor.net.res.nurse.AddressListRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 订单评价
 */

public class OrderEvaluateRequester extends BaseTask {

    /**
     * 订单评价回调接口
     */
    public interface OrderEvaluateListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private OrderEvaluateReq request;
    OrderEvaluateListener listener;

    public OrderEvaluateRequester(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        // With serializeNulls, unset fields of the request go out as JSON null rather than being
        // left out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new OrderEvaluateReq();
        request.service = "smarthos.home.evaluation.save";
        setRequest(request);
    }

    public OrderEvaluateReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // init runs before baseUrl is read, so the URL reflects whatever init sets up.
        ApiConfig.init();
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        Call<AddressListRes> call = rf.create(NurseApi.class).evaluateOrder(getHeaders(), request);
        call.enqueue(new OrderEvaluateCallback(this));
    }

    public void setListener(OrderEvaluateListener listener) {
        this.listener = listener;
    }
}
