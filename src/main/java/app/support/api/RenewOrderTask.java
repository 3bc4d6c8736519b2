/*
 * Submits an order renewal. initRequest creates a RerderReq with the renew-save service name and
 * registers it with setRequest, getRequest lets callers fill it, and sendRequest posts it through
 * SupportApi.reorder with getHeaders. RenewOrderCallback reads the listener only when the reply
 * lands, so a listener set after sending still receives the result if it is set before the reply
 * arrives.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.RerderReq;
import com.elvitec.pat.msupportworker.net.res.ReorderRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 续单
 */
public class RenewOrderTask extends BaseTask{
    public interface ResultListener{
        void onSuccess(Object object);
        void onError(String error);
    }

    private RerderReq request;

    public RenewOrderTask(EventListener listener){
        super(listener);
    }

    public Retrofit createRetrofit(String url){
        // Null fields are written as JSON null because of serializeNulls.
        Gson gson=new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new RerderReq();
        request.service = "smarthos.carer.order.renew.save";
        setRequest(request);
    }

    public RerderReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The passed retrofit is ignored in favour of a new one for ApiConfig.baseUrl.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        SupportApi api = retrofit.create(SupportApi.class);
        Call<ReorderRes> call = api.reorder(getHeaders(), request);
        call.enqueue(new RenewOrderCallback(this));
    }

    ResultListener listener;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }

}
