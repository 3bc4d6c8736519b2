/*
 * Fetches a ServiceTipRes. initRequest builds a ServiceCountReq carrying the protocol service name
 * and registers it, and sendRequest posts it via NurseApi.fetchServiceTip. ServiceTipCallback
 * gives the listener the body, or an error message when the body is null or the call fails. The
 * class has no getter for its request.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.ServiceCountReq;
import dranodor.net.res.nurse.ServiceTipRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class ServiceProtocolRequester extends BaseTask {

    /**
     * 服务通知回调接口
     */
    public interface ServiceProtocolListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private ServiceCountReq request;
    /**
     * Package-private for ServiceTipCallback, which delivers nothing while it is null.
     */
    ServiceProtocolListener listener;

    public ServiceProtocolRequester(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        // Reuses ServiceCountReq as the request type. Only the service string differs from what
        // ServiceCountRequester sets.
        request = new ServiceCountReq();
        request.service = "smarthos.home.service.protocal";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        Call<ServiceTipRes> call = rf.create(NurseApi.class).fetchServiceTip(getHeaders(), request);
        call.enqueue(new ServiceTipCallback(this));
    }

    public void setListener(ServiceProtocolListener listener) {
        this.listener = listener;
    }
}
