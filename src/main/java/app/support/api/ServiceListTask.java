/*
 * Fetches the service classification list. initRequest creates a ServiceListReq carrying the list
 * service name and registers it with setRequest, and callers adjust it through getRequest, which
 * returns null before initRequest. sendRequest posts it with getHeaders through
 * SupportApi.getServiceList. ServiceListCallback then gives the reply to the listener set through
 * setListener.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.ServiceListReq;
import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 护理服务列表
 */
public class ServiceListTask extends BaseTask{
    public interface ResultListener{
        void onSuccess(Object object);
        void onError(String error);
    }

    private ServiceListReq request;

    public ServiceListTask(EventListener listener){
        super(listener);
    }

    public Retrofit createRetrofit(String url){
        // With serializeNulls, fields that were never set still appear in the JSON as null.
        Gson gson=new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new ServiceListReq();
        request.service = "smarthos.carer.classification.list";
        setRequest(request);
    }

    public ServiceListReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The retrofit argument is discarded; each send builds a new client pointed at
        // ApiConfig.baseUrl.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        SupportApi api = retrofit.create(SupportApi.class);
        Call<SupportServiceListRes> call = api.getServiceList(getHeaders(), request);
        call.enqueue(new ServiceListCallback(this));
    }

    ResultListener listener;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }

}
