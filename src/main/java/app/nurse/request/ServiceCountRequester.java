/*
 * Fetches a ServiceCountRes for a service package. initRequest builds a ServiceCountReq with the
 * package-detail service name and registers it, getRequest exposes it for filling, and sendRequest
 * posts it via NurseApi.fetchServiceCount. ServiceCountCallback reports an error for a failed
 * call, a non-2xx status or a null body, and otherwise hands the body to the listener.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.ServiceCountReq;
import dranodor.net.res.nurse.ServiceCountRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 获取服务数量列表
 */

public class ServiceCountRequester extends BaseTask {

    /**
     * 服务数量回调接口
     */
    public interface ServiceCountListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private ServiceCountReq request;
    /**
     * Package-private for ServiceCountCallback, which skips delivery while it is null.
     */
    ServiceCountListener listener;

    public ServiceCountRequester(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        // With serializeNulls, null request fields stay in the JSON as explicit nulls.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new ServiceCountReq();
        request.service = "smarthos.home.classification.datail.package";
        setRequest(request);
    }

    public ServiceCountReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // The retrofit and tag arguments are ignored. A client is built per call on baseUrl,
        // which is read after init.
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        Call<ServiceCountRes> call = rf.create(NurseApi.class).fetchServiceCount(getHeaders(), request);
        // enqueue is asynchronous and returns immediately. The callback fires later, on the main
        // thread on Android.
        call.enqueue(new ServiceCountCallback(this));
    }

    public void setListener(ServiceCountListener listener) {
        this.listener = listener;
    }
}
