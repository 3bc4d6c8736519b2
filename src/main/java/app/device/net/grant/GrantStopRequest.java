/*
 * Ends a data grant through DeviceApi.submitApplication. initRequest creates the
 * SubmitApplicationReq with the stop service and passes it to setRequest. cancelGrant switches
 * that same object to the cancel service, and the caller fills other fields through getRequest.
 * sendRequest then enqueues it with a GrantStopCallback that reports to the listener.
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
  *func: 停止授权，或取消授权
 */

public class GrantStopRequest extends BaseTask {
    private SubmitApplicationReq request;

    /**
     * Package-private for GrantStopCallback; if null, the reply is ignored.
     */
    GrantStopListener listener;

    public GrantStopRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new SubmitApplicationReq();
        ((MBaseReq) request).service = "smarthos.device.data.grant.stop";
        setRequest(request);
    }


    public SubmitApplicationReq getRequest() {
        return request;
    }
    
    /**
     * Call after initRequest and before sending. request is null until initRequest runs, and
     * this same object is what sendRequest submits.
     */
    public void cancelGrant() {
        ((MBaseReq) request).service = "smarthos.device.data.grant.cancel";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // The Retrofit argument is discarded and a client for ApiConfig.baseUrl is used, read
        // after ApiConfig.init().
        retrofit=  RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        DeviceApi service = retrofit.create(DeviceApi.class);
        GrantStopCallback callback = new GrantStopCallback(this);
        service.submitApplication(getHeaders(), request).enqueue(callback);
    }

    public interface GrantStopListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

    public void setListener(GrantStopListener listener) {
        this.listener = listener;
    }

}
