/*
 * Builds an order-pay request and posts it asynchronously. initRequest creates the request with
 * its service name and registers it through setRequest, and callers fill it through getRequest,
 * which returns null before initRequest has run. sendRequest posts the request with getHeaders
 * through SupportApi.payOrder. OrderPayCallback then reports to the listener, so a result that
 * arrives before setListener is called is dropped.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.SupportOrderPayReq;
import com.elvitec.pat.msupportworker.net.res.SupportOrderPayAliRes;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 订单支付
 */
public class OrderPayTask extends BaseTask{
    public interface ResultListener{
        void onSuccess(Object object);
        void onError(String error);
    }

    private SupportOrderPayReq request;

    public OrderPayTask(EventListener listener){
        super(listener);
    }

    public Retrofit createRetrofit(String url){
        // serializeNulls makes unset request fields go out as JSON null instead of being left out.
        Gson gson=new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new SupportOrderPayReq();
        ((MBaseReq) request).service = "smarthos.carer.order.pay";
        setRequest(request);
    }

    public SupportOrderPayReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The retrofit argument is replaced, so every send builds a fresh client aimed at
        // ApiConfig.baseUrl.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        SupportApi api = retrofit.create(SupportApi.class);
        Call<SupportOrderPayAliRes> call = api.payOrder(getHeaders(), request);
        call.enqueue(new OrderPayCallback(this));
    }

    ResultListener listener;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }

}
