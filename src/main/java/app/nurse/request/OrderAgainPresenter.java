/*
 * Posts the order-detail update. initRequest creates the OrderAgainReq and tags it with its
 * service name, callers set its fields through getRequest, and sendRequest posts it asynchronously
 * with the headers from getHeaders. OrderAgainCallback reads the listener field when the reply
 * arrives, so a listener set after sending but before the reply still receives it.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.OrderAgainReq;
import dranodor.net.res.nurse.AddressListRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class OrderAgainPresenter extends BaseTask {

    OrderAgainListener listener;

    public OrderAgainPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Builds a new Retrofit for each request with a Gson that writes null fields of OrderAgainReq
     * as explicit JSON nulls rather than leaving them out.
     */
    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    private OrderAgainReq request;

    @Override
    protected void initRequest() {
        request = new OrderAgainReq();
        request.service = "smarthos.home.order.detail.update";
        setRequest(request);
    }

    public OrderAgainReq getRequest() {
        return request;
    }

    public void setListener(OrderAgainListener listener) {
        this.listener = listener;
    }

    /**
     * The retrofit and tag arguments are ignored. Reads ApiConfig.baseUrl only after init().
     */
    @Override
    protected void sendRequest(Retrofit retrofit, final String tag) {
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        NurseApi api = retrofit.create(NurseApi.class);
        Call<AddressListRes> call = api.updateOrderDetail(getHeaders(), request);
        call.enqueue(new OrderAgainCallback(this));    // 实现接口定义的callback的实现
    }

    // 返回给前端界面的数据接口
    public interface OrderAgainListener {
        void onSuccess(Object object);

        void onError(String msg);
    }
}
