package app.device.api;

import com.elvitec.pat.mhealthcare.net.req.MyDeviceReq;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

/**
 * MyDevicePresenter - 我的设备Presenter 处理设备绑定与解绑
 */
public class MyDevicePresenter extends BaseTask {

    /**
     * Package-private so the callback in this package can read it when the response arrives.
     */
    MyDeviceListener listener;
    private MyDeviceReq request;


    public MyDevicePresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // Starts as a bind request. switchToUnbind changes only the service field of this same
        // object.
        request = new MyDeviceReq();
        ((MBaseReq) request).service = "smarthos.device.device.bind";
        setRequest((MBaseReq) request);
    }
    public MyDeviceReq getRequest() {
        return request;
    }
    /**
     * Must run after initRequest, otherwise request is null and this throws
     * NullPointerException. It only has an effect before sendRequest.
     */
    public void switchToUnbind() {
        ((MBaseReq) request).service = "smarthos.device.device.unbind";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments are ignored, and the client is built from
        // ApiConfig.baseUrl after init. Whatever service is set, the call goes out through
        // unbindDevice.
        ApiConfig.init();
        Call<MyDeviceRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl)
                .create(DeviceApi.class)
                .unbindDevice(getHeaders(), request);
        call.enqueue(new UnbindDeviceCallback(this));
    }

    public void setListener(MyDeviceListener listener) {
        this.listener = listener;
    }

    public interface MyDeviceListener {
        void onSuccess(Object obj);
        void onError(String errorMsg);
    }
}
