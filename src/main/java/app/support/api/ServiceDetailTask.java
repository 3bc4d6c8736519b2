/*
 * Requests classification details. initRequest builds a ServiceDetailsReq with the detail service
 * name and registers it through setRequest, and getRequest lets callers fill it first. sendRequest
 * posts it through SupportApi.getServiceDetails and hands the reply to a
 * SupportServiceDetailsCallback built around this task.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.ServiceDetailsReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class ServiceDetailTask extends BaseTask{
    public interface ResultListener{
        void onSuccess(Object object);
        void onError(String error);
    }

    private ServiceDetailsReq request;

    public ServiceDetailTask(EventListener listener){
        super(listener);
    }

    public Retrofit createRetrofit(String url){
        // serializeNulls means unset fields are sent as JSON null.
        Gson gson=new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new ServiceDetailsReq();
        request.service = "smarthos.carer.classification.detail";
        setRequest(request);
    }

    public ServiceDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        SupportApi api = retrofit.create(SupportApi.class);
        // Sends and enqueues in one chain, so no Call handle is kept. A fresh client for
        // ApiConfig.baseUrl replaces the retrofit argument.
        api.getServiceDetails(getHeaders(), request).enqueue(new SupportServiceDetailsCallback(this));
    }

    ResultListener listener;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }

}
