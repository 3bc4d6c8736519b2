/*
 * Hands the outcome of a blood-pressure list call to the presenter's listener: the parsed body on
 * success, or a fixed busy-server message on any failure.
 */
package app.device.api;

import com.google.gson.Gson;
import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BloodPressureCallback - 血压列表回调
 */
class BloodPressureCallback implements Callback<BloodPressureRes> {
    
    final BloodPressurePresenter presenter;
    
    BloodPressureCallback(BloodPressurePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onFailure(Call<BloodPressureRes> call, Throwable t) {
        // Timeouts, lost connections and unparsable bodies all end here, and their cause never
        // reaches the listener.
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
    
    @Override
    public void onResponse(Call<BloodPressureRes> call, Response<BloodPressureRes> response) {
        // A non-2xx status leaves body() null, so it is also reported through onError.
        if (presenter.listener != null && response.body() != null) {
            Logger.logWithTag("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
