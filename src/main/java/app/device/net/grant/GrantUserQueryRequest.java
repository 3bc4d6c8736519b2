/*
 * Queries grant users. initRequest creates a MyDeviceReq tagged with the user-query service and
 * passes it to setRequest, and callers fill it via getRequest. sendRequest posts it through
 * DeviceApi.searchPerson with a GrantUserQueryCallback that reports to the listener. The request
 * field is null before initRequest runs.
 */
package app.device.net.grant;

import app.core.EventListener;
import app.device.api.DeviceApi;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import com.elvitec.pat.mhealthcare.net.req.MyDeviceReq;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

/**
  *func:  查询授权
 */

public class GrantUserQueryRequest extends BaseTask {
    private MyDeviceReq request;

    /**
     * Package-private so GrantUserQueryCallback can read it; if unset, the reply is dropped.
     */
    GrantUserQueryListener listener;

    public GrantUserQueryRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new MyDeviceReq();
        ((MBaseReq) request).service = "smarthos.device.data.grant.user.query";
        setRequest(request);
    }


    public MyDeviceReq getRequest() {
        return request;
    }
  

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // Uses a Retrofit built for ApiConfig.baseUrl instead of the argument.
        retrofit=  RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        DeviceApi service = retrofit.create(DeviceApi.class);
        GrantUserQueryCallback callback = new GrantUserQueryCallback(this);
        service.searchPerson(getHeaders(), request).enqueue(callback);
    }

    public interface GrantUserQueryListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

    public void setListener(GrantUserQueryListener listener) {
        this.listener = listener;
    }

}
