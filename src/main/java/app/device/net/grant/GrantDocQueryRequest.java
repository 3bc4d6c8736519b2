/*
 * Searches grantable staff through DeviceApi.searchDoc, with the service name choosing doctor or
 * nurse. initRequest builds the request with the doctor service and passes it to setRequest.
 * selectNurseQuery or selectDocQuery then swaps the service on that same object, so the last
 * selector called before sendRequest wins. sendRequest enqueues the call with a
 * GrantDocQueryCallback that reports to the listener.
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
  *func: 医生/护士 查询
 */

public class GrantDocQueryRequest extends BaseTask {
    private MyDeviceReq request;

    /**
     * Read by GrantDocQueryCallback when the reply arrives; if it is null, the reply is dropped.
     */
    GrantDocQueryListener listener;

    public GrantDocQueryRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new MyDeviceReq();
        ((MBaseReq) request).service = "smarthos.device.data.grant.doc.query";
        setRequest(request);
    }


    public MyDeviceReq getRequest() {
        return request;
    }
    
    /**
     * Restores the default after selectNurseQuery. Both selectors need initRequest to have run
     * first, or request is null.
     */
    public void selectDocQuery() {
        ((MBaseReq) request).service = "smarthos.device.data.grant.doc.query";
    }

    /**
     * Both variants post the same request type to searchDoc; only the service string differs.
     */
    public void selectNurseQuery() {
        ((MBaseReq) request).service = "smarthos.device.data.grant.nurse.query";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // The supplied Retrofit is replaced by one for ApiConfig.baseUrl.
        retrofit=  RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        DeviceApi service = retrofit.create(DeviceApi.class);
        GrantDocQueryCallback callback = new GrantDocQueryCallback(this);
        service.searchDoc(getHeaders(), request).enqueue(callback);
    }

    public interface GrantDocQueryListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

    public void setListener(GrantDocQueryListener listener) {
        this.listener = listener;
    }

}
