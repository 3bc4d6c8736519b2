/*
 * Queries device data through DeviceApi.queryMyDevice, using the bind-detail service by default.
 * selectSpecificationList switches the service name on the same request object. initRequest
 * creates the request and passes it to setRequest, and callers may fill it via getRequest.
 * sendRequest enqueues it with a DeviceDetailCallback that reports to the listener.
 */
package app.device.api;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import com.elvitec.pat.mhealthcare.net.req.MyDeviceReq;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

public class DeviceDetailRequest extends BaseTask {
    private MyDeviceReq request;

    /**
     * Read by DeviceDetailCallback; set it before sending, or the result is dropped.
     */
    DeviceDetailListener listener;

    public DeviceDetailRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new MyDeviceReq();
        ((MBaseReq) request).service = "smarthos.device.bind.detail";
        setRequest(request);
    }


    public MyDeviceReq getRequest() {
        return request;
    }
    
    /**
     * Call only after initRequest, or request is null. Only the service name changes: the call
     * still goes through queryMyDevice and is parsed as MyDeviceRes.
     */
    public void selectSpecificationList() {
        ((MBaseReq) request).service = "smarthos.device.specification.list";
    }
  
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // Replaces the passed-in Retrofit with one for ApiConfig.baseUrl, which is read after
        // ApiConfig.init().
        retrofit=  RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        DeviceApi service = retrofit.create(DeviceApi.class);
        DeviceDetailCallback callback = new DeviceDetailCallback(this);
        service.queryMyDevice(getHeaders(), request).enqueue(callback);
    }

    public interface DeviceDetailListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

    public void setListener(DeviceDetailListener listener) {
        this.listener = listener;
    }

}
