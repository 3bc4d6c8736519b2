/*
 * Sends a delete request for a stored reading. initRequest sets the blood-pressure delete service,
 * and switchToGlucoseDelete can retarget the same request object to glucose before sendRequest.
 * Whatever the service, the reply is parsed as MyDeviceRes and passed through
 * DeleteBloodPressureCallback to the listener.
 */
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
 * BloodPressureDeletePresenter - 删除血压/血糖记录Presenter
 */
public class BloodPressureDeletePresenter extends BaseTask {

    /**
     * Read by DeleteBloodPressureCallback when the reply arrives. Leave it null to ignore results.
     */
    BloodPressureDeleteListener listener;
    private MyDeviceReq request;


    public BloodPressureDeletePresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new MyDeviceReq();
        ((MBaseReq) request).service = "smarthos.device.data.bloodpressure.delete";
        setRequest((MBaseReq) request);
    }
    /**
     * Returns the object that sendRequest posts, so fields set on it appear in the body. It is
     * null before initRequest.
     */
    public MyDeviceReq getRequest() {
        return request;
    }
    /**
     * Must run after initRequest, otherwise request is null and this throws
     * NullPointerException.
     */
    public void switchToGlucoseDelete() {

        ((MBaseReq) request).service = "smarthos.device.data.glucose.delete";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Goes through unbindDevice because its types match. The body's service field picks the
        // operation. The retrofit and tag arguments are unused.
        ApiConfig.init();
        Call<MyDeviceRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl)
                .create(DeviceApi.class)
                .unbindDevice(getHeaders(), request);
        // Each send builds a fresh DeviceApi proxy and callback. The callback keeps this presenter
        // so it can reach the listener.
        call.enqueue(new DeleteBloodPressureCallback(this));
    }

    public void setListener(BloodPressureDeleteListener listener) {
        this.listener = listener;
    }

    public interface BloodPressureDeleteListener {
        void onSuccess(Object obj);

        void onError(String errorMsg);
    }
}
