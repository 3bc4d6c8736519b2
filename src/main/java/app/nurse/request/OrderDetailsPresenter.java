/*
 * Fetches one order's details. initRequest builds an OrderDetailsReq and sets its service name,
 * getRequest exposes that same object so callers can fill it, and sendRequest posts it through
 * NurseApi.fetchOrderDetailsResult without blocking. OrderDetailsCallback reads the
 * package-private listener field later; if it is null at that moment, the reply is dropped after
 * logging.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.OrderDetailsReq;
import dranodor.net.res.nurse.GetOrderDetailsRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class OrderDetailsPresenter extends BaseTask {

    OrderDetailsListener listener;

    public OrderDetailsPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Each call returns a new Retrofit with no custom OkHttpClient; its Gson keeps null fields in
     * the JSON body as explicit nulls.
     */
    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    private OrderDetailsReq request;

    @Override
    protected void initRequest() {
        request = new OrderDetailsReq();
        request.service = "smarthos.home.order.detail";
        setRequest(request);
    }

    public OrderDetailsReq getRequest() {
        return request;
    }

    public void setListener(OrderDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * The retrofit and tag arguments are ignored. ApiConfig.init() has to run before baseUrl is
     * used.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, final String tag) {
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        NurseApi api = retrofit.create(NurseApi.class);
        Call<GetOrderDetailsRes> call = api.fetchOrderDetailsResult(getHeaders(), request);
        call.enqueue(new OrderDetailsCallback(this));    // 实现接口定义的callback的实现
    }

    // 返回给前端界面的数据接口
    public interface OrderDetailsListener {
        void onSuccess(Object object);

        void onError(String msg);
    }
}
