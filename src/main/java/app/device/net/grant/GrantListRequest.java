/*
 * Fetches the grant list. initRequest creates a MyDeviceReq tagged with the grant-list service and
 * passes it to setRequest, and callers may fill it through getRequest. sendRequest posts it via
 * DeviceApi.searchAllData with a GrantListCallback. The request field starts out null until
 * initRequest runs.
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
  *func: 授权列表
 */

public class GrantListRequest extends BaseTask {
    private MyDeviceReq request;

    /**
     * Package-private so GrantListCallback can reach it; if left null, the reply is dropped.
     */
    GrantListListener listener;

    public GrantListRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new MyDeviceReq();
        ((MBaseReq) request).service = "smarthos.device.data.grant.list";
        setRequest(request);
    }


    public MyDeviceReq getRequest() {
        return request;
    }
   
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // Ignores the Retrofit argument and builds one for ApiConfig.baseUrl.
        retrofit=  RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        DeviceApi service = retrofit.create(DeviceApi.class);
        GrantListCallback callback = new GrantListCallback(this);
        service.searchAllData(getHeaders(), request).enqueue(callback);
    }

    public interface GrantListListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

    public void setListener(GrantListListener listener) {
        this.listener = listener;
    }

}
