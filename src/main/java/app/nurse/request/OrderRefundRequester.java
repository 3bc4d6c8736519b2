/*
 * Requests a refund for an order. initRequest builds an OrderDrawbackReq tagged with the refund
 * service and registers it, getRequest exposes it for filling, and sendRequest posts it through
 * NurseApi.drawbackOrder. OrderRefundCallback hands the parsed AddressListRes to the listener, or
 * an error message for a null body or a failed call.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.OrderDrawbackReq;
import dranodor.net.res.nurse.AddressListRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 订单退款
 */

public class OrderRefundRequester extends BaseTask {

    /**
     * 订单退款回调接口
     */
    public interface OrderRefundListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private OrderDrawbackReq request;
    /**
     * Package-private so OrderRefundCallback can reach it. It may be null, in which case outcomes
     * are dropped.
     */
    OrderRefundListener listener;

    public OrderRefundRequester(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new OrderDrawbackReq();
        request.service = "smarthos.home.order.refund";
        setRequest(request);
    }

    public OrderDrawbackReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // Each send builds its own Retrofit and ignores the retrofit and tag arguments passed in.
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        Call<AddressListRes> call = rf.create(NurseApi.class).drawbackOrder(getHeaders(), request);
        call.enqueue(new OrderRefundCallback(this));
    }

    public void setListener(OrderRefundListener listener) {
        this.listener = listener;
    }
}
