package app.drug.order.net;

import com.example.mdrugs.net.req.OrderReq;
import com.example.mdrugs.net.res.OrderPayAliRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述:订单支付业务
 */
public class OrderPayTask extends BaseTask {
    Listener listener;

    public OrderPayTask(EventListener listener) {
        super(listener);
    }

    public interface Listener {
        /**
         * 接口调用成功
         */
        void onSuccess(Object object);

        void onError(String error);
    }


    /**
     * Null until initRequest runs. The service switches below dereference it, so they must be
     * called after initRequest.
     */
    private OrderReq request;

    /**
     * serializeNulls keeps null fields in the JSON as null. url must end in "/" for Retrofit.
     */
    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit;
    }


    @Override
    protected void initRequest() {
        request = new OrderReq();
        request.service = "smarthos.drug.order.pay";
        setRequest(request);
    }

    public OrderReq getRequest() {
        return request;
    }

    /**
     * Points the same request at the zero.pay service. Call it after initRequest and before
     * doRequest.
     */
    public void useZeroPayService() {
        request.service = "smarthos.drug.order.zero.pay";
    }

    /**
     * initRequest already sets this name. This restores it after useZeroPayService.
     */
    public void usePayService() {
        request.service = "smarthos.drug.order.pay";
    }

    @Override
    protected void sendRequest(Retrofit requestInterface, String tag) {
        // The parameters are ignored. A new client is built from ApiConfig.baseUrl on each call.
        ApiConfig.init();
        requestInterface = createRetrofit(ApiConfig.baseUrl);
        Call<OrderPayAliRes> call = requestInterface.create(ApiService.class).postOrderPay(getHeaders(), request);
        call.enqueue(new OrderPayCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


}
