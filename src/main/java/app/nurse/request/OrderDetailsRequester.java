/*
 * Fetches order refund details. initRequest builds an OrderDetailsReq tagged with the
 * refund-detail service, getRequest exposes it for filling, and sendRequest posts it via
 * NurseApi.fetchNurseFunBack. RefundDetailCallback logs the reply and gives the listener the
 * NurseFunBackRes body, or an error message when the call fails or the body is null.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.OrderDetailsReq;
import dranodor.net.res.nurse.NurseFunBackRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 订单退款详情
 */

public class OrderDetailsRequester extends BaseTask {

    /**
     * 订单详情回调接口
     */
    public interface OrderDetailsListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private OrderDetailsReq request;
    /**
     * Read directly by RefundDetailCallback. If it is null, results are discarded.
     */
    OrderDetailsListener listener;

    public OrderDetailsRequester(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new OrderDetailsReq();
        request.service = "smarthos.home.order.refund.detail";
        setRequest(request);
    }

    public OrderDetailsReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        // A new Retrofit is built on each send, so a changed ApiConfig.baseUrl takes effect on the
        // next call. The retrofit and tag arguments are not used.
        Call<NurseFunBackRes> call = rf.create(NurseApi.class).fetchNurseFunBack(getHeaders(), request);
        call.enqueue(new RefundDetailCallback(this));
    }

    public void setListener(OrderDetailsListener listener) {
        this.listener = listener;
    }
}
