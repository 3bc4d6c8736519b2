/*
 * Submits a data grant. initRequest creates a SubmitApplicationReq with the grant service and
 * passes it to setRequest, and the caller fills it through getRequest. sendRequest posts it with
 * DeviceApi.submitApplication and a GrantCallback. ActivateBindRequest and GrantStopRequest call
 * the same endpoint method; only the service name differs.
 */
package app.device.net.grant;

import app.core.EventListener;
import app.device.api.DeviceApi;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import com.elvitec.pat.mhealthcare.net.req.authorize.SubmitApplicationReq;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

/**
  *func: 授权
 */

public class GrantRequest extends BaseTask {
    private SubmitApplicationReq request;

    /**
     * Read by GrantCallback; a null listener drops the reply.
     */
    GrantListener listener;

    public GrantRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new SubmitApplicationReq();
        ((MBaseReq) request).service = "smarthos.device.data.grant";
        setRequest(request);
    }


    public SubmitApplicationReq getRequest() {
        return request;
    }
  

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // Rebuilds Retrofit for ApiConfig.baseUrl rather than using the argument.
        retrofit=  RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        DeviceApi service = retrofit.create(DeviceApi.class);
        GrantCallback callback = new GrantCallback(this);
        service.submitApplication(getHeaders(), request).enqueue(callback);
    }

    public interface GrantListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

    public void setListener(GrantListener listener) {
        this.listener = listener;
    }

}
