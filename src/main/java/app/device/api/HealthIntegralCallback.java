/*
 * Relays the health-integral reply from HealthIntegralPresenter to its listener: the
 * GetHealthIntegralRes body on success, or a fixed busy-server message for any failure.
 */
package app.device.api;

import com.google.gson.Gson;
import com.elvitec.pat.mhealthcare.net.res.GetHealthIntegralRes;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * HealthIntegralCallback - 健康积分回调
 */
class HealthIntegralCallback implements Callback<GetHealthIntegralRes> {
    
    final HealthIntegralPresenter presenter;
    
    HealthIntegralCallback(HealthIntegralPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onFailure(Call<GetHealthIntegralRes> call, Throwable t) {
        // The cause in t is neither logged nor forwarded.
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
    
    @Override
    public void onResponse(Call<GetHealthIntegralRes> call, Response<GetHealthIntegralRes> response) {
        if (presenter.listener != null && response.body() != null) {
            // Uses its own log tag, unlike the other callbacks in this package, so these entries
            // can be told apart in the log.
            Logger.logWithTag("GetHealthIntegralRes = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
