/*
 * Places an order. initRequest creates a SaveOrderReq with the order-save service name and
 * registers it through setRequest, callers fill it through getRequest, and sendRequest posts it
 * through SupportApi.saveOrder with getHeaders. The reply reaches the listener through
 * SaveOrderCallback; if no listener is set, the result is dropped without notice.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.SaveOrderReq;
import com.elvitec.pat.msupportworker.net.res.SaveOrderRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 立即下单
 */
public class SaveOrderTask extends BaseTask{
    public interface ResultListener{
        void onSuccess(Object object);
        void onError(String error);
    }

    private SaveOrderReq request;

    public SaveOrderTask(EventListener listener){
        super(listener);
    }

    public Retrofit createRetrofit(String url){
        // Unset fields go out as JSON null because of serializeNulls.
        Gson gson=new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new SaveOrderReq();
        request.service = "smarthos.carer.order.save.v1";
        setRequest(request);
    }

    public SaveOrderReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The retrofit argument is overwritten with a new client for ApiConfig.baseUrl.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        SupportApi api = retrofit.create(SupportApi.class);
        Call<SaveOrderRes> call = api.saveOrder(getHeaders(), request);
        call.enqueue(new SaveOrderCallback(this));
    }

    ResultListener listener;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }

}
