package app.device.api;

import com.elvitec.pat.mhealthcare.net.req.BloodPressureReq;
import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

/**
 * BloodPressurePresenter - 血压列表Presenter
 */
public class BloodPressurePresenter extends BaseTask {

    /**
     * Package-private so BloodPressureCallback can read it.
     */
    BloodPressureListener listener;
    private BloodPressureReq request;


    public BloodPressurePresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // Defaults to the blood-pressure list. switchToGrantShow replaces only the service field.
        request = new BloodPressureReq();
        ((MBaseReq) request).service = "smarthos.device.data.bloodpressure.list";
        setRequest((MBaseReq) request);
    }
    public BloodPressureReq getRequest() {
        return request;
    }
    /**
     * Must follow initRequest, or request is null and this throws NullPointerException. The
     * response is still parsed as BloodPressureRes.
     */
    public void switchToGrantShow() {
        ((MBaseReq) request).service = "smarthos.device.data.grant.show";

    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments are ignored. The client is built from ApiConfig.baseUrl
        // after init.
        ApiConfig.init();
        Call<BloodPressureRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl)
                .create(DeviceApi.class)
                .listBloodPressure(getHeaders(), request);
        call.enqueue(new BloodPressureCallback(this));
    }

    public void setListener(BloodPressureListener listener) {
        this.listener = listener;
    }

    public interface BloodPressureListener {
        void onSuccess(Object obj);
        void onError(String errorMsg);
    }
}
