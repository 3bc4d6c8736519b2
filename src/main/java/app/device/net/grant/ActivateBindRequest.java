/*
 * Submits a device active-bind request. initRequest creates a SubmitApplicationReq tagged with the
 * activebind service and passes it to setRequest, and callers fill it through getRequest.
 * sendRequest posts it via DeviceApi.submitApplication with an ActivateBindCallback. The request
 * field is null until initRequest runs.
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

public class ActivateBindRequest extends BaseTask {
    private SubmitApplicationReq request;

    /**
     * Package-private for ActivateBindCallback; a null listener means the result is ignored.
     */
    ActivateBindListener listener;

    public ActivateBindRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new SubmitApplicationReq();
        ((MBaseReq) request).service = "smarthos.device.device.activebind";
        setRequest(request);
    }


    public SubmitApplicationReq getRequest() {
        return request;
    }
  

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // The Retrofit argument is overwritten with one built for ApiConfig.baseUrl.
        retrofit=  RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        DeviceApi service = retrofit.create(DeviceApi.class);
        ActivateBindCallback callback = new ActivateBindCallback(this);
        service.submitApplication(getHeaders(), request).enqueue(callback);
    }

    public interface ActivateBindListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

    public void setListener(ActivateBindListener listener) {
        this.listener = listener;
    }

}
