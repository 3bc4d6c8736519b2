/*
 * Reports the reply to a glucose standard query to GlucoseStandardPresenter's listener. It hands
 * over the BloodSugarMarkRes body, or a fixed busy-server message on any failure.
 */
package app.device.api;

import com.google.gson.Gson;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarMarkRes;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BloodSugarMarkCallback - 血糖标准回调
 */
class BloodSugarMarkCallback implements Callback<BloodSugarMarkRes> {
    
    /**
     * Only the listener field is used, and it is read when the reply arrives.
     */
    final GlucoseStandardPresenter presenter;
    
    BloodSugarMarkCallback(GlucoseStandardPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onFailure(Call<BloodSugarMarkRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
    
    @Override
    public void onResponse(Call<BloodSugarMarkRes> call, Response<BloodSugarMarkRes> response) {
        if (presenter.listener != null && response.body() != null) {
            // The JSON serialization serves only the log line; onSuccess receives the parsed
            // object.
            Logger.logWithTag("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
