/*
 * Requests the glucose reading list. initRequest tags a BloodPressureReq with the glucose list2
 * service, sendRequest posts it through DeviceApi.queryBloodSugar, and BloodSugarCallback hands
 * the BloodSugarRes reply to the listener. Callers fill the request from getRequest between those
 * two steps.
 */
package app.device.api;

import com.elvitec.pat.mhealthcare.net.req.BloodPressureReq;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

/**
 * GlucoseListPresenter - 血糖列表Presenter
 */
public class GlucoseListPresenter extends BaseTask {

    /**
     * Package-private so BloodSugarCallback can reach it. A null value silently drops replies.
     */
    GlucoseListListener listener;
    private BloodPressureReq request;


    public GlucoseListPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // The blood-pressure request class is reused here; only the service string set next marks
        // this as a glucose query.
        request = new BloodPressureReq();
        ((MBaseReq) request).service = "smarthos.device.data.glucose.list2";
        setRequest((MBaseReq) request);
    }
    public BloodPressureReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments are unused. The client comes from ApiConfig.baseUrl after
        // init.
        ApiConfig.init();
        Call<BloodSugarRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl)
                .create(DeviceApi.class)
                .queryBloodSugar(getHeaders(), request);
        call.enqueue(new BloodSugarCallback(this));
    }

    public void setListener(GlucoseListListener listener) {
        this.listener = listener;
    }

    public interface GlucoseListListener {
        void onSuccess(Object obj);
        void onError(String errorMsg);
    }
}
