/*
 * Builds and sends the glucose-standard request. initRequest creates the request object with its
 * service name and passes it to setRequest. sendRequest posts it through DeviceApi.markBloodSugar
 * with an async callback that reports to the listener. The request field stays null until
 * initRequest runs.
 */
package app.device.api;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import com.elvitec.pat.mhealthcare.net.req.BloodSugarMarkReq;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

public class BloodSugarMarkRequest extends BaseTask {
    private BloodSugarMarkReq request;

    /**
     * Package-private so BloodSugarMarkCallback2 can read it; if it is null when the reply
     * arrives, the result is dropped.
     */
    BloodSugarMarkListener listener;

    public BloodSugarMarkRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new BloodSugarMarkReq();
        ((MBaseReq) request).service = "smarthos.device.data.glucose.standard.user";
        setRequest(request);
    }


    public BloodSugarMarkReq getRequest() {
        return request;
    }
   
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The Retrofit passed in is not used; it is rebuilt for ApiConfig.baseUrl, which is read
        // after ApiConfig.init() runs.
        ApiConfig.init();
        retrofit=  RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        DeviceApi service = retrofit.create(DeviceApi.class);
        BloodSugarMarkCallback2 callback = new BloodSugarMarkCallback2(this);
        service.markBloodSugar(getHeaders(), request).enqueue(callback);
    }

    public interface BloodSugarMarkListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

    public void setListener(BloodSugarMarkListener listener) {
        this.listener = listener;
    }

}
