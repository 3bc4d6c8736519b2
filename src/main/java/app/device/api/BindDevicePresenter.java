/*
 * Builds a bind request tagged with the smarthos.device.device.bind service and posts it through
 * DeviceApi.bindDevice. BindDeviceCallback later reports the reply to the listener set here.
 * Callers fill the object returned by getRequest after initRequest and before sendRequest, because
 * that same object is what gets sent.
 */
package app.device.api;

import com.elvitec.pat.mhealthcare.net.req.BindDeviceReq;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

/**
 * BindDevicePresenter - 绑定设备Presenter
 */
public class BindDevicePresenter extends BaseTask {

    /**
     * Package-private so BindDeviceCallback can read it. A null value means replies are dropped.
     */
    BindDeviceListener listener;
    private BindDeviceReq request;


    public BindDevicePresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new BindDeviceReq();
        ((MBaseReq) request).service = "smarthos.device.device.bind";
        setRequest((MBaseReq) request);
    }
    public BindDeviceReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments are unused. The client comes from ApiConfig.baseUrl, read
        // after ApiConfig.init().
        ApiConfig.init();
        Call<MyDeviceRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl)
                .create(DeviceApi.class)
                .bindDevice(getHeaders(), request);
        // Returns at once; the result arrives later through the callback.
        call.enqueue(new BindDeviceCallback(this));
    }

    public void setListener(BindDeviceListener listener) {
        this.listener = listener;
    }

    public interface BindDeviceListener {
        void onSuccess(Object obj);
        void onError(String errorMsg);
    }
}
