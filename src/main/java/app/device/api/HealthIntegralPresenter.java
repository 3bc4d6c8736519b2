/*
 * Requests health-integral details. initRequest builds a MyDeviceReq tagged with the
 * smarthos.integral.healthcare.detail service, sendRequest posts it through
 * DeviceApi.getHealthIntegral, and HealthIntegralCallback delivers the GetHealthIntegralRes reply
 * to the listener set here.
 */
package app.device.api;

import com.elvitec.pat.mhealthcare.net.req.MyDeviceReq;
import com.elvitec.pat.mhealthcare.net.res.GetHealthIntegralRes;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

/**
 * HealthIntegralPresenter - 健康积分Presenter
 */
public class HealthIntegralPresenter extends BaseTask {

    HealthIntegralListener listener;
    /**
     * Without a getter, callers cannot put fields into this request through this class.
     */
    private MyDeviceReq request;


    public HealthIntegralPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new MyDeviceReq();
        ((MBaseReq) request).service = "smarthos.integral.healthcare.detail";
        setRequest((MBaseReq) request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments are ignored. The client comes from ApiConfig.baseUrl
        // after init.
        ApiConfig.init();
        Call<GetHealthIntegralRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl)
                .create(DeviceApi.class)
                .getHealthIntegral(getHeaders(), request);
        // Enqueue returns at once. The listener hears back only through the callback, and not at
        // all if it is null at that point.
        call.enqueue(new HealthIntegralCallback(this));
    }

    public void setListener(HealthIntegralListener listener) {
        this.listener = listener;
    }

    public interface HealthIntegralListener {
        void onSuccess(Object obj);
        void onError(String errorMsg);
    }
}
