/*
 * Passes the result of GlucoseListPresenter's glucose list call to its listener: the BloodSugarRes
 * body on success, or a fixed busy-server message on failure.
 */
package app.device.api;

import com.google.gson.Gson;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BloodSugarCallback - 血糖列表回调
 */
class BloodSugarCallback implements Callback<BloodSugarRes> {

    final GlucoseListPresenter presenter;

    BloodSugarCallback(GlucoseListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BloodSugarRes> call, Throwable t) {
        // The Throwable is discarded, and only the fixed text reaches the listener.
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<BloodSugarRes> call, Response<BloodSugarRes> response) {
        // Both conditions are needed: a null body comes from a non-2xx reply and goes to onError
        // instead.
        if (presenter.listener != null && response.body() != null) {
            Logger.logWithTag("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
