/*
 * Fetches glucose standard data. initRequest prepares a BloodPressureReq carrying the glucose
 * standard list service, sendRequest posts it through DeviceApi.queryBloodSugarMark, and
 * BloodSugarMarkCallback passes the BloodSugarMarkRes reply to the listener.
 */
package app.device.api;

import com.elvitec.pat.mhealthcare.net.req.BloodPressureReq;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarMarkRes;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

/**
 * GlucoseStandardPresenter - 血糖标准Presenter
 */
public class GlucoseStandardPresenter extends BaseTask {

    GlucoseStandardListener listener;
    /**
     * This class offers no getter, so its callers cannot set further fields on the request.
     */
    private BloodPressureReq request;


    public GlucoseStandardPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new BloodPressureReq();
        ((MBaseReq) request).service = "smarthos.device.data.glucose.standard.list";
        setRequest((MBaseReq) request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments are ignored. The client is built from ApiConfig.baseUrl
        // after init.
        ApiConfig.init();
        Call<BloodSugarMarkRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl)
                .create(DeviceApi.class)
                .queryBloodSugarMark(getHeaders(), request);
        // The callback keeps this presenter and reads its listener only when the reply arrives, so
        // a setListener call made after sendRequest can still take effect.
        call.enqueue(new BloodSugarMarkCallback(this));
    }

    public void setListener(GlucoseStandardListener listener) {
        this.listener = listener;
    }

    public interface GlucoseStandardListener {
        void onSuccess(Object obj);
        void onError(String errorMsg);
    }
}
